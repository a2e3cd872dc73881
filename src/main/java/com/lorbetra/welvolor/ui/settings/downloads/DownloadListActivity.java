package com.lorbetra.welvolor.ui.settings.downloads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity;

/**
 * Downloads screen with two sections, the coach program week and the single workouts. Each section
 * is shown as a list or an empty state, as the presenter directs.
 */
public class DownloadListActivity
        extends BaseActivity<DownloadListPresenter>
        implements DownloadListView {

    /**
     * Built with the field. singleAdapter takes the activity as an argument, so it waits until
     * onCreate.
     */
    private DownloadCoachWeekAdapter coachAdapter = new DownloadCoachWeekAdapter();
    private DownloadSingleListAdapter singleAdapter;

    @BindView
    LinearLayout layoutCoach;
    @BindView
    LinearLayout layoutCoachEmpty;
    @BindView
    LinearLayout layoutCoachList;
    @BindView
    LinearLayout layoutSingleEmpty;
    @BindView
    RecyclerView recyclerCoach;
    @BindView
    RecyclerView recyclerSingle;
    @BindView
    TextView textProgramName;
    @BindView
    TextView textProgramWeek;

    @Override
    public int getLayoutId() {
        return 2130968721;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, DownloadListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        singleAdapter = new DownloadSingleListAdapter(this);

        // Subscriptions are registered in onCreate, so once per activity instance rather than once
        // per resume.
        addSubscription(singleAdapter.observeClicks()
                .b(e.h.a_2.a())
                .a(e.a.b.a_2.a())
                .a(new SingleWorkoutsConsumer(this), DownloadListActivity::logSingleClickError));

        // observeWorkouts already applies the same two scheduling calls that are chained by hand
        // for single clicks above.
        addSubscription(coachAdapter.observeWorkouts()
                .a(new CoachWorkoutsConsumer(this), DownloadListActivity::logCoachClickError));
    }

    @Override
    public void onResume() {
        super.onResume();

        DashboardUtils.applyColor(this, 2131755206);

        // Runs on every resume: layout managers and adapters are set again, and the downloads are
        // reloaded each time.
        recyclerSingle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerSingle.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.o(this).a(2131755196)
                .a(2131492919, 2131492919)
                .b(2131493083)
                .a());
        recyclerSingle.setAdapter(singleAdapter);

        recyclerCoach.setLayoutManager(
                new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, false));
        recyclerCoach.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.o(this).a(2131755196)
                        .a(2131492919, 2131492919)
                        .b(2131493083)
                        .a());
        recyclerCoach.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.t(this)
                        .a(android.R.color.transparent)
                        .b(2131493084)
                        .a());
        recyclerCoach.setAdapter(coachAdapter);

        // Called after both adapters are attached, so presenter callbacks find the lists in place.
        presenter.loadDownloads();
    }

    @Override
    public void showCoach() {
        layoutCoach.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCoach() {
        layoutCoach.setVisibility(View.GONE);
    }

    @Override
    public void showCoachList() {
        layoutCoachEmpty.setVisibility(View.GONE);
        layoutCoachList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSingleList() {
        layoutSingleEmpty.setVisibility(View.GONE);
        recyclerSingle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCoachEmpty() {
        layoutCoachEmpty.setVisibility(View.VISIBLE);
        layoutCoachList.setVisibility(View.GONE);
    }

    @Override
    public void showSingleEmpty() {
        recyclerSingle.setVisibility(View.GONE);
        layoutSingleEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSingleWorkouts(WorkoutInfo[] workouts) {
        singleAdapter.setWorkouts(workouts);
    }

    @Override
    public void setCoachWorkouts(WorkoutSchedule[] workouts) {
        coachAdapter.setWorkouts(workouts);
    }

    @Override
    public void setProgramName(String programName) {
        textProgramName.setText(
                getString(2131427514, programName));
    }

    @Override
    public void setProgramWeek(int week, int totalWeek) {
        textProgramWeek.setText(
                getString(2131427578, week, totalWeek));
    }

    @Override
    public void setStartDay(CalendarDay startDay) {
        // Start day, end day and current week are only passed on with a message. Nothing on screen
        // changes.
        f.a.a_2.a("setStartDayOfProgram(startDayOfProgram=%s)", startDay);
    }

    @Override
    public void setEndDay(CalendarDay endDay) {
        f.a.a_2.a("setEndDayOfProgram(endDayOfProgram=%s)", endDay);
    }

    @Override
    public void setCurrentWeek(Pair<CalendarDay, CalendarDay> currentWeek) {
        // currentWeek must be non-null, since its first and second fields are read directly.
        f.a.a_2.a("setCurrentWeek(first=%s, second=%s)", currentWeek.first, currentWeek.second);
    }

    @Override
    public void goToWorkoutDetails(WorkoutState workoutState) {
        f.a.a_2.a("goToWorkoutDetails(workoutState=%s)", workoutState);
        WorkoutDetailsDownloadsActivity.start(this, workoutState);
    }

    @Override
    public void refreshCoachAdapter() {
        coachAdapter.notifyDataSetChanged();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected final String getScreenName() {
        return "DownloadListFragment";
    }

    /**
     * Error handlers for the two click streams. They pass the throwable on with a tag naming the
     * stream.
     */
    static final void logSingleClickError(Throwable throwable) {
        f.a.a_2.c(throwable, "clickSingleWorkout()");
    }

    static final void logCoachClickError(Throwable throwable) {
        f.a.a_2.c(throwable, "clickCoachWorkout()");
    }
}
