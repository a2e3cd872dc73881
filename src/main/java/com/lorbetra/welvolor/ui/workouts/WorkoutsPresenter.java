/*
 * Presenter for the workouts screens. The constructor subscribes to the workout-list and
 * playback-list relays: from the workout list it picks a five-minute workout of the day, and it
 * forwards playbacks to the view. User actions send analytics events through SendEvent and then
 * steer the view. Streaks arrive through ProfileStreaks callbacks, and the rating dialog is
 * governed by RatingsContract.Manager. Every view call first checks getView(), so results arriving
 * while no view is attached are dropped, not queued. onViewAttached replays the stored user.
 */
package com.lorbetra.welvolor.ui.workouts;




import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.playback.models.Playback;
import com.lorbetra.welvolor.profile.apiclient.ProfileStreaks;
import com.lorbetra.welvolor.profile.apiclient.ProfileStreaksImpl;
import com.lorbetra.welvolor.ratings.RatingsContract;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.ui.BasePresenter;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.UserUiModelKt;
import com.lorbetra.welvolor.user.apiclient.UserDomainModel;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.workout.Workout;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutRepository;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.HttpException;

import rx.subscriptions.CompositeSubscription;

public class WorkoutsPresenter extends BasePresenter<WorkoutsContract.View> implements WorkoutsContract.Presenter, RatingsContract.Presenter {
    /**
     * 24 × 60 × 60 × 1000; the same value as the 8.64E7 divisor in handleUser.
     */
    private static final long DAY_IN_MILLISECONDS = 86400000;
    /**
     * Used as both the event name and the screen name in all three rating events.
     */
    public static final String SCREEN_NAME_VALUE_RATINGS = "appRating";
    private final KeyValueStorage storage;
    /**
     * Mirrors the view passed to attachView. The streak callbacks read getView() instead, so
     * their results are dropped while no view is attached.
     */
    private WorkoutsContract.View view;
    private final RatingsContract.Manager ratingManager;
    private final ProfileStreaks profileStreaks;
    private final SendEvent sendEvent;
    private final UserRepository userRepository;
    private final WorkoutRepository workoutRepository;
    /**
     * Last user passed to handleUser, possibly null; onViewAttached replays it so a view attached
     * later still gets the user and the daily goal.
     */
    private UserDomainModel user;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public WorkoutsPresenter(SuperRepository superRepository, FirebaseRemoteConfig firebaseRemoteConfig, TokenProvider tokenProvider, SendEvent sendEvent, RatingsContract.Manager ratingsManager, ProfileStreaksImpl profileStreaks, KeyValueStorage storage) {
        super(superRepository, firebaseRemoteConfig, tokenProvider);
        this.workoutRepository = superRepository.getWorkoutRepository();
        this.userRepository = superRepository.getUserRepository();
        this.sendEvent = sendEvent;
        this.ratingManager = ratingsManager;
        this.profileStreaks = profileStreaks;
        this.storage = storage;

        // Takes the user the repository holds at construction; the view updates inside are skipped
        // unless a view is already attached.
        handleUser(this.userRepository.getUser());

        // Both relay subscriptions are registered with BasePresenter under a class key and run
        // from construction on; stream errors go to genericErrorHandler.
        compositeDisposable(WorkoutInfo.class, this.workoutRepository.getWorkoutListRelay().asObservable().subscribe(list -> forwardWorkoutList(this, list), this::genericErrorHandler));
        compositeDisposable(Playback.class, this.userRepository.getPlaybackListRelay().asObservable().subscribe(list -> forwardPlaybackList(this, list), this::genericErrorHandler));
    }

    // Entry points used by the callback classes that subscribe on this presenter's behalf.
    public static void forwardPlaybackList(WorkoutsPresenter presenter, List list) {
        presenter.handlePlaybackList(list);
    }

    public static void forwardLongestStreak(WorkoutsPresenter presenter, int i) {
        presenter.applyLongestStreak(i);
    }

    /**
     * Logs the status code for an HttpException; any other throwable is dropped without logging.
     */
    public static void forwardWorkoutError(Throwable throwable) {
        try {
            logHttpCode(throwable);
        } catch (Throwable thrown) {
            // The private helpers declare throws Exception, so this rethrows anything they throw
            // unwrapped and unchecked, letting the forwarders fit callback signatures that allow
            // no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public static void forwardRequestedPlaybacks(WorkoutsPresenter presenter, List list) {
        try {
            presenter.applyPlaybacks(list);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void forwardPlaybacksError(Throwable throwable) {
        try {
            logPlaybacksNop(throwable);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void forwardWorkoutList(WorkoutsPresenter presenter, List list) {
        presenter.handleWorkoutList(list);
    }

    public static void forwardCurrentStreak(WorkoutsPresenter presenter, int i) {
        presenter.applyCurrentStreak(i);
    }

    public static void forwardWorkout(WorkoutsPresenter presenter, Workout workout) {
        try {
            presenter.applyWorkout(workout);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs at error level and does nothing else; the view is not told the fetch failed.
     */
    private static void logPlaybacksNop(Throwable throwable) throws Exception {
        Timber.e(throwable, "requestPlaybacks: nop", new Object[0]);
    }

    private static void logHttpCode(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            Timber.d("Http Code = %s", Integer.valueOf(((HttpException) throwable).code()));
        }
    }

    private void applyCurrentStreak(int i) {
        // Clamps to at least 1: a streak of 0 or -2 shows as 1, and 5 stays 5.
        int max = Math.max(i, 1);
        if (getView() != null) {
            getView().updateCurrentStreak(max);
        }
    }

    private void applyLongestStreak(int i) {
        if (getView() != null) {
            getView().updateLongestStreak(Math.max(i, 1));
        }
    }

    private void applyPlaybacks(List<Playback> list) throws Exception {
        if (getView() != null) {
            getView().displayPlaybacks(list);
        }
    }

    private void applyWorkout(Workout workout) throws Exception {
        if (getView() != null) {
            getView().setWorkout(workout);
        }
    }

    private void handlePlaybackList(List<Playback> list) {
        Object[] args = new Object[1];
        // Logs -1 as the size for a null list.
        args[0] = Integer.valueOf(list != null ? list.size() : -1);
        Timber.d("handlePlaybackList(list=%d)", args);
        // A null list is never forwarded, so the view keeps whatever it last displayed.
        if (getView() == null || list == null) {
            return;
        }
        getView().displayPlaybacks(list);
    }

    private void handleUser(UserDomainModel userDomainModel) {
        Timber.Tree logger = Timber.asTree();
        Object[] args = new Object[1];
        args[0] = userDomainModel != null ? userDomainModel.toString() : "null";
        logger.d("handleUser(user=%s)", args);
        // Stored even when null, so a later onViewAttached skips the replay.
        this.user = userDomainModel;
        if (getView() != null) {
            getView().displayUser(UserUiModelKt.toUserUiModel(userDomainModel));
        }
        if (userDomainModel != null && userDomainModel.getCreatedAt() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(userDomainModel.getCreatedAt());
            // Days since sign-up, cycled over three daily goals.
            int dailyGoal = (int) (((long) Math.floor(((double) (Calendar.getInstance().getTimeInMillis() - calendar.getTimeInMillis())) / 8.64E7d)) % 3);
            logger.d("handleUser.dailyGoal=%d", Integer.valueOf(dailyGoal));
            if (getView() != null) {
                getView().showDailyGoal(dailyGoal);
            }
        }
    }

    /**
     * Expects a non-null list whenever a view is attached, because the loop below iterates it
     * directly.
     */
    private void handleWorkoutList(List<WorkoutInfo> list) {
        Object[] args = new Object[1];
        args[0] = Integer.valueOf(list != null ? list.size() : -1);
        Timber.d("handleWorkoutList(list=%d)", args);
        if (getView() != null) {
            List<WorkoutInfo> fiveMinuteWorkouts = new ArrayList<>();
            for (WorkoutInfo workoutInfo : list) {
                // Null entries are skipped, not counted.
                if (workoutInfo != null && workoutInfo.isFiveMinute()) {
                    fiveMinuteWorkouts.add(workoutInfo);
                }
            }
            if (fiveMinuteWorkouts.size() > 0) {
                // Picks one five-minute workout per day of the year.
                int index = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % fiveMinuteWorkouts.size();
                getView().displayFiveMinutesWorkout(fiveMinuteWorkouts.get(index));
            } else {
                // Null tells the view that there is no five-minute workout to show.
                getView().displayFiveMinutesWorkout(null);
            }
        }
    }

    @Override // com.lorbetra.welvolor.ratings.RatingsContract.Presenter
    public void sendRatedEvent() {
        // Marks the user as rated before reporting the rate_button event.
        this.ratingManager.setUserRatedFromRatingsDialog(true);
        this.sendEvent.send(SCREEN_NAME_VALUE_RATINGS, this.sendEvent.createPropertiesMap("user_engagement", SCREEN_NAME_VALUE_RATINGS, "rate_button", null, null));
    }

    @Override // com.lorbetra.welvolor.ratings.RatingsContract.Presenter
    public void sendCanceledRatingEvent() {
        this.sendEvent.send(SCREEN_NAME_VALUE_RATINGS, this.sendEvent.createPropertiesMap("user_engagement", SCREEN_NAME_VALUE_RATINGS, "cancel_button", null, null));
    }

    private void sendShownRatingDialog() {
        this.sendEvent.send(SCREEN_NAME_VALUE_RATINGS, this.sendEvent.createPropertiesMap("screen_view", SCREEN_NAME_VALUE_RATINGS, null, null, null));
    }

    @Override // com.lorbetra.welvolor.ui.BasePresenter, com.lorbetra.welvolor.ui.BaseContract.Presenter
    public void attachView(WorkoutsContract.View view) {
        super.attachView(view);
        this.view = view;
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.Presenter
    public void checkToShowRateUsDialog() {
        if (this.ratingManager.getNeedsToShowRatingsDialog()) {
            // The seen flag and the screen_view event are recorded before the view check, so they
            // happen even if no view is attached to show the dialog.
            this.ratingManager.setUserSeenRatingsDialog(true);
            sendShownRatingDialog();
            if (getView() != null) {
                getView().showRateUsDialog();
            }
        }
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.Presenter
    public void clickDiaryButton(WorkoutState workoutState) {
        // The workout id is sent as a string; workoutState must be non-null.
        this.sendEvent.send("postWorkoutCalendar", this.sendEvent.createPropertiesMap("click", "postWorkoutCalendar", String.valueOf(workoutState.getWorkoutId()), null, "diary_button"));
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.Presenter
    public void continueToPostWorkoutFeedback(WorkoutState workoutState) {
        if (getView() != null) {
            getView().goToPostWorkOutAppealFeedback(workoutState.getWorkoutId(), workoutState.isShareable());
        }
    }

    /**
     * A cached workout offers its removal; otherwise downloading needs an active subscription, and
     * a user without one sees the sales dialog.
     */
    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.Presenter
    public void downloadWorkout(WorkoutState workoutState) {
        // The user is read once when the call starts, not when the workout arrives.
        UserDomainModel currentUser = this.userRepository.getUser();
        // take(1) handles only the first emitted workout and then ends the subscription; the
        // subscription is not registered for disposal.
        this.workoutRepository.loadWorkout(workoutState.getWorkoutId(), workoutState.getType()).take(1).subscribe(workout -> {
            if (getView() == null) {
                return;
            }
            // The cache check comes first, so a cached workout offers deletion even to a user
            // without a subscription.
            if (workout.isCached(workoutState.getType())) {
                getView().showDownloadDeleteDialog(workout);
            } else if (currentUser != null && !currentUser.getActiveSubscriptions().isEmpty()) {
                getView().showDownloadConfirmationDialog(workout);
            } else {
                getView().showDownloadSalesDialog();
            }
        }, WorkoutsPresenter::forwardWorkoutError);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.Presenter
    public long getCurrentSessionId() {
        // Reads the relay's current value directly, without subscribing.
        List<Playback> playbacks = this.userRepository.getPlaybackListRelay().getValue();
        Playback latest = null;
        if (playbacks != null) {
            for (Playback playback : playbacks) {
                // The first playback seeds the choice. A later one replaces it only if it has a
                // date and the current choice has none or an earlier one, and ties keep the
                // earlier entry because after is strict. Example: [A undated, B Monday, C Sunday]
                // picks B.
                if (latest == null || (playback.getUpdatedAt() != null && (latest.getUpdatedAt() == null || playback.getUpdatedAt().after(latest.getUpdatedAt())))) {
                    latest = playback;
                }
            }
        }
        return latest != null ? latest.getId() : -1;
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.Presenter
    public void getCurrentStreak() {
        // The callback may run at any later time; the result passes through the same clamp and
        // view check as the relay updates.
        this.profileStreaks.getCurrentStreak(streak -> forwardCurrentStreak(this, streak));
    }

    @Override // com.lorbetra.welvolor.ui.BasePresenter
    public String getLogTag() {
        return "WorkoutsPresenter";
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.Presenter
    public void getLongestStreak() {
        this.profileStreaks.getLongestStreak(streak -> forwardLongestStreak(this, streak));
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.Presenter
    public void getWorkout(WorkoutState workoutState) {
        Timber.d("getWorkouts(id=%d)", workoutState.getWorkoutId());
        // Kept open under the Workout key so later emissions keep updating the view;
        // onViewDetached disposes it.
        compositeDisposable(Workout.class, this.workoutRepository.loadWorkout(workoutState.getWorkoutId(), workoutState.getType())
                .subscribe(workout -> forwardWorkout(this, workout), WorkoutsPresenter::forwardWorkoutError));
    }

    @Override // com.lorbetra.welvolor.ratings.RatingsContract.Presenter
    public void increaseWorkoutsCount() {
        this.ratingManager.increaseWorkoutsCompletedCount();
    }

    @Override // com.lorbetra.welvolor.ui.BasePresenter, com.lorbetra.welvolor.ui.BaseContract.Presenter
    public void onViewAttached() {
        super.onViewAttached();
        // Replays the stored user so the newly attached view gets the user model and the daily
        // goal.
        if (getView() == null || this.user == null) {
            return;
        }
        handleUser(this.user);
    }

    @Override // com.lorbetra.welvolor.ui.BasePresenter, com.lorbetra.welvolor.ui.BaseContract.Presenter
    public void onViewDetached() {
        // Only the Workout-keyed subscription is disposed here; the relay subscriptions made in
        // the constructor stay active and their results are dropped by the view checks.
        this.subscriptions.clear();
        if (getSubscription(Workout.class) != null) {
            getSubscription(Workout.class).dispose();
        }
    }

    /**
     * Reports the feeling and whether a diary text was written, then leaves for the list, closing
     * the diary screens.
     */
    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.Presenter
    public void reportEmojiDiary(WorkoutState workoutState) {
        // A null or empty diary counts as no diary; the flag is sent as the string true or false.
        boolean hasDiary = workoutState.getDiary() != null && !workoutState.getDiary().isEmpty();
        this.sendEvent.send("postWorkoutDiary", this.sendEvent.createPropertiesMap("user_engagement", "postWorkoutDiary", String.valueOf(workoutState.getWorkoutId()), String.valueOf(hasDiary), workoutState.getFeeling()));
        if (getView() != null) {
            getView().setWorkoutStateEventSent(true);
            // finish true and clearTop true ask the view to close the current screen and its
            // affinity stack before going home.
            getView().goToList(true, true);
        }
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.Presenter
    public void requestPlaybacks() {
        // One-shot fetch whose subscription is not stored; unlike the relay path, a null list
        // would reach displayPlaybacks unfiltered.
        this.userRepository.getPlaybacks()
                .subscribe(list -> forwardRequestedPlaybacks(this, list), WorkoutsPresenter::forwardPlaybacksError);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.Presenter
    public void shareWorkout(boolean share, String channel, WorkoutState workoutState) {
        // The share event is sent whether share is true or false, and before the view check.
        this.sendEvent.send("workout_share", this.sendEvent.createPropertiesMap("user_engagement", "workout_share", String.valueOf(workoutState.getWorkoutId()), null, channel));
        if (getView() == null) {
            return;
        }
        if (share) {
            getView().shareWorkout(workoutState, channel);
        } else {
            // Declining to share finishes only the current activity (clearTop false) and goes to
            // the list.
            getView().goToList(true, false);
        }
    }

    /**
     * The start is reported once per workout state; the view then starts the workout.
     */
    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.Presenter
    public void startWorkout(WorkoutState workoutState) {
        // The flag lives on the WorkoutState itself, so repeated calls with the same state send
        // workout_start once; the flag is set even when no view is attached.
        if (!workoutState.isStartedEventSent()) {
            this.sendEvent.send("workout_start", this.sendEvent.createPropertiesMap("user_engagement", "workout_start", String.valueOf(workoutState.getWorkoutId()), null, workoutState.getType()));
            workoutState.setStartedEventSent(true);
            if (getView() != null) {
                getView().setWorkoutStateEventSent(true);
            }
        }
        if (getView() != null) {
            getView().startWorkout(workoutState);
        }
    }

    @Override // com.lorbetra.welvolor.ratings.RatingsContract.Presenter
    public void sendViewCalendarEvent() {
        // Unlike the other events here, this one goes through sendSnowplowEvent with a cast
        // properties map.
        this.sendEvent.sendSnowplowEvent(this.sendEvent.createCastPropertiesMap("view", "postWorkoutCalendar", null, null, null));
    }

    @Override // com.lorbetra.welvolor.ratings.RatingsContract.Presenter
    public void updateDoTrainedTodayValue() {
        // Sets the do_trained_today flag to true; nothing in this class resets it.
        this.storage.putBoolean("do_trained_today", true);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
