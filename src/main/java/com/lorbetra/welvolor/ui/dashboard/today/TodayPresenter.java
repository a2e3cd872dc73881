/*
 * Fills the today tab when a view attaches, with three independent loads: the user through the
 * dashboard, all workouts from the workout repository, and all programs from the programs service.
 * displayWorkouts sets aside the first five-minute workout, uses the day of the year to pick the
 * workout of the day from the rest along with a variant number, and hands the full list to the
 * view. Starting a workout, opening the program selection or the sales tab, and opening a
 * program's details are passed on to the dashboard component.
 */
package com.lorbetra.welvolor.ui.dashboard.today;

import com.lorbetra.welvolor.model.iap.Purchase;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.ui.BasePresenter;
import com.lorbetra.welvolor.ui.dashboard.DashboardComponent;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutRepository;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Loads the today tab: the user, the workouts (the five-minute one, the workout of the day, the
 * list) and the programs; workouts, programs and purchases go on through the dashboard.
 */
public class TodayPresenter extends BasePresenter<TodayView> {

    private final DashboardComponent dashboard;
    private final WorkoutRepository workoutRepository;
    private final ServiceInterface.ProgramsService programsService;

    public TodayPresenter(SuperRepository superRepository, FirebaseRemoteConfig remoteConfig,
                          TokenProvider tokenProvider, DashboardComponent dashboard,
                          WorkoutRepository workoutRepository,
                          ServiceInterface.ProgramsService programsService) {
        super(superRepository, remoteConfig, tokenProvider);
        this.dashboard = dashboard;
        this.workoutRepository = workoutRepository;
        this.programsService = programsService;
    }

    @Override
    public String getLogTag() {
        return "TodayPresenter";
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        dashboard.loadUser().subscribe(user -> {
            if (getView() != null) {
                getView().displayUser(user);
            }
        }, this::genericErrorHandler);
        // No schedulers are set here, so results arrive on whatever thread the workout repository
        // emits on.
        workoutRepository.getAll().subscribe(this::displayWorkouts, this::genericErrorHandler);
        programsService.getAll()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::displayPrograms, this::genericErrorHandler);
    }

    void displayWorkouts(List<WorkoutInfo> workouts) {
        TodayView view = getView();
        if (view == null) {
            return;
        }
        // Only the first five-minute workout is kept; any later five-minute workouts go into
        // neither variable.
        WorkoutInfo fiveMinutes = null;
        List<WorkoutInfo> others = new ArrayList<>();
        for (WorkoutInfo workout : workouts) {
            if (workout.isFiveMinute() && fiveMinutes == null) {
                fiveMinutes = workout;
            } else if (!workout.isFiveMinute()) {
                others.add(workout);
            }
        }
        // The day of the year picks the workout of the day and the day's video, the same all day.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Passes null when the list holds no five-minute workout.
        view.displayFiveMinutesWorkout(fiveMinutes);
        // day % 3 is always 0, 1 or 2; for example, day 100 gives 1.
        view.showDailyGoal(day % 3);
        if (!others.isEmpty()) {
            // The index stays fixed all day and moves by one each day; for example, day 100 with 7
            // other workouts gives index 2.
            WorkoutInfo workoutOfTheDay = others.get(day % others.size());
            // A workout without a photo is not displayed, but the variant and video numbers below
            // are still shown.
            if (workoutOfTheDay.getPhoto() != null) {
                view.displayWorkoutOfTheDay(workoutOfTheDay);
            }
            view.showWorkoutOfTheDay(day % 3);
            view.showDailyGoalVideo(day % 3);
        }
        // The list includes the five-minute workouts as well, not only the others.
        view.displayWorkoutList(workouts.toArray(new WorkoutInfo[0]));
    }

    void displayPrograms(ProgramInfo[] programs) {
        if (getView() != null) {
            getView().displayPrograms(programs);
            // A null or empty array is still passed on, but the program list is shown only when at
            // least one program exists.
            getView().displayProgramList(programs != null && programs.length > 0);
        }
    }

    public void startWorkout(WorkoutState workoutState) {
        dashboard.startWorkout(workoutState);
    }

    public void showAllPrograms() {
        dashboard.openProgramSelection();
    }

    public void onProgramSelected(ProgramInfo program) {
        // The dashboard's view may already be gone; the selection is then dropped.
        if (dashboard.getView() != null) {
            dashboard.getView().goToProgramDetails(program, "today");
        }
    }

    /**
     * A purchase starts on the sales tab, told where it came from.
     */
    public void startPurchase(Purchase purchase) {
        dashboard.openSalesTab(purchase.getPurchaseOrigin());
    }
}
