/*
 * Shows one workout's details: its title, rounded minutes, a calorie figure, an expandable
 * description and a list of metadata tiles. The WorkoutState arrives as the "extra_workout_state"
 * extra. onResume reloads that state from the intent each time and asks the presenter for the
 * workout, and the answer comes back through showWorkout to fill the views and the adapter. The
 * state's type changes behaviour. For "workout_coach" the description toggle is hidden and Up
 * opens the dashboard's coach tab; otherwise the loaded workout's id, title and duration are
 * copied back into the state. The play button goes through the presenter, and openPlayer hands off
 * to the workout screen and closes this one.
 */
package com.lorbetra.welvolor.ui.workouts.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.app.NavUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.workout.Workout;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import com.lorbetra.welvolor.ui.workouts.BaseWorkoutActivity;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.lorbetra.welvolor.workout.FileUtils;
import com.google.firebase.perf.metrics.AppStartTrace;

public class WorkoutDetailsActivity extends BaseWorkoutActivity {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.duration) TextView duration;
    @BindView(R.id.calories) TextView calories;
    @BindView(R.id.description) TextView description;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.description_toggle) Button description_toggle;
    @BindView(R.id.appbar) AppBarLayout appBar;
    @BindView(R.id.scrollview) NestedScrollView scrollview;

    /**
     * This empty instance only serves until onResume replaces it with the intent's state.
     */
    WorkoutState workoutState = new WorkoutState();
    private WorkoutDetailsListAdapter adapter;
    private com.readystatesoftware.systembartint.SystemBarTintManager tintManager;

    /**
     * The state must be parcelable and is stored under "extra_workout_state", the key onResume
     * reads back.
     */
    public static void start(Context context, WorkoutState workoutState) {
        Intent intent = new Intent(context, WorkoutDetailsActivity.class);
        intent.putExtra("extra_workout_state", workoutState);
        context.startActivity(intent);
    }

    @Override public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override public final String getLogTag() {
        return "WorkoutDetailsActivity";
    }

    /**
     * Logs whether the workout is already cached, then runs two animations at once: the toggle
     * fades out and stays hidden while the description fades in and unfolds.
     */
    @OnClick(R.id.description_toggle) public void clickDescriptionToggle(View v) {
        AnalyticsTracker.getInstance()
                .trackEvent(workoutState.getType(), new String[]{"detail_page=show_description",
                        "id=" + workoutState.getWorkoutId(), FileUtils.isWorkoutCached(workoutState.getType(),
                                workoutState.getWorkoutId())
                                ? "downloaded=true"
                                : "downloaded=false"});
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        // fillAfter keeps the toggle at zero alpha after the fade instead of letting it snap back.
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(new ToggleFadeOutListener(this, v));
        v.startAnimation(fadeOut);

        // Passing true makes the fade and the scale share one interpolator, and the duration set
        // on the set applies to both children.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(
                getResources().getInteger(android.R.integer.config_mediumAnimTime));

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Width stays at full scale while height grows from 0 to 1 around the default top-left
        // pivot, so the text opens downward from its top edge.
        ScaleAnimation scale = new ScaleAnimation(1f, 1f, 0f, 1f);

        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(scale);
        animationSet.setAnimationListener(new DescriptionRevealListener(this));

        description.startAnimation(animationSet);
    }

    @OnClick(R.id.play_button) public void clickPlayButton() {
        // For non-coach types, this state already holds the loaded workout's id, title and
        // duration, copied in by showWorkout.
        getPresenter().startWorkout(workoutState);
    }

    @Override public final void openPlayer(WorkoutState workoutState) {
        navigator.goToWorkout(this, workoutState.getWorkoutId(), false, false, null, null, null, null);
        // finish() takes this screen off the back stack, so leaving the workout screen does not
        // return here.
        finish();
    }

    @Override public final void showWorkout(Workout workout) {
        // Coach bonus states keep the id and title they arrived with, and their description cannot
        // be expanded.
        if (!"workout_coach".equals(workoutState.getType())) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(workout.getTitle());
            }
            toolbar.setTitle(workout.getTitle());
            workoutState.setWorkoutId(workout.getId());
            workoutState.setTitle(workout.getTitle());
            workoutState.setDuration(workout.getDuration());
            description.setText(workout.getDescription());
        } else {
            description_toggle.setEnabled(false);
            description_toggle.setVisibility(View.GONE);
        }
        progress.setVisibility(View.GONE);
        // The adapter is created in onCreate, so this call depends on onCreate having run.
        adapter.setMetas(workout.getMetadata());
        // Worked example with a duration of 1830: 1830/60 = 30.5 rounds to 31 for the minutes
        // text, and 1830*0.11 = 201.3 rounds to 201 for calories.
        duration.setText(getString(R.string.minutation, Math.round(workout.getDuration() / 60f)));
        calories.setText(getString(R.string.caloriation, Math.round(workout.getDuration() * 0.11f)));
        timber.log.Timber.d("Workout object is %s", workout);

        workout.getWorkoutVideo();
    }

    @Override public final int getContentLayout() {
        return R.layout.activity_workout_detail;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsActivity");
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setTitle(getString(R.string.workout_details));

        tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);

        // The adapter starts empty and shows nothing until showWorkout passes it metadata.
        adapter = new WorkoutDetailsListAdapter(getResources());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (!"workout_coach".equals(workoutState.getType())) {
                    NavUtils.navigateUpFromSameTask(this);
                } else {
                    // Coach workouts go to the dashboard's coach tab instead of the declared
                    // parent.
                    DashboardActivity.startWithTab(this, R.id.navigation_workout_coach);
                }
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsActivity");
        super.onResume();
        if (getIntent() != null) {
            // Read on every resume, so the state is reset from the intent and earlier changes from
            // showWorkout are replaced until the presenter answers again.
            workoutState = getIntent().getParcelableExtra("extra_workout_state");
            timber.log.Timber.d("onResume(workoutState=%s)", workoutState);
            getPresenter().getWorkout(workoutState);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(workoutState.getTitle());
            }
            toolbar.setTitle(workoutState.getTitle());
        }

        recyclerView.scrollTo(0, 0);

        // A state with no type is treated as a regular list workout, so the analytics calls below
        // always get a type.
        if (workoutState.getType() == null) {
            workoutState.setType("workout_list_workout");
        }

        AnalyticsTracker.getInstance()
                .trackEvent(workoutState.getType(), new String[]{"detail_page=page_view",
                        "id=" + workoutState.getWorkoutId()});
        AnalyticsTracker.getInstance().trackWorkoutDetails(workoutState);
    }

    @Override public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsActivity");
        super.onStart();
    }
}
