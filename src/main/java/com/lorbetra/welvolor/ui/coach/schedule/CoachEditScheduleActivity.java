/*
 * Lets the user reorder one week of a coach program's scheduled workouts by dragging and save the
 * new order. The week comes from the "extra_week" intent extra, or from the program's current week
 * when that value is -1. updateWeekView is called from both onCoachLoaded and onResume and does
 * nothing until a program has arrived, so the two can happen in either order. Saving hands the
 * adapter's workouts to the coach store and shows a spinner in the menu item until onSaveSuccess
 * or onSaveFinished removes it; onSaveFinished also closes the screen.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.ui.coach.CoachActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.utils.CompatSnackbar;
import com.lorbetra.welvolor.ui.utils.SnackbarUtils;
import com.lorbetra.welvolor.ui.utils.drag.DragItemTouchCallback;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Arrays;

public class CoachEditScheduleActivity extends CoachActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.list_view) RecyclerView recyclerView;

    /**
     * -1 means no week has been chosen yet. updateWeekView replaces it with the program's current
     * week, and that value then holds for later loads until onResume reads the intent again.
     */
    private long currentWeek = -1;

    /**
     * Created along with the activity so that the RecyclerView, the drag callback and the drag
     * listener all use the same adapter.
     */
    private CoachWeekDragAdapter weekAdapter = new CoachWeekDragAdapter();

    /**
     * Null until onCoachLoaded, and updateWeekView skips all work while it is null.
     */
    CoachV2 program;
    ItemTouchHelper touchHelper;
    /**
     * Remembered on save so that the save callbacks can take the progress spinner back out of this
     * item.
     */
    MenuItem saveMenuItem;

    public static void start(Context context) {
        Intent intent = new Intent(context, CoachEditScheduleActivity.class);
        context.startActivity(intent);
    }

    @Override public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * The program is stored before the redraw because updateWeekView reads the field rather than
     * the argument.
     */
    @Override public final void onCoachLoaded(CoachV2 program) {
        super.onCoachLoaded(program);
        this.program = program;
        updateWeekView();
    }

    @Override public final String getLogTag() {
        return "CoachEditScheduleActivity";
    }

    @Override public final int getContentLayout() {
        return R.layout.activity_coach_edit_schedule;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.coach.schedule.CoachEditScheduleActivity");
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(weekAdapter);

        // The adapter passes a holder to the drag listener, and the listener starts the drag on
        // touchHelper. The lambda reads the field, which was assigned just before.
        DragItemTouchCallback dragCallback = new DragItemTouchCallback(weekAdapter);
        touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        weekAdapter.setDragListener(holder -> touchHelper.startDrag(holder));
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coach_edit_schedule, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigates to the declared parent activity. This differs from the back-press
            // behaviour of the other coach screens.
            case android.R.id.home:
                // This ID represents the Home or Up button.
                NavUtils.navigateUpFromSameTask(this);
                return true;

            case R.id.action_save_changes: {
                AnalyticsTracker.getInstance()
                        .track("coach_activity",
                                new String[] { "screen=edit_schedule", "interaction=save_changes" });
                // Tapping save puts a white indeterminate ProgressBar (tinted with SRC_IN) in
                // place of the menu item's view. It stays there until one of the save callbacks
                // posts its removal.
                saveMenuItem = item;
                WorkoutSchedule[] workouts = weekAdapter.getWorkouts();
                ProgressBar progressBar = new ProgressBar(this);
                progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE,
                        PorterDuff.Mode.SRC_IN);
                saveMenuItem.setActionView(progressBar);
                // hand the edited week to the store to save
                getCoachStore().saveSchedules(workouts);
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.coach.schedule.CoachEditScheduleActivity");
        super.onResume();

        // If any extras exist but "extra_week" is absent, currentWeek falls back to -1, and
        // updateWeekView then takes the program's current week again.
        if (getIntent() != null && getIntent().getExtras() != null) {
            currentWeek = getIntent().getLongExtra("extra_week", -1);
            updateWeekView();
        }
        DashboardUtils.setStatusBarColor(this, R.color.coach_status_bar);

        // register analytical event
        AnalyticsTracker.getInstance()
                        .track("coach_activity",
                                new String[] { "screen=edit_schedule", "interaction=page_view" });
    }

    @Override public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.coach.schedule.CoachEditScheduleActivity");
        super.onStart();
    }

    /**
     * Example: currentWeek -1, program on week 3 of 12. currentWeek becomes 3, the title is
     * formatted with 3 and 12, and getWeek(3) gives the first and last days. The workouts
     * scheduled between those dates are titled and handed to the adapter, along with the program's
     * start and end days and the week pair.
     */
    private void updateWeekView() {
        if (program != null) {
            if (currentWeek == -1) {
                timber.log.Timber.d("Getting fresh current week");
                currentWeek = program.getCurrentWeekInProgram();
            }
            timber.log.Timber.d("Current Week is %d", currentWeek);

            toolbar.setTitle(getString(R.string.coach_schedule_week_title, currentWeek,
                            program.getWeekCount()));

            // The week number is narrowed from long to int for getWeek.
            Pair<CalendarDay, CalendarDay> week = program.getWeek((int) currentWeek);

            WorkoutSchedule[] scheduledWorkouts = program.getWorkoutScheduleForRange( //
                    week.first.getDate(), // start
                    week.second.getDate());

            // Without a scheduler this RxJava subscription runs on the calling thread, so every
            // schedule has its program title before setWorkouts runs.
            rx.Observable.from(scheduledWorkouts).subscribe(schedule -> schedule.setProgramTitle(program.getProgram().getTitle()));

            weekAdapter.setWorkouts(scheduledWorkouts);
            WorkoutBonus[] bonus = program.getWorkoutBonusForRange( //
                    week.first.getDate(), // start
                    week.second.getDate());

            timber.log.Timber.d("setBonus(bonus=%s)", bonus != null ? Arrays.toString(bonus) : "null");
            weekAdapter.setStartDayOfProgram(CalendarDay.from(program.getSubscriptionDate()));
            weekAdapter.setEndDayOfProgram(CalendarDay.from(program.getTerminationDate()));
            weekAdapter.setCurrentWeek(week);

            // The refresh comes after all of the adapter setters, so the list redraws once with
            // the complete state.
            weekAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True when data's id equals item2's workout id; the result is a boxed Boolean.
     */
    static final Boolean matchesSchedule(final WorkoutSchedule item2, final WorkoutInfo data) {
        return data.getId() == item2.getWorkoutId();
    }

    /**
     * Removing the spinner is posted to the action view's message queue, so it runs on the UI
     * thread. The saved message is shown as a long snackbar on the root view.
     */
    @Override public final void onSaveSuccess() {
        super.onSaveSuccess();
        if (saveMenuItem != null && saveMenuItem.getActionView() != null) {
            saveMenuItem.getActionView().post(() -> saveMenuItem.setActionView(null));
        }
        SnackbarUtils.show(getRootView(), R.string.coach_schedule_saved, CompatSnackbar.LENGTH_LONG);
    }

    /**
     * The spinner is cleared the same way as on success, and then the activity finishes whatever
     * the save result was.
     */
    @Override public final void onSaveFinished() {
        super.onSaveFinished();
        if (saveMenuItem != null && saveMenuItem.getActionView() != null) {
            saveMenuItem.getActionView().post(() -> saveMenuItem.setActionView(null));
        }
        finish();
    }
}
