/*
 * Shows a prompt to choose a program. Once the view exists, it loads a fixed drawable into the
 * toolbar image, and its button passes control to the dashboard presenter's program selection.
 * Each CoachView callback it overrides is a no-op, so no coach, schedule or sales data reaches
 * this screen.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import com.lorbetra.welvolor.ui.dashboard.DashboardComponent;
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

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

public class CoachSelectFragment extends BaseFragment<CoachPresenter> implements
        CoachView {

  public static BaseFragment newInstance() {
    return new CoachSelectFragment();
  }

  @Override
  public final String getLogTag() {
    return "CoachSelectFragment";
  }

  @Override
  public final int getContentLayout() {
    return R.layout.fragment_coach_select;
  }

  @Override
  public final void inject(ActivityComponent activityComponent) {
    activityComponent.inject(this);
  }

  /**
   * Must be bound by the time onViewCreated loads the drawable into it.
   */
  @BindView(R.id.toolbar_image)
  ImageView toolbarImage;

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Picasso loads the local drawable resource asynchronously and without resizing it.
    com.squareup.picasso.Picasso.get()
            .load(R.drawable.ic_finished_text_box)
            .into(toolbarImage);
  }

  @OnClick(R.id.button_select_program)
  public void doClickSelectProgram() {
    timber.log.Timber.d("doClickSelectProgram()");
    // Selection opens through the dashboard presenter rather than this fragment's CoachPresenter.
    getDashboardComponent().openProgramSelection();
  }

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
    // do nothing
  }

  @Override
  public final void showCoachV2(CoachV2 coach) {
    // do nothing
  }

  @Override
  public final void displaySalesConfiguration(String configName, String selection,
      SalesComponentConfiguration.ConfigurationItem[] items) {
    // do nothing
  }

  /** The dashboard screen's presenter, which its tabs share. */
  private DashboardComponent getDashboardComponent() {
    // requireActivity throws IllegalStateException when the fragment is detached, and the cast
    // fails if the host is not a DashboardActivity, so call this only while the fragment is
    // attached to the dashboard.
    return ((DashboardActivity) requireActivity()).getPresenter();
  }
}
