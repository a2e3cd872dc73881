/*
 * Shows the workouts and bonus sessions of a single program week and opens the screen that matches
 * a tapped row. The week number is read from the launching intent in onResume, while the coach
 * arrives through onCoachLoaded. Both call updateWeek, which does nothing until a coach is
 * present, so the list fills in whichever order the two happen. updateWeek hands the week's
 * schedules, bonuses and program bounds to the adapter. The three subscriptions made in onCreate
 * turn adapter clicks into history lookups, workout details or the recovery screen.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Pair;
import android.view.MenuItem;

import butterknife.BindView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.workout.WorkoutHistoryItem;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.ui.coach.CoachActivity;
import com.lorbetra.welvolor.ui.coach.recovery.CoachRecoveryActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachV2WeekAdapter;
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;

public class CoachScheduleWeekActivity extends CoachActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;

  /**
   * Created with the activity so that onCreate can attach it and subscribe to its click streams
   * before any data exists.
   */
  private CoachV2WeekAdapter adapter = new CoachV2WeekAdapter();
  CoachV2 coach;
  /**
   * Used only until a coach is loaded; updateWeek replaces it with the program's title.
   */
  String programTitle = "Coach";
  @Nullable Dialog dialog;
  /**
   * The 1-based week on screen; 1 is also the fallback when the intent lacks the extra.
   */
  long week = 1;
  long currentWeek = 1;

  /**
   * Handy helper for starting this activity.
   * @param context the calling context
   */
  public static void start(Context context, long week) {
    timber.log.Timber.d("startActivity(week=%s)", week);
    // The week travels as a long extra, which onResume reads back with 1 as the default.
    Intent intent = new Intent(context, CoachScheduleWeekActivity.class);
    intent.putExtra(EXTRA_WEEK, week);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleWeekActivity");
    super.onCreate(savedInstanceState);
    setSupportActionBar(toolbar);

    // The action bar can be null, so the up arrow is enabled only when one exists; its click
    // reaches onOptionsItemSelected as android.R.id.home.
    if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);

    // Clicked ids are looked up as history items. isNonNull drops lookups that found nothing
    // before openHistoryItem runs. Errors in all three streams are only logged.
    addSubscription(adapter.observeIdClicks()
        .flatMap(this::findHistoryItem)
        .subscribeOn(rx.schedulers.Schedulers.computation())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .filter(CoachScheduleWeekActivity::isNonNull)
        .subscribe(this::openHistoryItem, CoachScheduleWeekActivity::logError));

    // Results are delivered on the main thread, so openWorkout starts the details screen from the
    // UI thread.
    addSubscription(adapter.onClickWorkoutObservable()
        .subscribeOn(rx.schedulers.Schedulers.computation())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::openWorkout, CoachScheduleWeekActivity::logError));

    // Every tapped day type goes to onTypeClicked, which acts only on type 1.
    addSubscription(adapter.observeTypeClicks()
        .subscribeOn(rx.schedulers.Schedulers.computation())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::onTypeClicked, CoachScheduleWeekActivity::logError));
  }

  private void updateWeek() {
    // Until onCoachLoaded has run this is a no-op, and the list keeps its previous contents.
    if (coach != null) {
      programTitle = coach.getProgram().getTitle();
      currentWeek = coach.getCurrentWeekInProgram();
      // The title string gets the displayed week and the program's week count, e.g. 3 and 12 for
      // the third week of a twelve-week program.
      toolbar.setTitle(getString(R.string.coach_schedule_week_title, week, coach.getWeekCount()));

      // The long week is cast to int for the lookup, and this uses getWeek rather than the clamped
      // range that the week list uses.
      Pair<CalendarDay, CalendarDay> weekRange = coach.getWeek((int)week);

      WorkoutSchedule[] workoutSchedules = coach.getWorkoutScheduleForRange(weekRange.first.getDate(), weekRange.second.getDate());
      // Runs synchronously over the array, stamping each schedule with the program title before
      // the adapter receives them.
      rx.observables.BlockingObservable.from(rx.Observable.from(workoutSchedules)).forEach(schedule -> schedule.setProgramTitle(programTitle));

      adapter.setWorkouts(workoutSchedules);
      adapter.setBonus(coach.getWorkoutBonusForRange(weekRange.first.getDate(), weekRange.second.getDate()));
      adapter.setStartDayOfProgram(CalendarDay.from(coach.getSubscriptionDate()));
      adapter.setEndDayOfProgram(CalendarDay.from(coach.getTerminationDate()));
      adapter.setCurrentWeek(weekRange);
      // Does a full refresh, because the rows, bonuses and program bounds all change together.
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void inject(ActivityComponent activityComponent) {
    activityComponent.inject(this);
  }

  @Override
  public final int getContentLayout() {
    return R.layout.activity_coach_edit_schedule;
  }

  @Override
  public final String getLogTag() {
    return "CoachScheduleWeekActivity";
  }

  @Override
  public final void onCoachLoaded(CoachV2 coach) {
    // Stores the coach and redraws at once, so a coach that arrives after onResume still fills the
    // list.
    super.onCoachLoaded(coach);
    this.coach = coach;
    updateWeek();
  }

  /** The user's finished workout that the clicked playback id belongs to, or null. */
  final rx.Observable<WorkoutHistoryItem> findHistoryItem(Long playbackId) {
    return getCoachStore().findHistoryItem(playbackId);
  }

  final void openHistoryItem(WorkoutHistoryItem item) {
    WorkoutDetailsDownloadsActivity.startActivity(this,
        new WorkoutState(item.getWorkoutId(), item.getTitle(), item.getWorkoutImage(), item.getDuration()));
  }

  final void openWorkout(WorkoutSchedule schedule) {
    // Unlike openHistoryItem, a scheduled workout is sent with no image and with the workout_coach
    // type.
    WorkoutState state = new WorkoutState(schedule.getWorkoutId(), schedule.getTitle(), null, schedule.getDuration());
    state.setType("workout_coach");
    WorkoutDetailsDownloadsActivity.startActivity(this, state);
  }

  /** 1 is a recovery day; the other types (3: a day outside the program) open nothing. */
  final void onTypeClicked(Integer type) {
    // The Integer is unboxed for this comparison, so the stream must never deliver null.
    if (type == 1) {
      CoachRecoveryActivity.start(this);
    }
  }

  /**
   * Just logging for unhandled errors
   * @param throwable Throwable
   */
  static final void logError(Throwable throwable) {
    timber.log.Timber.e(throwable, "Something went wrong");
  }

  static final void ignore() {}

  static final Boolean isNonNull(@Nullable WorkoutHistoryItem item) {
    return item != null;
  }

  static final Boolean matchesWorkout(WorkoutSchedule workout, WorkoutInfo info) {
    return info.getId() == workout.getWorkoutId();
  }

  private static final String EXTRA_WEEK = "extra_week";

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    // The up arrow behaves like Back; every other item goes to the base class.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        handled = true;
        break;
      default:
        handled = super.onOptionsItemSelected(item);
    }

    return handled;
  }

  @Override
  public void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleWeekActivity");
    super.onResume();
    // The extra is read again on every resume, so the week shown follows the launching intent.
    if (getIntent() != null && getIntent().getExtras() != null) {
      week = getIntent().getLongExtra(EXTRA_WEEK, 1);
      updateWeek();
    }
    DashboardUtils.setStatusBarColor(this, R.color.coach_status_bar);
    AnalyticsTracker.getInstance().track("coach_activity", new String[]{"screen=program_schedule_single_week", "interaction=page_view"});
  }

  @Override
  public void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleWeekActivity");
    super.onStart();
  }

}
