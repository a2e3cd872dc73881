/*
 * Shows the coach's bonus workouts as a divided list, and turns a tapped row into a coach-type
 * workout state that opens the details screen. onCreate sets up two Rx subscriptions. Adapter
 * clicks, observed on the main thread, go to onBonusWorkoutClicked. A coach reload is mapped
 * through bonusWorkouts into WorkoutInfo rows for the adapter. A tap builds a state holding the
 * row's id and title, a bonus flag, a schedule id of -1 and the type "workout_coach", and
 * WorkoutDetailsActivity reads that state. The type makes the details screen hide its description
 * toggle and send Up to the dashboard's coach tab.
 */
package com.lorbetra.welvolor.ui.workouts.bonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.ui.coach.CoachStore;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.ui.dashboard.WorkoutWrapper;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.dashboard.WorkoutListAdapter;
import com.lorbetra.welvolor.ui.workouts.BaseWorkoutActivity;
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsActivity;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

public class WorkoutBonusListActivity extends BaseWorkoutActivity {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView workoutList;
    /**
     * Both fields are filled through inject(component) and are first used in onCreate, so
     * injection has to be done by then.
     */
    @Inject public WorkoutListAdapter adapter;
    @Inject public CoachStore coachStore;

    /**
     * Opens the list with no extras, because onCreate loads everything the list shows.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WorkoutBonusListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Lets the activity component fill the adapter and coachStore fields.
     */
    @Override public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override public final void showUser(User user) {
        adapter.updateUser(user);
    }

    @Override public final void showWorkouts(WorkoutInfo[] workouts) {
        adapter.setItems(workouts);
    }

    /**
     * After the base behaviour runs, this hands the state to WorkoutDetailsActivity as its extra
     * instead of opening a workout directly.
     */
    @Override public final void openPlayer(WorkoutState workoutState) {
        super.openPlayer(workoutState);
        timber.log.Timber.d("startWorkout(workoutState=%s)", workoutState);
        WorkoutDetailsActivity.start(this, workoutState);
    }

    @Override public final String getLogTag() {
        return "WorkoutBonusListActivity";
    }

    @Override public final int getContentLayout() {
        return R.layout.activity_workout_bonus_list;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.workouts.bonus.WorkoutBonusListActivity");
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Rows are separated by a white_divider line, inset by default_divider on both sides and
        // divider_size thick.
        workoutList.setLayoutManager(new LinearLayoutManager(this));
        workoutList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.white_divider)
                .marginResId(R.dimen.default_divider, R.dimen.default_divider)
                .sizeResId(R.dimen.divider_size)
                .build());
        workoutList.setAdapter(adapter);

        // Clicks are handled on the main thread because onBonusWorkoutClicked starts an activity.
        addSubscription(adapter.clicks()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onBonusWorkoutClicked, throwable -> { })
        );
        // the completed bonus workouts of the coach loaded now are the list (the adapter draws only its first items)
        addSubscription(coachStore.reloadCoach()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(coach -> showWorkouts(bonusWorkouts(coach.getWorkoutBonus())), throwable -> { }));
    }

    /** The bonus workouts as the list's rows: the workout's id, title and duration. */
    static WorkoutInfo[] bonusWorkouts(WorkoutBonus[] bonuses) {
        // A null array gives zero rows, so the loop never reads from it. For example, three
        // bonuses give three rows in the same order, each taking only id, title and duration from
        // its bonus, with the other arguments fixed.
        WorkoutInfo[] workouts = new WorkoutInfo[bonuses != null ? bonuses.length : 0];
        for (int i = 0; i < workouts.length; i++) {
            workouts[i] = new WorkoutInfo(null, bonuses[i].getWorkoutId(), 0, false, bonuses[i].getTitle(), bonuses[i].getDuration(), false);
        }
        return workouts;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up returns to the declared parent activity within this task.
                NavUtils.navigateUpFromSameTask(this);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.workouts.bonus.WorkoutBonusListActivity");
        super.onResume();
        DashboardUtils.setStatusBarColor(this, R.color.colorPrimary);
        // This runs on every resume, so a page_view event is sent each time the screen comes back
        // to the front.
        AnalyticsTracker.getInstance()
                .trackEvent("coach_activity", new String[]{"screen=bonus_workout_list", "interaction=page_view"});
    }

    @Override public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.workouts.bonus.WorkoutBonusListActivity");
        super.onStart();
    }

    final void onBonusWorkoutClicked(WorkoutWrapper bonusWorkoutEvent) {
        timber.log.Timber.d("Bonus workout is %s", bonusWorkoutEvent.workout);

        WorkoutInfo workoutInfo = bonusWorkoutEvent.workout;
        // Only id and title are carried over from the tapped row.
        WorkoutState workoutState = new WorkoutState(workoutInfo.getId(), workoutInfo.getTitle());
        workoutState.setBonusWorkout(true);
        // Schedule id -1 and type "workout_coach" mark the state as a coach bonus run.
        // WorkoutDetailsActivity checks this exact type string in showWorkout and
        // onOptionsItemSelected.
        workoutState.setScheduleId(-1L);
        workoutState.setType("workout_coach");
        openPlayer(workoutState);
        // Tracked after openPlayer and tagged with the row's workout id.
        AnalyticsTracker.getInstance()
                .trackEvent("coach_activity", new String[]{"screen=bonus_workout_list",
                        "interaction=bonus_workout_list_click",
                        "workout_id=" + bonusWorkoutEvent.workout.getId()});
    }
}
