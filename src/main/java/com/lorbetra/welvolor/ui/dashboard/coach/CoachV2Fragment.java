/*
 * Shows the coach screen for a program's current week: a header for today's workout or a recovery
 * day, a week progress line and a list of the week's entries. The CoachView methods either swap
 * the header's buttons and texts or forward dates, schedules and bonuses to the week adapter.
 * onViewCreated connects the adapter's click streams to the presenter and to other screens, and
 * onDestroyView drops those subscriptions. Every tracked event carries analyticsType, which the
 * most recent header call set.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.model.program.Coach;
import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.model.util.SalesComponentConfiguration;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutHistoryItem;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.ui.BaseFragment;
import com.lorbetra.welvolor.ui.coach.recovery.CoachRecoveryActivity;
import com.lorbetra.welvolor.ui.coach.schedule.CoachEditScheduleActivity;
import com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleActivity;
import com.lorbetra.welvolor.ui.coach.settings.CoachSettingsActivity;
import com.lorbetra.welvolor.ui.coach.tips.CoachTipsActivity;
import com.lorbetra.welvolor.ui.workouts.bonus.WorkoutBonusListActivity;
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;

public class CoachV2Fragment extends BaseFragment<CoachPresenter> implements CoachView {
    /**
     * Used as a filter predicate to drop history lookups that found no item.
     */
    static final Boolean isPresent(WorkoutHistoryItem item) {
        return item != null;
    }

    /**
     * Returns the base type and sets no arguments, so the fragment needs no bundle.
     */
    public static BaseFragment newInstance() {
        return new CoachV2Fragment();
    }

    /**
     * Added to each analytics event. showRecoveryDay and onScheduleLoaded switch it between the
     * recovery and workout values.
     */
    String analyticsType = "today_type=workout";
    /**
     * This flag and recoveryPageLogged alternate, so a page view is logged once per switch between
     * the workout and recovery headers, not on every repeated load.
     */
    private boolean workoutPageLogged;
    private boolean recoveryPageLogged;

    @BindView(R.id.text_week_progress)
    TextView textWeekProgress;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_duration)
    TextView toolbarDuration;
    @BindView(R.id.toolbar_todayis)
    TextView toolbarTodayIs;
    @BindView(R.id.toolbar_image)
    ImageView toolbarImage;
    @BindView(R.id.toolbar_image_check)
    ImageView toolbarImageCheck;

    @BindView(R.id.button_bonusworkout)
    Button buttonBonusWorkout;
    @BindView(R.id.button_view_workout)
    Button buttonViewWorkout;
    @BindView(R.id.button_about_recovery)
    Button buttonAboutRecovery;

    @BindView(R.id.text_top_hint)
    TextView textTopHint;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created with the fragment rather than with its view, so the same adapter and its data are
     * reattached when the view is recreated.
     */
    private CoachV2WeekAdapter weekAdapter = new CoachV2WeekAdapter();

    /**
     * Subscriptions to the adapter's click streams, held for the lifetime of the current view.
     */
    private final rx.subscriptions.CompositeSubscription viewSubscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    public final String getLogTag() {
        return "CoachV2Fragment";
    }

    @Override
    public final void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public final int getContentLayout() {
        return R.layout.fragment_coach_v2;
    }

    /**
     * Saved by onScheduleLoaded. Until then it is null, and the state built in doClickWorkoutView
     * has no title.
     */
    private WorkoutSchedule currentSchedule;
    /**
     * Set by showCoachV2 and used as the image of each workout state built here. It is null if
     * showCoachV2 has not run.
     */
    private String imageUrl;
    @Override
    public final void showCoach(Coach coach) {
    }

    @Override
    public final void showCoachV2(CoachV2 coach) {
        timber.log.Timber.d("setCurrentWeekPosition %d / %d", coach.getCurrentWeekInProgram(), coach.getWeekCount());
        textWeekProgress.setText(getString(R.string.coach_week_progress, coach.getCurrentWeekInProgram(), coach.getWeekCount()));

        // Prefers the portrait image and falls back to the photo image when there is none.
        if (coach.getProgram().getPortraitImage() != null) {
            imageUrl = coach.getProgram().getPortraitImage().getLargeUrl();
        } else {
            imageUrl = coach.getProgram().getPhotoImage().getLargeUrl();
        }
    }

    @Override
    public final void showRecoveryDay() {
        // Set before the analytics call so that the page view is tagged as recovery.
        analyticsType = "today_type=recovery";
        // Recovery uses a drawable resource rather than a loaded image, and shows the bonus and
        // about-recovery buttons in place of the view-workout button.
        toolbarImage.setImageResource(R.drawable.coach_recovery_header);
        toolbarTitle.setText(R.string.coach_recovery_day);
        buttonBonusWorkout.setVisibility(View.VISIBLE);
        buttonViewWorkout.setVisibility(View.GONE);
        buttonAboutRecovery.setVisibility(View.VISIBLE);
        textTopHint.setVisibility(View.GONE);
        toolbarImageCheck.setVisibility(View.GONE);
        toolbarDuration.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTodayIs.setVisibility(View.VISIBLE);

        if (!recoveryPageLogged) {
            AnalyticsTracker.getInstance().trackEvent("coach_activity",
                    new String[]{"screen=current_week", "interaction=page_view", analyticsType
                    });
            // Clearing the workout flag lets the next schedule load log its page view again.
            workoutPageLogged = false;
            recoveryPageLogged = true;
        }
    }

    final void startCoachV2Workout(WorkoutSchedule schedule) {
        timber.log.Timber.d("weekAdapter.subscribe().startCoachV2Workout(workout=%s)", schedule);
        // The title is the coach week title formatted with the schedule's program title, and the
        // image comes from showCoachV2.
        WorkoutState state = new WorkoutState(schedule);
        state.setTitle(getString(R.string.coach_week_title, schedule.getProgramTitle()));
        state.setType("workout_coach");
        state.setDownloadable(true);
        state.setHasDescription(false);
        state.setShareable(true);
        state.setImage(imageUrl);
        // Uses startWorkout with the schedule, whereas doClickWorkoutView calls viewWorkout with a
        // state built without one.
        getPresenter().startWorkout(state);
    }

    @Override
    public final void onScheduleLoaded(WorkoutSchedule workout, ProgramInfo program) {
        // Reset to the workout tag because an earlier recovery call may have changed it.
        analyticsType = "today_type=workout";

        currentSchedule = workout;
        // fit() sizes the loaded image to the toolbar image view and waits until that view has
        // been measured.
        com.squareup.picasso.Picasso.get()
                .load(program.getImage().getLargeUrl())
                .fit()
                .into(toolbarImage);

        // A playback id of 0 shows the duration, title, today label and view-workout button. Any
        // other id hides those and shows the bonus button, the top hint and the check mark.
        if (workout.getPlaybackId() == 0) {
            toolbarTitle.setText(R.string.coach_todays_workout);
            buttonBonusWorkout.setVisibility(View.GONE);
            buttonViewWorkout.setVisibility(View.VISIBLE);
            buttonAboutRecovery.setVisibility(View.GONE);
            textTopHint.setVisibility(View.GONE);
            toolbarImageCheck.setVisibility(View.GONE);
            toolbarDuration.setVisibility(View.VISIBLE);
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarTodayIs.setVisibility(View.VISIBLE);
        } else {
            toolbarTitle.setText(R.string.coach_todays_workout);
            buttonBonusWorkout.setVisibility(View.VISIBLE);
            buttonViewWorkout.setVisibility(View.GONE);
            buttonAboutRecovery.setVisibility(View.GONE);
            textTopHint.setText(R.string.coach_workout_done_hint);
            textTopHint.setVisibility(View.VISIBLE);
            toolbarImageCheck.setVisibility(View.VISIBLE);
            toolbarTodayIs.setVisibility(View.GONE);
            toolbarDuration.setVisibility(View.GONE);
            toolbarTitle.setVisibility(View.GONE);
        }

        // Clearing the recovery flag lets a later recovery day log its page view again.
        if (!workoutPageLogged) {
            AnalyticsTracker.getInstance().trackEvent("coach_activity",
                    new String[]{"screen=current_week", "interaction=page_view", analyticsType});
            workoutPageLogged = true;
            recoveryPageLogged = false;
        }
    }

    @Override
    public final void onWorkoutStateChanged(WorkoutState state) {
        // Each state change the presenter reports opens WorkoutDetailsDownloadsActivity for that
        // state.
        WorkoutDetailsDownloadsActivity.startActivity(getContext(), state);
    }

    /**
     * This method and the forwarders after it pass the program's dates, the current week, its
     * schedules and its bonuses to the week adapter unchanged.
     */
    @Override
    public final void setStartDayOfProgram(CalendarDay startDay) {
        weekAdapter.setStartDayOfProgram(startDay);
    }

    @Override
    public final void setEndDayOfProgram(CalendarDay endDay) {
        weekAdapter.setEndDayOfProgram(endDay);
    }

    @Override
    public final void onDateRangeChanged(Pair<CalendarDay, CalendarDay> currentWeek) {
        weekAdapter.setCurrentWeek(currentWeek);
    }

    @Override
    public final void onSchedulesLoaded(WorkoutSchedule[] currentWeek) {
        weekAdapter.setWorkouts(currentWeek);
    }

    @Override
    public final void onBonusesLoaded(WorkoutBonus[] weekBonus) {
        weekAdapter.setBonus(weekBonus);
    }

    @Override
    public final void onRefreshed() {
        // A full data-set change rebinds every row and gives up item animations.
        weekAdapter.notifyDataSetChanged();
    }

    @Override
    public final void displaySalesConfiguration(String id, String nextProgramId, SalesComponentConfiguration.ConfigurationItem[] config) {
    }

    /**
     * Each click handler logs a coach_activity event that names its button and is tagged with
     * analyticsType, then opens its screen with this fragment's context.
     */
    @OnClick(R.id.button_full_schedule)
    public void doClickViewSchedule() {
        timber.log.Timber.d("doClickViewSchedule()");
        AnalyticsTracker.getInstance().trackEvent("coach_activity",
                new String[]{"screen=current_week", "interaction=button_full_schedule", analyticsType
                });
        CoachScheduleActivity.start(getContext());
    }

    @OnClick(R.id.button_bonusworkout)
    public void doClickBonusWorkout() {
        timber.log.Timber.d("doClickBonusWorkout()");
        AnalyticsTracker.getInstance().trackEvent("coach_activity",
                new String[]{"screen=current_week", "interaction=button_bonus_workout", analyticsType
                });
        WorkoutBonusListActivity.start(getContext());
    }

    @OnClick(R.id.button_program_settings)
    public void doClickSettings() {
        timber.log.Timber.d("doClickSettings()");
        AnalyticsTracker.getInstance().trackEvent("coach_activity",
                new String[]{"screen=current_week", "interaction=button_program_settings", analyticsType
                });
        CoachSettingsActivity.start(getContext());
    }

    @OnClick(R.id.button_about_recovery)
    public void doClickAboutRecovery() {
        timber.log.Timber.d("doClickAboutRecovery()");
        AnalyticsTracker.getInstance().trackEvent("coach_activity",
                new String[]{"screen=current_week", "interaction=button_about_recovery", analyticsType
                });
        CoachRecoveryActivity.start(getContext());
    }

    @OnClick(R.id.button_edit_schedule)
    public void doClickEditSchedule() {
        timber.log.Timber.d("doClickEditSchedule()");
        AnalyticsTracker.getInstance().trackEvent("coach_activity",
                new String[]{"screen=current_week", "interaction=button_edit_schedule", analyticsType
                });
        CoachEditScheduleActivity.start(getContext());
    }

    @OnClick(R.id.button_view_workout)
    public void doClickWorkoutView() {
        timber.log.Timber.d("doClickWorkoutView()");
        AnalyticsTracker.getInstance().trackEvent("coach_activity",
                new String[]{"screen=current_week", "interaction=button_view_workout", analyticsType
                });
        // This state is built without a schedule. The title is set only once onScheduleLoaded has
        // stored one.
        WorkoutState state = new WorkoutState();
        if (currentSchedule != null) {
            String title = getString(R.string.coach_week_title,
                    currentSchedule.getProgramTitle());
            state.setTitle(title);
        }
        state.setType("workout_coach");
        state.setDownloadable(true);
        state.setHasDescription(false);
        state.setShareable(true);
        state.setImage(imageUrl);
        getPresenter().viewWorkout(state);
    }

    /**
     * The week progress text also serves as the way into the weekly tips screen.
     */
    @OnClick(R.id.text_week_progress)
    public void doClickTipOfWeek() {
        timber.log.Timber.d("doClickTipOfWeek()");
        AnalyticsTracker.getInstance().trackEvent("coach_activity",
                new String[]{"screen=current_week", "interaction=button_tips_of_week", analyticsType
                });
        CoachTipsActivity.start(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets up a vertical list with a divider whose color, margins and height come from
        // resources.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        RecyclerView.ItemDecoration divider = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.list_divider)
                .marginResId(R.dimen.list_divider_margin, R.dimen.list_divider_margin)
                .sizeResId(R.dimen.list_divider_height)
                .build();
        recyclerView.addItemDecoration(divider);
        // The adapter is attached before its click streams are subscribed. Each subscription below
        // is kept in viewSubscriptions and logs its error; in Rx an error ends that stream, so
        // further clicks of that kind go unhandled until the view is created again. The history
        // lookup in the first stream runs on a computation thread, and its result comes back to
        // the main thread before the workout opens.
        recyclerView.setAdapter(weekAdapter);
        // A played workout's or bonus's playback id is looked up in the user's history first;
        // an id the history lacks is dropped before the workout opens.
        viewSubscriptions.add(weekAdapter.observeIdClicks()
                .flatMap(playbackId -> getPresenter().findHistoryItem(playbackId))
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(CoachV2Fragment::isPresent)
                .subscribe(item -> getPresenter().viewWorkout(new WorkoutState(item.getWorkoutId(), item.getTitle(), item.getWorkoutImage(), item.getDuration())),
                        error -> timber.log.Timber.e(error, "observeIdClicks()")));

        // Workout row clicks reach startCoachV2Workout with no operators in between.
        viewSubscriptions.add(weekAdapter.onClickWorkoutObservable()
                .subscribe(this::startCoachV2Workout, error -> timber.log.Timber.e(error, "onClickWorkoutObservable()")));

        // Type clicks are handled on a computation thread. Only type 1 passes the filter and opens
        // the recovery screen; other types are ignored here.
        viewSubscriptions.add(weekAdapter
                .observeTypeClicks()
                .observeOn(rx.schedulers.Schedulers.computation())
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .filter(type -> type == 1)
                .subscribe(type -> CoachRecoveryActivity.start(getContext()), error -> timber.log.Timber.e(error, "observeTypeClicks()")));
    }

    @Override
    public void onDestroyView() {
        // clear(), rather than unsubscribe(), leaves the same final CompositeSubscription able to
        // accept the subscriptions added when the view is created again.
        viewSubscriptions.clear();
        super.onDestroyView();
    }
}
