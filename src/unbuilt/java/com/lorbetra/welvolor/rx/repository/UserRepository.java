/*
 * Wraps a remote user service so the rest of the app gets logged, cached results. Most UserService
 * methods pass their call to the injected service, attach an error-logging callback and return the
 * resulting stream. The coach, coach V2, profile, workout history, playback and weight getters
 * each combine a ValueSubject cache with a network fetch and write each result back into that
 * subject. User responses are pushed into the UserStore held by BaseRepository. The constructor
 * starts two long-lived pipelines on the user store: one loads experiment variants, the other
 * posts purchases that belong to the user. Static helpers match purchases, apply experiments and
 * record analytics.
 */
package com.lorbetra.welvolor.rx.repository;

import android.graphics.Bitmap;

import com.lorbetra.welvolor.di.modules.UserModule;
import com.lorbetra.welvolor.model.app.DeviceData;
import com.lorbetra.welvolor.model.iap.Purchase;
import com.lorbetra.welvolor.model.media.Playback;
import com.lorbetra.welvolor.model.program.Coach;
import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.model.user.Profile;
import com.lorbetra.welvolor.model.user.User;
import com.lorbetra.welvolor.model.user.Weight;
import com.lorbetra.welvolor.model.user.WeightList;
import com.lorbetra.welvolor.model.workout.WorkoutHistoryItem;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.net.requests.experiments.ExperimentRequest;
import com.lorbetra.welvolor.net.requests.user.CreateUserImage;
import com.lorbetra.welvolor.net.requests.user.LoginRequest;
import com.lorbetra.welvolor.net.responses.user.UploadRequestResponse;
import com.lorbetra.welvolor.net.responses.user.UserCreatedResponse;
import com.lorbetra.welvolor.rx.ValueSubject;
import com.lorbetra.welvolor.rx.store.PurchaseStore;
import com.lorbetra.welvolor.rx.store.UserStore;
import com.lorbetra.welvolor.util.AnalyticsLogger;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.lorbetra.welvolor.util.experiments.ExperimentStore;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Implements UserService itself, so callers can use this class in place of the raw service; the
 * wrapped instance in the service field makes the real calls.
 */
public class UserRepository extends BaseRepository implements ServiceInterface.UserService {

	////////////////////////////////////////////////////////////////////////////////////////////
	/// Dependencies

	private ServiceInterface.UserService service;

	/**
	 * Supplies the device family, carrier, currency code and device name that applyDeviceInfo
	 * copies onto outgoing users, and the Android ID used as the AB token.
	 */
	private DeviceData deviceData;



	////////////////////////////////////////////////////////////////////////////////////////////
	/// Properties

	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Holds a single coach with no userId key, so the cached part of getCoach does not depend on
	 * the id passed in; getCoachSubject hands the same object to outside code.
	 */
	private ValueSubject<Coach> coachSubject = new ValueSubject<>();
	private ValueSubject<CoachV2> coachV2Subject = new ValueSubject<>();
	private ValueSubject<Profile> profileSubject = new ValueSubject<>();
	private ValueSubject<List<WorkoutHistoryItem>> workoutHistorySubject = new ValueSubject<>();
	private ValueSubject<List<Playback>> playbacksSubject = new ValueSubject<>();
	/**
	 * Written through setWeights rather than setValue directly; the other caches are written by
	 * their getters.
	 */
	private ValueSubject<WeightList> weightsSubject = new ValueSubject<>();



	////////////////////////////////////////////////////////////////////////////////////////////
	/// Dependency Injection

	public UserRepository(ServiceInterface.UserService service, UserStore userStore,
			PurchaseStore purchaseStore, DeviceData deviceData) {
		// The user store is handed to BaseRepository rather than kept in a field here.
		super(userStore);
		// service must be set before the pipelines below are built, because the experiment
		// callback calls this.service and the purchase pipeline calls postPurchase, which also
		// uses it.
		this.service = service;
		// In the purchase pipeline, matchPurchaseToUser returns null for a purchase that does not
		// match, and the following predicate drops it. Each matched purchase goes to the
		// one-argument postPurchase, and the user it returns is only logged.
		this.deviceData = deviceData;

		// Load the experiment variants for the current user
		userStore.observeUser()
				.h()
				.b(user -> user != null && user.getDateOfBirth() != null)
				.f(user -> buildExperimentRequest(deviceData, user))
				.a(
						request -> {
							// A separate getExperiments call is made for every request built from
							// a user with a date of birth. Its map goes to applyExperiments.
							// Failures of this inner call are logged here, while failures of the
							// user stream go to the outer handler.
							this.service.getExperiments(request).a(
									UserRepository::applyExperiments,
									throwable -> f.a.a_2.c(throwable, "getExperiments(%s)", throwable.getLocalizedMessage()));
						},
						throwable -> f.a.a_2.c(throwable, "getExperiments(%s)", throwable.getLocalizedMessage())
				);

		// Pair the current user with incoming purchases. Purchases that belong
		// to the user are posted to the backend.
		e.p.a(
				getUserStore().observeUser()
						.b(user -> f.a.a_2.a("Pre-filter: %s", user))
						.b(user -> user != null)
						.b(user -> f.a.a_2.a("Coach Status: %s", user.getCoachStatus()))
						.i(),
				purchaseStore.observePurchases()
						.b(purchase -> purchase != null)
						.b(purchase -> purchase != null),
				UserRepository::matchPurchaseToUser)
				.b(purchase -> purchase != null)
				.b(e.h.a_2.a())
				.a(e.a.b.a_2.a())
				.a(
						purchase -> postPurchase(purchase).a(
								user -> f.a.a_2.a("userZipPurchase.flatMap.subscribe(pro=%b)", user.isPro()),
								throwable -> logPurchaseFlatMapError(purchase, throwable)),
						throwable -> f.a.a_2.c(throwable, "userZipPurchase.error()"));

	}


	@Override
	public final String getName() {
		return "UserRepository";
	}


	////////////////////////////////////////////////////////////////////////////////////////////
	/// User Interface
	///


	public final e.p<Boolean> uploadImageToAws(Bitmap bitmap) {

		// Returned to the caller at once and filled in later: it receives true only when the image
		// registration answers with a 2xx status, and every failure path sends false.
		e.i.a_2 subject = e.i.a_2.a();

		// Two steps: first ask the service for an upload request, then resolve the current user
		// and register the image under the returned key prefix through postProfileImage. The
		// bitmap is only read for its byte count when an error is logged.
		service.requestImageUpload()
				.b(e.h.a_2.b())
				.a(e.h.a_2.b())
				.a(throwable -> logImageUploadError(bitmap, throwable))
				.a(
						uploadRequestResponse -> showCurrentUser()
								.f(user -> postProfileImage(user, uploadRequestResponse))
								.a(throwable -> f.a.a_2.c(throwable, "uploadImageToAWS()"))
								.a(
										response -> {
											// only report while someone is still listening
											if (subject.b()) {
												// For example, a 204 status gives true, while 403 or
												// 500 gives false.
												subject.onNext(response.code() >= 200 && response.code() < 300);
												subject.onCompleted();
											}
										},
										throwable -> {
											// This handler covers failures of the current-user
											// lookup and of the image registration.
											if (subject.b()) {
												subject.onNext(false);
												subject.onCompleted();
											}
										}),
						throwable -> {
							// A failure of the upload request itself reports false here without
							// the listener check used in the inner handlers.
							subject.onNext(false);
							subject.onCompleted();
						});

		return subject.f();
	}

	////////////////////////////////////////////////////////////////////////////////////////////
	/// Helper Functions

	final ExperimentRequest buildExperimentRequest(DeviceData deviceData, User user) {
		// The date of birth is formatted as year-month-day with a four-digit year. The
		// constructor's predicate makes sure it is non-null before this runs.
		return new ExperimentRequest(
						deviceData.getAndroidId(),
						deviceData.getDeviceLanguage(),
						deviceData.getDeviceCountry(),
						user.getGender(),
						dateFormat.format(user.getDateOfBirth()),
						deviceData.getAppBuildNumber(),
						deviceData.getAppInstallTrackerName(),
						deviceData.getAppInstallNetwork(),
						deviceData.getAppInstallCampaign()
				);
	}

	/**
	 * The image is registered with the key prefix from the upload response and the fixed file name
	 * profile-image.png.
	 */
	final e.p<Response<Void>> postProfileImage(User user, UploadRequestResponse uploadRequestResponse) {
		return service.postProfileImageUpload(user.getId(),
				new CreateUserImage(uploadRequestResponse.getKeyPrefix(), "profile-image.png"));
	}

	/**
	 * Mutates the given user in place. createNewUser and updateUser call it before sending.
	 */
	private void applyDeviceInfo(User user) {
		user.setDeviceFamily(deviceData.getDeviceFamily());
		user.setCarrier(deviceData.getCarrier());
		user.setCurrencyCode(deviceData.getCurrencyCode());
		user.setDevice(deviceData.getDevice());
	}


	////////////////////////////////////////////////////////////////////////////////////////////
	/// Implement UserService Interface
	///

	@Override
	public e.p<Response<Void>> cancelProgram(@Path("id") long userId,
	                                         @Field("cancel_reason") int cancelationType) {

		// This shape repeats in most methods below: forward the arguments, attach a logging
		// callback that prints them, then end with the same two trailing calls.
		return this.service.cancelProgram(userId, cancelationType)
				.a(throwable -> f.a.a_2.c(throwable, "cancelProgram(userId=%d, reason=%d)", userId, cancelationType))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<User> createNewUser(@Body User newUser) {

		// The caller's object is changed: the device fields and the AB token (the Android ID) are
		// set on it before sending.
		this.applyDeviceInfo(newUser);
		newUser.setAbToken(this.deviceData.getAndroidId());

		// The created user is handed to the user store's setUser. The error message reads the
		// password length, so it expects a non-null password.
		return this.service.createNewUser(newUser)
				.a(throwable -> f.a.a_2.c(throwable, "createNewUser(name=%s, mail=%s, password=%d chars)", newUser.getName(), newUser.getEmail(), newUser.getPassword().length()))
				.b(getUserStore()::setUser)
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<UserCreatedResponse> getAppToken(@Path("id") long userId,
	                                            @Query("login_token") String loginToken) {

		// Unlike createNewUser, the token response is returned without touching the user store.
		return this.service.getAppToken(userId, loginToken)
				.a(throwable -> f.a.a_2.c(throwable, "getAppToken(id=%d)", userId))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}

	/**
	 * The coach subject's stream is combined with a fetch for userId. The predicate discards null
	 * coaches, and each coach that passes is stored into coachSubject through setValue.
	 */
	@Override
	public e.p<Coach> getCoach(@Path("id") long userId) {

		// cached value first, then the network response
		return
			e.p.b(
					this.coachSubject.observe().f().i(),
					this.service.getCoach(userId))
			.b(coach -> coach != null)
			.h()
			.a(throwable -> f.a.a_2.c(throwable, "getCoach(userId=%d)", userId))
			.b(this.coachSubject::setValue)
			.b(e.h.a_2.b())
			.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<CoachV2> getCoachV2(@Path("id") long userId) {
		// Same as getCoach, but each coach also runs through checkCoachSchedule. That method only
		// reports an empty schedule to analytics and does not remove the coach.
		return
			e.p.b(
					this.coachV2Subject.observe().f().i(),
					this.service.getCoachV2(userId))
			.b(coach -> coach != null)
			.h()
			.a(throwable -> f.a.a_2.c(throwable, "getCoachV2(userId=%d)", userId))
			.b(UserRepository::checkCoachSchedule)
			.b(this.coachV2Subject::setValue)
			.b(e.h.a_2.b())
			.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<Response<Void>> getLoginLink(@Field("email") String userIdEmail) {

		return this.service.getLoginLink(userIdEmail)
				.a(throwable -> f.a.a_2.c(throwable, "getLoginLink(email=%s)", userIdEmail))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<List<Playback>> getPlaybacks(long userId) {

		// Same cache-plus-network pattern as getCoach, stored in playbacksSubject.
		return
			e.p.b(
					this.playbacksSubject.observe().f().i(),
					this.service.getPlaybacks(userId))
			.b(playbacks -> playbacks != null)
			.h()
			.a(throwable -> f.a.a_2.c(throwable, "getPlaybacks(id=%d)", userId))
			.b(this.playbacksSubject::setValue)
			.b(e.h.a_2.b())
			.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<Profile> getProfile(@Path("id") long userId) {

		// After it is stored in profileSubject, each profile is passed to logProfileWorkouts to
		// set analytics user properties.
		return
			e.p.b(
					this.profileSubject.observe().f().i(),
					this.service.getProfile(userId))
			.b(profile -> profile != null)
			.h()
			.a(throwable -> f.a.a_2.c(throwable, "getProfile(id=%d)", userId))
			.b(this.profileSubject::setValue)
			.b(UserRepository::logProfileWorkouts)
			.b(e.h.a_2.b())
			.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<WeightList> getWeights(@Path("id") long userId) {

		// Stored through setWeights, which sets weightsSubject.
		return
			e.p.b(
					this.weightsSubject.observe().f().i(),
					this.service.getWeights(userId))
			.b(weightList -> weightList != null)
			.h()
			.a(throwable -> f.a.a_2.c(throwable, "getWeights(id=%d)", userId))
			.b(this::setWeights)
			.b(e.h.a_2.b())
			.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<List<WorkoutHistoryItem>> getWorkoutHistory(@Path("id") long userId) {

		return
			e.p.b(
					this.workoutHistorySubject.observe().f().i(),
					this.service.getWorkoutHistory(userId))
			.b(workoutHistoryItems -> workoutHistoryItems != null)
			.h()
			.a(throwable -> f.a.a_2.c(throwable, "getWorkoutHistory(id=%d)", userId))
			.b(this.workoutHistorySubject::setValue)
			.b(e.h.a_2.b())
			.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<UserCreatedResponse> login(@Body LoginRequest loginRequest) {

		// The error log writes the password length, or -1 when the password is null. For example,
		// an eight-character password logs 8.
		return this.service.login(loginRequest)
				.a(throwable -> f.a.a_2.c(throwable, "login(email=%s, password=%d chars)", loginRequest.getEmail(),
						loginRequest.getPassword() != null ? loginRequest.getPassword().length() : -1))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<User> postPurchase(long userId, @Body Purchase purchase) {
		// Non-null users are pushed into the user store. This overload uses the caller's userId,
		// while the one-argument version below uses getUserId().
		return this.service.postPurchase(userId, purchase)
				.b(user -> user != null)
				.b(getUserStore()::setUser)
				.a(throwable -> f.a.a_2.c(throwable, "postPurchase(id=%d, purchase=%s)", userId, purchase))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<Response<Void>> postProfileImageUpload(long id, CreateUserImage body) {
		return null;
	}

	public e.p<User> postPurchase(@Body Purchase purchase) {

		// Called by the constructor's purchase pipeline. Failures go to logPostPurchaseFailure,
		// which prints getUserId() again at log time.
		return this.service.postPurchase(this.getUserId(), purchase)
				.b(user -> user != null)
				.b(getUserStore()::setUser)
				.a(throwable -> logPostPurchaseFailure(purchase, throwable))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<Response<Void>> postWeight(@Path("id") long userId, @Body Weight weight) {
		return this.service.postWeight(userId, weight)
				.a(throwable -> f.a.a_2.c(throwable, "postWeight(id=%d, weight=%s)", userId, weight))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}

	public e.p<Response<Void>> postWeight(@Body Weight weight) {
		// Delegates with getUserId(), so it gets the same logging as the two-argument version.
		return this.postWeight(this.getUserId(), weight);
	}

	@Override
	public e.p<UploadRequestResponse> requestImageUpload() {
		return null;
	}

	@Override
	public e.p<Response<Void>> requestPassword(String userIdEmail) {

		return this.service.requestPassword(userIdEmail)
				.a(throwable -> f.a.a_2.c(throwable, "requestPassword(email=%s)", userIdEmail))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<Response<Void>> setPassword(long userId, String password) {
		// Errors go to logSetPasswordError, which writes only the password length.
		return this.service.setPassword(userId, password)
				.a(throwable -> logSetPasswordError(userId, password, throwable))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}


	/**
	 * UserModule's current user is combined with a network fetch. The predicates drop null users
	 * and any user whose id differs from userId, so a cached user from another account is not
	 * passed on for this call. Each user that passes becomes UserModule's current user, goes into
	 * the user store and sets analytics properties.
	 */
	@Override
	public e.p<User> showUser(@Path("id") long userId) {
		f.a.a_2.a("showUser(id=%d)", userId);
		// Prints the text null when UserModule has no current user.
		f.a.a_2.a("Current user coach status is %s", UserModule.getCurrentUser() != null ? UserModule.getCurrentUser().getCoachStatus() : "null");
		// cached user first, then the network response
		return
				e.p.a(
						e.p.b(UserModule.getCurrentUser()),
						this.service.showUser(userId)
				)
				.b(user -> user != null)
				.b(user -> f.a.a_2.a("Pre-filter: %s", user))
				.b(user -> user.getId() == userId)
				.b(user -> f.a.a_2.a("Coach Status: %s", user.getCoachStatus()))
				.h()
				.a(throwable -> f.a.a_2.c(throwable, "showUser(id=%d)", userId))
				.b(user -> user != null)
				.b(UserModule::setCurrentUser)
				.b(getUserStore()::setUser)
				.b(user -> {
					// Booleans are stored as the strings true or false, and the coach version is 2
					// when isCoachV2 is true, otherwise 1.
					AnalyticsTracker.getInstance().setProperty("User","Pro",user.isPro()? "true": "false");
					AnalyticsTracker.getInstance().setProperty("User","Language",user.getLanguage());
					AnalyticsTracker.getInstance().setProperty("User","ID",String.valueOf(user.getId()));
					// Arrays.toString gives a bracketed list, e.g. [1, 3, 5] for workout days 1, 3
					// and 5.
					AnalyticsTracker.getInstance().setProperty("User","Workout Days", Arrays.toString(user.getWorkoutDays()));
					AnalyticsTracker.getInstance().setProperty("User","Coach Version", user.isCoachV2()? "2": "1");
					AnalyticsTracker.getInstance().setProperty("User","Google Fit", user.isConnectedToGoogleFit()? "true": "false");
					AnalyticsTracker.getInstance().setProperty("User","Coach Status", user.getCoachStatus());
				})
				.b(user -> f.a.a_2.a("showUser.success(id=%d)", this.getUserId()))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<Void> startProgram(@Path("id") long userId, long starterPlaybackId) {
		// Always returns an error stream with the onboarding message. The wrapped service's
		// startProgram is not called.
		return e.p.a(new Throwable("Please use the new coach onboarding."));
	}

	@Override
	public e.p<CoachV2> startProgramV2(@Path("id") long userId,
	                                   @Field("program_id") long programId,
	                                   @Field("week_starts_on_sunday") boolean weekStartsOnSundayString,
	                                   @Field("workout_days") int[] workoutDays,
	                                   @Field("activity_level") int activityLevel,
	                                   @Field("has_equipment") boolean hasEquipment) {

		// The returned coach is stored through setCoachV2, so anyone observing coachV2Subject
		// receives it. The log prints workoutDays as a bracketed list, or null.
		return this.service.startProgramV2(userId, programId, weekStartsOnSundayString, workoutDays, activityLevel, hasEquipment)
				.a(throwable -> f.a.a_2.c(throwable, "startProgramV2(userId=%d, programId=%d, weekStartsOnSunday=%b, workoutDays=%s, activityLevel=%d, hasEquipment=%b)",
								userId, programId, weekStartsOnSundayString,
								workoutDays != null ? Arrays.toString(workoutDays) : "null",
								activityLevel, hasEquipment))
				.b(this::setCoachV2)
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}

	@Override
	public e.p<User> updateUser(@Path("id") long userId, @Body User updateUser) {

		// Adds the device fields but, unlike createNewUser, not the AB token. The log messages use
		// the label displayUser.
		this.applyDeviceInfo(updateUser);

		return this.service.updateUser(userId, updateUser)
				.a(throwable -> f.a.a_2.c(throwable, "displayUser(id=%d, update=%s)", userId, updateUser))
				.b(getUserStore()::setUser)
				.b(user -> f.a.a_2.a("displayUser.success(id=%d, update=%s)", this.getUserId(), user))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());
	}


	////////////////////////////////////////////////////////////////////////////////////////////
	/// Reactive Getters
	/// Provide observables and assist in base workflow

	public final e.p<Profile> getCurrentProfile() {
		// These shortcuts pass getUserId() to the matching getter, so they share its cache and
		// logging.
		return this.getProfile(this.getUserId());
	}

	public final e.p<List<WorkoutHistoryItem>> getCurrentWorkoutHistory() {
		return this.getWorkoutHistory(this.getUserId());
	}

	public final e.p<List<Playback>> getCurrentPlaybacks() {
		return this.getPlaybacks(this.getUserId());
	}

	public final e.p<WeightList> getCurrentWeights() {
		return this.getWeights(this.getUserId());
	}

	public final e.p<User> showCurrentUser() {

		// uploadImageToAws uses this to find the user the image belongs to.
		return this.showUser(this.getUserId());
	}

	public final void refreshUser() {
		// Fetches only from the network, skipping both the UserModule cache and the id check that
		// showUser applies.
		e.p<User> userObservable = this.service.showUser(this.getUserId())
				.a(throwable -> f.a.a_2.c(throwable, "refreshUser(id=%d)", this.getUserId()));


		// Stores into the user store before UserModule, the reverse of showUser's order. It ends
		// with empty callbacks, so nothing is returned to a caller.
		userObservable.b(getUserStore()::setUser)
				.b(UserModule::setCurrentUser)
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a())
				// errors are already logged above
				.a(user -> { }, throwable -> { });
	}

	public final e.p<Coach> getCurrentCoach() {
		// Only fetches when the id is above zero and isLoggedIn() is true. For an id of 0 or below
		// it returns e.p.e() without calling the service.
		if (this.getUserId() > 0L && isLoggedIn()) return this.getCoach(this.getUserId());
		return e.p.e();
	}


	public final e.p<CoachV2> getCurrentCoachV2() {
		// Same guard as getCurrentCoach, applied to the V2 coach.
		if (this.getUserId() > 0L && isLoggedIn()) return this.getCoachV2(this.getUserId());
		return e.p.e();
	}



	/**
	 * getWeights calls this for each weight list it receives.
	 */
	final void setWeights(WeightList weightList) {
		this.weightsSubject.setValue(weightList);
	}

	/**
	 * startProgramV2 calls this; getCoachV2 writes coachV2Subject directly instead.
	 */
	final void setCoachV2(CoachV2 coachV2) {
		this.coachV2Subject.setValue(coachV2);
	}

	/**
	 * These getters expose the cache objects themselves, so outside code can read or set values
	 * that the matching getters then combine with network results.
	 */
	public final ValueSubject<Coach> getCoachSubject() {
		return this.coachSubject;
	}

	public final ValueSubject<CoachV2> getCoachV2Subject() {
		return this.coachV2Subject;
	}

	public final ValueSubject<Profile> getProfileSubject() {
		return this.profileSubject;
	}

	public final ValueSubject<List<WorkoutHistoryItem>> getWorkoutHistorySubject() {
		return this.workoutHistorySubject;
	}

	public final ValueSubject<List<Playback>> getPlaybacksSubject() {
		return this.playbacksSubject;
	}

	public final ValueSubject<WeightList> getWeightsSubject() {
		return this.weightsSubject;
	}



	////////////////////////////////////////////////////////////////////////////////////////////
	/// External Static Functions
	///
	/// Static helper functions

	static final void logProfileWorkouts(final Profile profile) {
		// Both properties need a non-null profile and workout counter; if either is null, nothing
		// is recorded.
		if (profile != null && profile.getWorkoutCounter() != null) {
			AnalyticsLogger.setUserProperty("workout_completed_any", profile.getCompletedWorkouts());
			AnalyticsLogger.setUserProperty("workout_completed_coach", profile.getWorkoutCounter().getWorkoutCoach());
		}
	}

	static final void checkCoachSchedule(CoachV2 coachV2) {
		// A null schedule and a zero-length schedule are treated alike. The method only reports an
		// exception and an error event, and it leaves the coach unchanged.
		if (coachV2.getWorkoutSchedule() == null || coachV2.getWorkoutSchedule().length == 0) {
			AnalyticsTracker.getInstance().logException(new Exception("Coach Schedule Empty"));
			AnalyticsTracker.getInstance().trackEvent("coach_activity", new String[]{"error=empty_workout_schedule"});
		}
	}

	static final void applyExperiments(Map<String, String> experiments) {
		// Each key and value is stored in ExperimentStore and mirrored as an analytics property
		// under the same key. An empty map records nothing.
		for (Map.Entry<String, String> entry : experiments.entrySet()) {
			ExperimentStore.put(entry.getKey(), entry.getValue());
			AnalyticsTracker.getInstance().setProperty("AsanaTest", entry.getKey(), entry.getValue());
		}
	}



	////////////////////////////////////////////////////////////////////////////////////////////
	/// Static Helper Functions for Statics

	// Returns null when the purchase payload does not belong to the user
	final static Purchase matchPurchaseToUser(User user, Purchase purchase) {
		// Every purchase is logged and tracked as found before ownership is checked.
		f.a.a_2.a("userZipPurchase(user=%d, purchaseId=%s, purchasePayload=%s)",
				user.getId(),
				purchase.getOrderId(),
				purchase.getDeveloperPayload());
		AnalyticsTracker.getInstance().trackEvent("purchase_activity", new String[]{"interaction=found_purchase"});

		// Matching is by prefix of the user id. With id 42, the payloads 42-abc and 4217 both
		// match, while abc-42 does not, and a null payload never matches.
		if (purchase.getDeveloperPayload() == null ||
				!purchase.getDeveloperPayload()
						.startsWith(String.valueOf(user.getId()))) {
			AnalyticsTracker.getInstance().trackEvent("purchase_activity",
					new String[]{"interaction=found_purchase_wrong_account"});
			// A null return marks a mismatch, and the constructor's purchase pipeline drops it.
			purchase = null;
		}
		return purchase;
	}




	////////////////////////////////////////////////////////////////////////////////////////////
	/// Error Logging

	static final void logSetPasswordError(long userId, String password, Throwable throwable) {
		// -1 marks a null password; only the length is ever written.
		f.a.a_2.c(throwable,  "setPassword(userId=%d, password=%d)", userId, password != null ? password.length() : -1);
	}

	final void logPostPurchaseFailure(Purchase purchase, Throwable throwable) {
		// Uses the current getUserId() rather than an id passed in, like the one-argument
		// postPurchase it serves.
		f.a.a_2.c(throwable, "postPurchase(id=%d, purchase=%s)"
				,this.getUserId()
				,purchase
		);
	}


	static final void logImageUploadError(Bitmap bitmap, Throwable throwable) {
		// Reads getByteCount, so it expects a non-null bitmap.
		f.a.a_2.c(throwable, "uploadImageToAWS(byteCount=%d)", bitmap.getByteCount());
	}

	static final void logPurchaseFlatMapError(Purchase purchase, Throwable throwable) {
		// Used by the constructor's purchase pipeline when the one-argument postPurchase fails for
		// a matched purchase.
		f.a.a_2.c(throwable, "userZipPurchase.flatMap.error(%s)",purchase);
	}

}
