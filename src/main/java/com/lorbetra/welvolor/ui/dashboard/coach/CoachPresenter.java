/*
 * Loads the user's coach program when a view attaches and hands it to the view. The first form
 * goes straight to showCoach. The second form is unpacked by showCoachV2 into the program's start
 * and end days, the current week's range, that week's titled schedules and bonuses, and today's
 * workout or a recovery day. Both loads run on the io scheduler and arrive on the main thread, and
 * each checks the view again because it may have detached meanwhile. Opening a workout, looking up
 * a finished one in the history and ending the program go through the view and the user
 * repository, keyed by the cached user's id.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import android.util.Pair;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.ui.BasePresenter;
import com.lorbetra.welvolor.user.apiclient.UserDomainModel;
import com.lorbetra.welvolor.workout.WorkoutHistoryItem;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.workout.WorkoutState;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Presenter of the coach screens: loads the user's coach program (the first and the second
 * version) when a view is attached and hands it, with the current week, to the view; opens
 * workouts and ends the program.
 */
public class CoachPresenter extends BasePresenter<CoachView> {

    private final FirebaseRemoteConfig remoteConfig;
    /**
     * Set only by the four-argument constructor; built with the three-argument one, it stays null
     * and onViewAttached loads nothing.
     */
    private ServiceInterface.ProgramsService programsService;

    public CoachPresenter(SuperRepository superRepository, FirebaseRemoteConfig remoteConfig, TokenProvider tokenProvider) {
        super(superRepository, remoteConfig, tokenProvider);
        this.remoteConfig = remoteConfig;
    }

    public CoachPresenter(SuperRepository superRepository, FirebaseRemoteConfig remoteConfig, TokenProvider tokenProvider,
            ServiceInterface.ProgramsService programsService) {
        this(superRepository, remoteConfig, tokenProvider);
        this.programsService = programsService;
    }

    @Override
    public String getLogTag() {
        return "CoachPresenter";
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        if (programsService == null) {
            return;
        }
        // The two loads run independently, so either view call may come first; their errors are
        // only logged and the view is left as it was.
        programsService.getCoach(userId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coach -> {
                    if (getView() != null) {
                        getView().showCoach(coach);
                    }
                }, error -> Timber.e(error, "getCoach()"));
        programsService.getCoachV2(userId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCoachV2, error -> Timber.e(error, "getCoachV2()"));
    }

    /** The program, its current week (days, workouts, bonuses) and what today holds. */
    void showCoachV2(CoachV2 coach) {
        CoachView view = getView();
        if (view == null) {
            return;
        }
        view.showCoachV2(coach);
        // The range of the program's current week: first is its start day, second its end day, and
        // both bound the schedules and bonuses below.
        Pair<CalendarDay, CalendarDay> week = coach.getWeek(coach.getCurrentWeekInProgram());
        view.setStartDayOfProgram(CalendarDay.from(coach.getSubscriptionDate()));
        // A program that was ended stops on its termination date; otherwise it stops at the end of
        // the clamped last week, e.g. with a week count of 8, the second day of getClampedWeek(8).
        view.setEndDayOfProgram(coach.getTerminationDate() != null ? CalendarDay.from(coach.getTerminationDate())
                : coach.getClampedWeek(coach.getWeekCount()).second);
        view.onDateRangeChanged(week);
        WorkoutSchedule[] schedules = coach.getWorkoutScheduleForRange(week.first.getDate(), week.second.getDate());
        // the rows are titled by the program, as the schedule screens title them
        for (WorkoutSchedule schedule : schedules) {
            schedule.setProgramTitle(coach.getProgram().getTitle());
        }
        view.onSchedulesLoaded(schedules);
        view.onBonusesLoaded(coach.getWorkoutBonusForRange(week.first.getDate(), week.second.getDate()));
        // No workout today means the view shows a recovery day instead.
        WorkoutSchedule today = coach.getTodayWorkout();
        if (today != null) {
            view.onScheduleLoaded(today, coach.getProgram());
        } else {
            view.showRecoveryDay();
        }
        // Called last, once every part of the week has been handed to the view.
        view.onRefreshed();
    }

    /** A workout of the week list, not played yet. */
    public void startWorkout(WorkoutState state) {
        Timber.d("startWorkout(state=%s)", state);
        // Only adds a debug log; otherwise it is the same as viewWorkout.
        viewWorkout(state);
    }

    public void viewWorkout(WorkoutState state) {
        if (getView() != null) {
            getView().onWorkoutStateChanged(state);
        }
    }

    /** The user's finished workout with this playback id, or null when the history has none. */
    public Observable<WorkoutHistoryItem> findHistoryItem(long playbackId) {
        // Wraps the first history emission of the user repository in an Observable that emits one
        // item and completes.
        return Observable.create(subscriber -> getSuperRepository().getUserRepository().getWorkoutHistory(userId())
                .firstElement()
                .subscribe(history -> {
                    WorkoutHistoryItem found = null;
                    for (WorkoutHistoryItem item : history) {
                        // The found == null check keeps the first item with this playback id;
                        // later duplicates are passed over.
                        if (found == null && item.getPlaybackId() == playbackId) {
                            found = item;
                        }
                    }
                    // Emits null when no item matches, so subscribers must handle a null item.
                    subscriber.onNext(found);
                    subscriber.onCompleted();
                }, subscriber::onError, subscriber::onCompleted));
    }

    /** Ends the user's program for the given reason, then the view leads to the dashboard. */
    public void endProgram(int reason) {
        // On error the failure is only logged; the view does not leave the coach screen.
        getSuperRepository().getUserRepository().cancelProgram(userId(), reason)
                .subscribe(response -> {
                    if (getView() != null) {
                        getView().goToDashboard();
                    }
                }, error -> Timber.e(error, "endProgram(reason=%d)", reason));
    }

    private long userId() {
        UserDomainModel user = getSuperRepository().getUserRepository().getCachedUser();
        // Without a cached user the id is 0, and requests go out with it.
        return user != null ? user.getId() : 0L;
    }
}
