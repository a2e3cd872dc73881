/*
 * Shows the user's current coaching program: showCoach fills the toolbar, the progress text, the
 * active week's plan with its description split into short and long parts, the header image and
 * the week adapter, and fades a week-completed message in or out. A one-second Rx interval is
 * built in onViewCreated, subscribed in onResume and dropped in onPause, and it drives
 * updateCountdown, which writes the time left until the program end into four views. Taps on the
 * week list open workout details for the workout id and title kept from the last showCoach.
 * Several other view callbacks have empty bodies.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.di.modules.UserModule;
import com.lorbetra.welvolor.model.program.Coach;
import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.model.util.SalesComponentConfiguration;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.ui.BaseFragment;
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsActivity;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class CoachV1Fragment extends BaseFragment<CoachPresenter> implements CoachView {

	@BindView(R.id.app_bar)
	AppBarLayout appBar;
	@BindView(R.id.collapsing_toolbar)
	CollapsingToolbarLayout collapsingToolbar;
	@BindView(R.id.toolbar_image)
	ImageView toolbarImage;
	@BindView(R.id.scroll_view)
	NestedScrollView scrollView;
	@BindView(R.id.text_week_completed)
	TextView textWeekCompleted;
	@BindView(R.id.text_plan_title)
	TextView textPlanTitle;
	@BindView(R.id.text_plan_description)
	TextView textPlanDescription;
	@BindView(R.id.text_plan_description_long)
	TextView textPlanDescriptionLong;
	@BindView(R.id.text_weekly_progress)
	TextView textWeeklyProgress;
	@BindView(R.id.text_program_name)
	TextView textProgramName;
	@BindView(R.id.button_readmore)
	Button buttonReadMore;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	/**
	 * The order is days, hours, minutes, seconds, and updateCountdown relies on it when it writes
	 * its values in reverse.
	 */
	@BindViews({R.id.days, R.id.hours, R.id.minutes, R.id.seconds})
	TextView[] countdown;

	/**
	 * Used if a week item is tapped before showCoach runs; showCoach replaces it with the coach
	 * title.
	 */
	String title = "Coach Workout";
	/**
	 * Read when a tap arrives, so the tap opens the id from the latest coach shown; it is 0 until
	 * showCoach runs.
	 */
	private long nextWorkoutId;

	/**
	 * Created in onViewCreated and only subscribed in onResume, which the fragment lifecycle runs
	 * later.
	 */
	private rx.Observable<Long> countdownTicker = null;
	private rx.Subscription countdownSubscription = null;
	/**
	 * Epoch millis of the program end, or -1, in which case updateCountdown leaves the countdown
	 * views untouched.
	 */
	private long targetTimeMillis = -1;

	private CoachV1WeekAdapter weekAdapter = new CoachV1WeekAdapter();

	public static BaseFragment newInstance() {
		return new CoachV1Fragment();
	}

	@Override public void inject(ActivityComponent activityComponent) {
		activityComponent.inject(this);
	}

	@Override public String getLogTag() {
		return "CoachDetailsActivity";
	}

	@Override public void onSchedulesLoaded(WorkoutSchedule[] programInfoSchedules) {
		// Not implemented
	}

	@Override public void onBonusesLoaded(WorkoutBonus[] bonuses) {
		// Not implemented
	}

	@Override public void onScheduleLoaded(WorkoutSchedule schedule, ProgramInfo programInfo) {
		// Not implemented
	}

	@Override public void showCoachV2(CoachV2 coach) {
		// Not implemented
	}

	@Override public void showCoach(Coach coach) {

		// Update toolbar
		final User user = UserModule.provideUser();
		collapsingToolbar.setTitle(coach.getTitle());
		this.title = coach.getTitle();
		this.nextWorkoutId = coach.getNextWorkout();
		// The countdown runs to the program's end; without an end date it stays empty.
		this.targetTimeMillis = coach.getProgramEnd() != null ? coach.getProgramEnd().getTime() : -1;

		// currentWeek is treated as 1-based, since plans and weeklyProgress are indexed with
		// currentWeek - 1.
		final int currentWeek = coach.getCurrentWeek();
		final int[] weeklyProgress = coach.getProgress();

		this.textWeeklyProgress.setText(getString(R.string.program_progress_template, currentWeek, coach.getPlans().length));
		this.textProgramName.setText(coach.getTitle());

		// DEBUG
		for (int i = 0; i < weeklyProgress.length; i++) {
			timber.log.Timber.d("week %d = %d", i, weeklyProgress[i]);
		}

		// Active plan
		ProgramInfo.Plan activePlan = coach.getPlans()[currentWeek < coach.getPlans().length ? currentWeek - 1 : coach.getPlans().length - 1];
		this.textPlanTitle.setText(activePlan.getTitle());
		// Cuts at the first "\r\n" but never before character 100, and never past the length. In a
		// 250-char text with the break at 40 the cut is 100, and with the break at 150 it is 150.
		// With no break the cut is min(length, 100), so a 60-char text goes whole into the short
		// view and leaves the long view empty.
		int cutDescription = Math.min(activePlan.getDescription().length(), Math.max(100, activePlan.getDescription().indexOf("\r\n", Math.max(0, activePlan.getDescription().indexOf("\r\n")))));
		this.textPlanDescription.setText(activePlan.getDescription().substring(0, cutDescription));
		this.textPlanDescriptionLong.setText(activePlan.getDescription().substring(cutDescription));

		// Load the header image
		com.squareup.picasso.Picasso.get().load(coach.getImage().getLargeUrl()).fit().into(toolbarImage);

		// The adapter's week count comes from the user's weekly workout days, not from the plan.
		this.weekAdapter.setWeekCount(user.getWeeklyWorkoutDays());
		this.weekAdapter.setWorkoutName(coach.getTitle());
		this.weekAdapter.setCurrentPosition(coach.getWeekProgress(currentWeek - 1));

		// Display the week completed message
		if (this.textWeekCompleted.getVisibility() == View.GONE && weeklyProgress[currentWeek - 1] >= user.getWeeklyWorkoutDays()) {
			// The view is made visible as the fade starts so the rising alpha can be seen.
			this.textWeekCompleted.animate().alpha(1.0f).setDuration(400L).setListener(new android.animation.AnimatorListenerAdapter() {
				@Override public void onAnimationStart(android.animation.Animator animation) { textWeekCompleted.setVisibility(View.VISIBLE); }
			}).start();
		}

		// Hide the week completed message
		if (this.textWeekCompleted.getVisibility() == View.VISIBLE && user.getWeeklyWorkoutDays() > weeklyProgress[currentWeek - 1]) {
			// Visibility becomes GONE only when the fade ends, so the text fades out before it
			// stops taking layout space.
			this.textWeekCompleted.animate().alpha(0.0f).setDuration(400L).setListener(new android.animation.AnimatorListenerAdapter() {
				@Override public void onAnimationEnd(android.animation.Animator animation) { textWeekCompleted.setVisibility(View.GONE); }
			}).start();
		}

	}

	@Override public int getContentLayout() {
		return R.layout.fragment_coach_v1;
	}

	@Override public void showError() {
		// No error behavior
	}

	@Override public void displaySalesConfiguration(String text, String buttonText, SalesComponentConfiguration.ConfigurationItem[] configurations) {
		// No sales config behavior
	}

	@Override public void showEmpty() {
		// Never show empty
	}

	@Override public void onDaySelected(CalendarDay date) {
	}

	@Override public void onDayDeselected(CalendarDay date) {
	}

	@Override public void onDateRangeChanged(Pair<CalendarDay, CalendarDay> dates) {
	}

	static final void doNothing() {
	}

	@Override public void onWorkoutStateChanged(WorkoutState workoutState) {
		AnalyticsTracker.getInstance().trackEvent("coach_workout", "page view=" + workoutState.getWorkoutId());
		WorkoutDetailsActivity.start(getContext(), workoutState);
	}

	/**
	 * Runs on the main thread on each tick. A negative remaining time is clamped to zero, so a
	 * past end date shows all zeros.
	 */
	final void updateCountdown() {
		if (this.targetTimeMillis > -1) {
			final Calendar now = Calendar.getInstance();
			long timeForwardMillis = this.targetTimeMillis - now.getTimeInMillis();
			if (timeForwardMillis < 0) {
				timeForwardMillis = 0;
			}

			// t holds seconds, minutes, hours, days; the views are filled from the last one backwards
			long[] t = new long[4];
			// Example: 93,784,000 ms left gives t = {4, 3, 2, 1}, so days shows 1, hours 2,
			// minutes 3 and seconds 4.
			t[3] = TimeUnit.MILLISECONDS.toDays(timeForwardMillis);
			t[2] = TimeUnit.MILLISECONDS.toHours(timeForwardMillis - TimeUnit.DAYS.toMillis(t[3]));
			t[1] = TimeUnit.MILLISECONDS.toMinutes(timeForwardMillis - TimeUnit.DAYS.toMillis(t[3]) - TimeUnit.HOURS.toMillis(t[2]));
			t[0] = TimeUnit.MILLISECONDS.toSeconds(timeForwardMillis - TimeUnit.DAYS.toMillis(t[3]) - TimeUnit.HOURS.toMillis(t[2]) - TimeUnit.MINUTES.toMillis(t[1]));

			for (int i = 0; i < countdown.length; i++) {
				this.countdown[this.countdown.length - 1 - i].setText(String.valueOf(t[i]));
			}
		}
	}

	@OnClick(R.id.button_readmore) public void onClickReadMore() {
		timber.log.Timber.d("doClickReadMore()");
		AnalyticsTracker.getInstance().trackEvent("coach", "button=read_more");
		// The long text appears at once while the button fades over 400 ms and then becomes GONE,
		// so it no longer takes space.
		this.textPlanDescriptionLong.setVisibility(View.VISIBLE);
		this.buttonReadMore.animate().alpha(0.0f).setDuration(400L).setListener(new android.animation.AnimatorListenerAdapter() {
			@Override public void onAnimationEnd(android.animation.Animator animation) { buttonReadMore.setVisibility(View.GONE); }
		}).start();
	}

	@Override public void onPause() {
		super.onPause();
		// Stops ticks while paused; clearing the field lets the next onResume start a fresh
		// subscription.
		if (this.countdownSubscription != null && !this.countdownSubscription.isUnsubscribed()) {
			this.countdownSubscription.unsubscribe();
		}
		this.countdownSubscription = null;
	}

	@Override public void onResume() {
		super.onResume();

		// The interval emits at once and then every second. Updates are moved to the main thread
		// because they touch views, and errors are only logged.
		this.countdownSubscription = this.countdownTicker.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.computation()).subscribe(tick -> updateCountdown(),
				error -> timber.log.Timber.e(error, "countdown"));
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(weekAdapter);

		// Nothing ticks until onResume subscribes to this.
		countdownTicker = rx.Observable.interval(0L, 1L, TimeUnit.SECONDS);
		// Every item-type emission opens details for the stored next workout. The emitted type is
		// ignored, and nextWorkoutId and title are read when the emission arrives.
		addSubscription(this.weekAdapter.observeItemTypes().subscribeOn(rx.schedulers.Schedulers.computation()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
				type -> onWorkoutStateChanged(new WorkoutState(nextWorkoutId, title)), error -> timber.log.Timber.e(error, "observeItemTypes")));
	}
}
