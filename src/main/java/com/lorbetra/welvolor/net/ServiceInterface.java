/*
 * Retrofit endpoint declarations for the app's backend, grouped into nested interfaces by area:
 * users and sign-in, workouts, playbacks, workout sets and programs. Retrofit builds each call
 * from the annotations. The relative path is resolved against the client's base URL, {id} is
 * filled from the @Path argument, and @Body objects go through the configured converter. Most
 * calls return RxJava 2 Observables, but ProgramsService returns RxJava 1 ones. Calls typed
 * Response<Void> expose only the HTTP status and headers, so callers judge success by status code
 * and no body is parsed. Sign-in and sign-up each exist twice: under mobile_api/v3 and under
 * api/v1 with NewAuthResponse.
 */
package com.lorbetra.welvolor.net;

import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.playback.models.Playback;
import com.lorbetra.welvolor.playback.net.requests.ReportPlayback;
import com.lorbetra.welvolor.playback.net.responses.CreatePlaybackResponse;
import com.lorbetra.welvolor.user.LoginProviderResponse;
import com.lorbetra.welvolor.user.NewAuthResponse;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.Weight;
import com.lorbetra.welvolor.user.WeightList;
import com.lorbetra.welvolor.user.net.requests.LoginRequest;
import com.lorbetra.welvolor.user.net.responses.UserCreatedResponse;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.workout.Set;
import com.lorbetra.welvolor.workout.SetInfo;
import com.lorbetra.welvolor.workout.Workout;
import com.lorbetra.welvolor.workout.WorkoutHistoryItem;
import com.lorbetra.welvolor.workout.WorkoutInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Only a holder for the nested interfaces; Retrofit creates an implementation of each interface at
 * runtime, and the outer class is never used on its own.
 */
public class ServiceInterface {

    public interface UserService {
        @POST("mobile_api/v3/login")
        Observable<UserCreatedResponse> login(@Body LoginRequest createAppTokenRequest);

        @POST("mobile_api/v3/users/")
        Observable<User> createNewUser(@Body User newUser);

        @FormUrlEncoded
        @POST("mobile_api/v3/users/{id}/set_password")
        Observable<Response<Void>> setPassword(@Path("id") long id, @Field("plain_password") String plain_password);

        @GET("mobile_api/v3/users/{id}")
        Observable<User> showUser(@Path("id") long id);

        @FormUrlEncoded
        @POST("mobile_api/v3/users/request_login_link")
        Observable<Response<Void>> getLoginLink(@Field("email") String email);

        /**
         * The login token travels as a query parameter, e.g.
         * mobile_api/v3/users/42/login?login_token=..., so it ends up in the request URL rather
         * than the body.
         */
        @GET("mobile_api/v3/users/{id}/login")
        Observable<UserCreatedResponse> getAppToken(@Path("id") long userId, @Query("login_token") String loginToken);

        @GET("mobile_api/v3/users/{id}/playbacks")
        Observable<List<Playback>> getPlaybacks(@Path("id") long id);

        @POST("mobile_api/v3/users/{id}/weights")
        Observable<Response<Void>> postWeight(@Path("id") long userId, @Body Weight weight);

        @GET("mobile_api/v3/users/{id}/workouts_history")
        Observable<List<WorkoutHistoryItem>> getWorkoutHistory(@Path("id") long id);

        /**
         * The cancellation reason is sent as a plain int form field, so the caller must use the
         * numeric codes the server expects.
         */
        @FormUrlEncoded
        @POST("mobile_api/v3/users/{id}/cancel_current_program")
        Observable<Response<Void>> cancelProgram(@Path("id") long id, @Field("cancel_reason") int cancellationReason);

        /**
         * Enrolls the user in a program; workout_days is sent once for each chosen day.
         */
        @FormUrlEncoded
        @POST("mobile_api/v3/users/{id}/enroll_program")
        Observable<CoachV2> startProgramV2(@Path("id") long id, @Field("program_id") long programId,
                                           @Field("week_starts_on_sunday") boolean weekStartsOnSunday,
                                           @Field("workout_days") int[] workoutDays,
                                           @Field("activity_level") int activityLevel,
                                           @Field("has_equipment") boolean hasEquipment);

        /**
         * PATCH with a whole User body; which fields reach the server depends on how the converter
         * serializes unset ones.
         */
        @PATCH("mobile_api/v3/users/{id}")
        Observable<User> updateUser(@Path("id") long id, @Body User userToUpdate);

        /**
         * Under api/v1, not mobile_api/v3, so it shares the base URL but a different path prefix.
         */
        @FormUrlEncoded
        @POST("api/v1/password_resets")
        Observable<Response<Void>> requestPassword(@Field("email") String email);

        @GET("mobile_api/v3/users/{id}/weights")
        Observable<WeightList> getWeights(@Path("id") long userId);

        @FormUrlEncoded
        @POST("api/v1/email_check")
        Observable<LoginProviderResponse> getAvailableLoginProviders(@Field("email") String email);


        /**
         * Takes the same LoginRequest as login but calls the api/v1 sessions endpoint and returns
         * a NewAuthResponse instead of a UserCreatedResponse.
         */
        @POST("api/v1/sessions/")
        Observable<NewAuthResponse> login2(@Body LoginRequest createAppTokenRequest);

        @POST("api/v1/users/")
        Observable<NewAuthResponse> createNewUser2(@Body User newUser);
    }

    public interface WorkoutsService {
        @GET("mobile_api/v3/workouts/{id}")
        Observable<Workout> get(@Path("id") long id);

        @GET("mobile_api/v3/workouts")
        Observable<List<WorkoutInfo>> getAll();
    }

    /**
     * Playback reporting: create posts the full ReportPlayback, while update patches an existing
     * playback by id with only its nested PlaybackObject.
     */
    public interface PlaybacksService {

        @POST("mobile_api/v3/playbacks")
        Observable<CreatePlaybackResponse> create(@Body ReportPlayback playback);

        @PATCH("mobile_api/v3/playbacks/{id}")
        Observable<Response<Void>> update(@Path("id") long id, @Body ReportPlayback.PlaybackObject playback);
    }

    /**
     * The list endpoint returns a SetInfo array, and fetching by id returns the full Set.
     */
    public interface GeneralService {
        @GET("mobile_api/v3/workout_sets")
        Observable<SetInfo[]> getWorkoutSets();
        @GET("mobile_api/v3/workout_sets/{id}")
        Observable<Set> getWorkoutSet(@Path("id") long id);
    }

    /**
     * Programs, in RxJava 1 as ProgramsRepository (their one caller) implements them.
     */
    public interface ProgramsService {
        @GET("mobile_api/v3/programs/{id}")
        rx.Observable<ProgramInfo> get(@Path("id") long id);

        @GET("mobile_api/v3/programs")
        rx.Observable<ProgramInfo[]> getAll();

        @GET(Service.Endpoints.User.COACH)
        rx.Observable<com.lorbetra.welvolor.model.program.Coach> getCoach(@Path("id") long userId);

        @GET(Service.Endpoints.User.COACH_V2)
        rx.Observable<com.lorbetra.welvolor.model.program.CoachV2> getCoachV2(@Path("id") long userId);

        /** Moves planned workouts to the days sent: {"planned_workouts": [...]}. */
        @POST(Service.Endpoints.General.PLANNED_WORKOUTS_BULK)
        rx.Observable<Response<Void>> updatePlannedWorkouts(
                @Body java.util.Map<String, com.lorbetra.welvolor.workout.WorkoutSchedule[]> plannedWorkouts);
    }
}
