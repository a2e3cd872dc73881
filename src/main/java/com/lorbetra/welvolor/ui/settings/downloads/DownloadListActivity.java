/*
 * Screen that lists downloaded workouts in two sections: the current coach week, shown as day rows
 * with nested workout lists, and standalone single workouts. It is the view side of a presenter
 * contract. The presenter is attached at the end of every onResume and drives the screen through
 * the show, display and notify methods here. Clicks from either list become a workout state of id
 * and title, which is passed to presenter.showWorkout. goToWorkoutDetails opens the details screen
 * when it is called.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity;

import java.util.List;

import timber.log.Timber;

public class DownloadListActivity
        extends BaseActivity<DownloadsPresenter>
        implements DownloadsContract.View {

    /**
     * Created together with the activity, so onCreate can subscribe to its click stream before any
     * views are set up; it needs no constructor arguments.
     */
    private DownloadCoachWeekAdapter coachAdapter = new DownloadCoachWeekAdapter();
    /**
     * Built in onCreate because its constructor takes the activity.
     */
    private DownloadSingleListAdapter singleAdapter;

    @BindView(R.id.layoutCoach)
    LinearLayout layoutCoach;
    @BindView(R.id.layoutCoachEmpty)
    LinearLayout layoutCoachEmpty;
    @BindView(R.id.layoutCoachList)
    LinearLayout layoutCoachList;
    @BindView(R.id.layoutSingleEmpty)
    LinearLayout layoutSingleEmpty;
    @BindView(R.id.recyclerCoach)
    RecyclerView recyclerCoach;
    @BindView(R.id.recyclerSingle)
    RecyclerView recyclerSingle;
    @BindView(R.id.textProgramName)
    TextView textProgramName;
    @BindView(R.id.textProgramWeek)
    TextView textProgramWeek;

    @Override
    public int getContentLayout() {
        return R.layout.activity_download_list;
    }

    public static void start(Context context) {
        // The intent carries no extras.
        Intent starter = new Intent(context, DownloadListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        singleAdapter = new DownloadSingleListAdapter(this);

        // Single-list clicks turn the workout's id and title into a state for the presenter;
        // errors are logged rather than rethrown.
        addSubscription(singleAdapter.onClickObservable()
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(workout -> presenter.showWorkout(new WorkoutState(workout.getId(), workout.getTitle())),
                        DownloadListActivity::logSingleClickError));

        // No schedulers are added here because observeWorkouts already delivers on the main
        // thread.
        addSubscription(coachAdapter.observeWorkouts()
                .subscribe(schedule -> presenter.showWorkout(new WorkoutState(schedule.getWorkoutId(), schedule.getTitle())),
                        DownloadListActivity::logCoachClickError));
    }

    @Override
    public void onResume() {
        super.onResume();

        DashboardUtils.setStatusBarColor(this, R.color.downloads_status_bar);

        // The layout manager is replaced on every resume; the count check below keeps decorations
        // from piling up each time the user returns to the screen.
        recyclerSingle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Without this check, every resume would add another divider, and the lines would thicken.
        if (recyclerSingle.getItemDecorationCount() == 0) {
            recyclerSingle.addItemDecoration(
                    new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.list_divider)
                    .marginResId(R.dimen.list_divider_margin, R.dimen.list_divider_margin)
                    .sizeResId(R.dimen.list_divider_height)
                    .build());
        }
        recyclerSingle.setAdapter(singleAdapter);

        recyclerCoach.setLayoutManager(
                new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, false));
        if (recyclerCoach.getItemDecorationCount() == 0) {
            recyclerCoach.addItemDecoration(
                    new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.list_divider)
                            .marginResId(R.dimen.list_divider_margin, R.dimen.list_divider_margin)
                            .sizeResId(R.dimen.list_divider_height)
                            .build());
            // A second, transparent decoration adds spacing between week rows on top of the
            // visible divider.
            recyclerCoach.addItemDecoration(
                    new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                            .colorResId(android.R.color.transparent)
                            .sizeResId(R.dimen.download_coach_week_spacing)
                            .build());
        }
        recyclerCoach.setAdapter(coachAdapter);

        // Called last, so the presenter's callbacks find both lists already configured.
        presenter.onViewAttached();
    }

    @Override
    public void showCoachDownloadPossibility() {
        // Covers the whole coach section, including both its empty view and its list.
        layoutCoach.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCoachDownloadPossibility() {
        layoutCoach.setVisibility(View.GONE);
    }

    @Override
    public void showCoachWorkoutDownloadsList() {
        // The empty view and the list are switched together, so only one of them shows at a time.
        layoutCoachEmpty.setVisibility(View.GONE);
        layoutCoachList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSingleWorkoutDownloadsList() {
        layoutSingleEmpty.setVisibility(View.GONE);
        recyclerSingle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCoachWorkoutDownloadsEmpty() {
        layoutCoachEmpty.setVisibility(View.VISIBLE);
        layoutCoachList.setVisibility(View.GONE);
    }

    @Override
    public void showSingleWorkoutDownloadsEmpty() {
        recyclerSingle.setVisibility(View.GONE);
        layoutSingleEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSingleWorkoutDownloads(List<WorkoutInfo> workouts) {
        singleAdapter.setItems(workouts);
    }

    @Override
    public void showCoachWeekDownloads(WorkoutSchedule[] workouts) {
        coachAdapter.setWorkouts(workouts);
    }

    @Override
    public void displayProgramTitle(String programName) {
        textProgramName.setText(
                getString(R.string.download_program_name, programName));
    }

    @Override
    public void displayWeekProgress(int week, int totalWeek) {
        textProgramWeek.setText(
                getString(R.string.coach_week_progress, week, totalWeek));
    }

    @Override
    public void displayProgramSubscriptionDay(CalendarDay startDay) {
        // The start day, end day, current week and bonus callbacks only write to the log and leave
        // the screen unchanged.
        Timber.d("setStartDayOfProgram(startDayOfProgram=%s)", startDay);
    }

    @Override
    public void displayProgramTerminationDay(CalendarDay endDay) {
        Timber.d("setEndDayOfProgram(endDayOfProgram=%s)", endDay);
    }

    @Override
    public void displayCurrentWeek(Pair<CalendarDay, CalendarDay> currentWeek) {
        Timber.d("setCurrentWeek(first=%s, second=%s)", currentWeek.first, currentWeek.second);
    }

    @Override
    public void goToWorkoutDetails(WorkoutState workoutState) {
        Timber.d("goToWorkoutDetails(workoutState=%s)", workoutState);
        WorkoutDetailsDownloadsActivity.startActivity(this, workoutState);
    }

    @Override
    public void notifyCoachChanged() {
        // Redraws every week row, and each rebind in turn resets that row's nested day adapter.
        coachAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayWorkoutScheduleForCurrentWeek(WorkoutSchedule[] workoutDataForWeek) {
        coachAdapter.setWorkouts(workoutDataForWeek);
    }

    @Override
    public void displayBonusWorkoutsForCurrentWeek(WorkoutBonus[] workoutBonuses) {
        // Null bonuses are logged as a count of 0.
        Timber.d("displayBonusWorkoutsForCurrentWeek(count=%d)", workoutBonuses != null ? workoutBonuses.length : 0);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public final String getLogTag() {
        // Tag string used when logging for this screen.
        return "DownloadListFragment";
    }

    /**
     * Used as the error callbacks of the two click subscriptions; each logs the throwable with a
     * message naming which list's click failed.
     */
    static final void logSingleClickError(Throwable throwable) {
        Timber.e(throwable, "clickSingleWorkout()");
    }

    static final void logCoachClickError(Throwable throwable) {
        Timber.e(throwable, "clickCoachWorkout()");
    }
}
