package com.lorbetra.welvolor.ui.coach;

import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.user.apiclient.UserDomainModel;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.workout.WorkoutHistoryItem;
import com.lorbetra.welvolor.workout.WorkoutSchedule;

import java.util.Collections;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * The signed-in user's coach program, shared by the coach screens: loads it from the API, keeps the
 * last one loaded, and saves a week whose workouts were moved to other days (then loads it again).
 */
public class CoachStore {

    /** The workout history, in RxJava 1 as the coach screens use it (the coach itself comes from ProgramsService). */
    public interface CoachService {
        @GET("mobile_api/v3/users/{id}/workouts_history")
        Observable<List<WorkoutHistoryItem>> getWorkoutHistory(@Path("id") long userId);
    }

    private final ServiceInterface.ProgramsService programs;
    private final CoachService service;
    private final UserManager userManager;
    private final BehaviorSubject<CoachV2> coach = BehaviorSubject.create();
    private final PublishSubject<Boolean> saves = PublishSubject.create();

    public CoachStore(ServiceInterface.ProgramsService programs, CoachService service, UserManager userManager) {
        this.programs = programs;
        this.service = service;
        this.userManager = userManager;
    }

    /** The last coach loaded, then each one loaded after it; asking also loads it again. */
    public Observable<CoachV2> observeCoach() {
        load();
        return coach.asObservable();
    }

    /** The coach loaded again now, alone (the coach screens get it too). */
    public Observable<CoachV2> reloadCoach() {
        return programs.getCoachV2(userId()).subscribeOn(Schedulers.io()).doOnNext(coach::onNext);
    }

    /** true when a save went through, false when it failed. */
    public Observable<Boolean> observeSaves() {
        return saves.asObservable();
    }

    public void load() {
        reloadCoach().subscribe(loaded -> { }, error -> Timber.e(error, "load()"));
    }

    public void saveSchedules(WorkoutSchedule[] schedules) {
        programs.updatePlannedWorkouts(Collections.singletonMap("planned_workouts", schedules))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onSaved(response.isSuccessful()), error -> {
                    Timber.e(error, "saveSchedules()");
                    saves.onNext(false);
                });
    }

    /** The user's finished workout with this playback id, or null when the history has none. */
    public Observable<WorkoutHistoryItem> findHistoryItem(long playbackId) {
        return service.getWorkoutHistory(userId())
                .subscribeOn(Schedulers.io())
                .map(history -> {
                    for (WorkoutHistoryItem item : history) {
                        if (item.getPlaybackId() == playbackId) {
                            return item;
                        }
                    }
                    return null;
                });
    }

    private void onSaved(boolean saved) {
        if (saved) {
            load();
        }
        saves.onNext(saved);
    }

    private long userId() {
        UserDomainModel user = userManager.getCachedUser();
        // users/1 stands for the caller's own account where no user is cached yet
        return user != null ? user.getId() : 1L;
    }
}
