/*
 * Shows the end-of-program screen. When the presenter calls showCoach or showCoachV2, it fills in
 * a title, a count of plans and a large image. Its two buttons either draft an email to support or
 * hand control to the dashboard's program selection. The other overridden CoachView callbacks do
 * nothing, so presenter updates meant for other tabs leave this screen unchanged. The matching
 * _ViewBinding class binds the views from fragment_coach_finished_content and wires the two click
 * handlers.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import com.lorbetra.welvolor.ui.dashboard.DashboardComponent;
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import android.content.Intent;
import android.util.Pair;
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
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.ui.BaseFragment;

public class CoachFinishedFragment extends BaseFragment<CoachPresenter> implements
        CoachView {

  @BindView(R.id.coach_finished_image)
  ImageView image;
  @BindView(R.id.coach_finished_name)
  TextView name;
  /**
   * Receives the plan count formatted through R.string.programs, not a time value.
   */
  @BindView(R.id.duration)
  TextView duration;

  public static BaseFragment newInstance() {
    return new CoachFinishedFragment();
  }

  @Override
  public final String getLogTag() {
    return "CoachFinishedFragment";
  }

  @Override
  public final int getContentLayout() {
    return R.layout.fragment_coach_finished_content;
  }

  @Override
  public final void inject(ActivityComponent activityComponent) {
    activityComponent.inject(this);
  }

  @OnClick(R.id.coach_finished_message)
  public void doClickMessage() {
    timber.log.Timber.d("doClickMessage()");
    // ACTION_SEND with an HTML type lets the user choose any app that accepts shared text.
    // EXTRA_EMAIL must be a String array, so the support address goes in a one-element array.
    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    emailIntent.setType("text/html");
    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.support_email)});
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.finished_coach_email_subject));
    // The two leading newlines put empty lines ahead of the preset message text.
    emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n"+getString(R.string.finished_coach_email_message));
    getContext().startActivity(emailIntent);
  }

  @OnClick(R.id.coach_finished_continue)
  public void doClickContinue() {
    timber.log.Timber.d("doClickContinue()");
    // Program selection goes through the dashboard presenter, not through this fragment's own
    // CoachPresenter.
    getDashboardComponent().openProgramSelection();
  }

  /**
   * This screen binds no calendar, schedule or workout views, so these callbacks are accepted and
   * ignored.
   */
  @Override
  public final void onDaySelected(CalendarDay day) {
    // do nothing
  }

  @Override
  public final void onDayDeselected(CalendarDay day) {
    // do nothing
  }

  @Override
  public final void onDateRangeChanged(Pair<CalendarDay, CalendarDay> range) {
    // do nothing
  }

  @Override
  public final void onSchedulesLoaded(WorkoutSchedule[] schedule) {
    // do nothing
  }

  @Override
  public final void onScheduleLoaded(WorkoutSchedule schedule, ProgramInfo currentProgram) {
    // do nothing
  }

  @Override
  public final void onWorkoutStateChanged(WorkoutState workoutState) {
    // do nothing
  }

  @Override
  public final void onBonusesLoaded(WorkoutBonus[] bonuses) {
    // do nothing
  }

  @Override
  public final void onRefreshed() {
    // do nothing
  }

  @Override
  public final void hideLoading() {
    // do nothing
  }

  @Override
  public final void showCoach(Coach coach) {
    // A null coach leaves the views showing whatever they showed before. The plan count is the
    // length of getPlans; for example, three plans format R.string.programs with 3.
    if (coach != null) {
      name.setText(coach.getTitle());
      duration.setText(getString(R.string.programs, coach.getPlans().length));
      // fit() scales the download to the ImageView's measured size, so Picasso waits until the
      // view has been laid out before it loads.
      com.squareup.picasso.Picasso.get()
          .load(coach.getImage().getLargeUrl())
          .fit()
          .into(image);
    }
  }

  @Override
  public final void displaySalesConfiguration(String configName, String selection,
      SalesComponentConfiguration.ConfigurationItem[] items) {
    // do nothing
  }

  @Override
  public final void showCoachV2(CoachV2 coach) {
    // CoachV2 takes its title, plan count and image from the nested program, so a coach without a
    // program is skipped just like a null one.
    if (coach != null && coach.getProgram() != null) {
      name.setText(coach.getProgram().getTitle());
      duration.setText(getString(R.string.programs, coach.getProgram().getPlan().length));
      com.squareup.picasso.Picasso.get()
          .load(coach.getProgram().getImage().getLargeUrl())
          .fit()
          .into(image);
    }
  }

  /** The dashboard screen's presenter, which its tabs share. */
  private DashboardComponent getDashboardComponent() {
    // requireActivity throws IllegalStateException when the fragment is detached, and the cast
    // fails under any host other than DashboardActivity.
    return ((DashboardActivity) requireActivity()).getPresenter();
  }
}
