/*
 * Links views from the activity's layout to fields of WorkoutStreakFirstOfDayActivity and hooks
 * three click targets to its methods; unbind undoes all of it. Fields looked up with findViewById
 * are optional and hold null when the view is absent. The three click targets use findRequiredView
 * and must exist. Views with listeners are kept in fields so unbind can detach their listeners.
 */
package com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;
import com.lorbetra.welvolor.ui.views.playbacks.MaterialPlaybackCalendarView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class WorkoutStreakFirstOfDayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  private WorkoutStreakFirstOfDayActivity target;

  private View shareBtnView;

  private View collectGreenDotView;

  private View nextView;

  public WorkoutStreakFirstOfDayActivity_ViewBinding(WorkoutStreakFirstOfDayActivity target) {
    // Searches from the window's decor view, so lookups cover the whole activity layout. If it
    // runs before the layout is set, the optional fields stay null and the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public WorkoutStreakFirstOfDayActivity_ViewBinding(final WorkoutStreakFirstOfDayActivity target,
      View source) {
    // Base bindings run first, so inherited fields are set before any of this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    // The field calendar is bound to the view with id calendar2; because the lookup is optional, a
    // layout without that view leaves calendar null.
    target.calendar = Utils.castView(source.findViewById(R.id.calendar2), R.id.calendar2, "field 'calendar'", MaterialPlaybackCalendarView.class);
    target.longestStreakDays = Utils.castView(source.findViewById(R.id.longestStreakDays), R.id.longestStreakDays, "field 'longestStreakDays'", TextView.class);
    target.currentStreakDays = Utils.castView(source.findViewById(R.id.currentStreakDays), R.id.currentStreakDays, "field 'currentStreakDays'", TextView.class);
    target.greenButton = Utils.castView(source.findViewById(R.id.workout_streak_animation_view), R.id.workout_streak_animation_view, "field 'greenButton'", ImageView.class);
    target.layoutCalendar = Utils.castView(source.findViewById(R.id.layout_calendar), R.id.layout_calendar, "field 'layoutCalendar'", NestedScrollView.class);
    target.layoutStreaks = Utils.castView(source.findViewById(R.id.layout_streaks), R.id.layout_streaks, "field 'layoutStreaks'", ConstraintLayout.class);
    // Required lookup, because a listener must be attached; a missing view throws with this
    // description.
    view = Utils.findRequiredView(source, R.id.workout_streak_share_btn, "method 'shareCalendar'");
    target.shareBtn = Utils.castView(view, R.id.workout_streak_share_btn, "field 'shareBtn'", Button.class);
    shareBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls shareCalendar only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareCalendar();
      }
    });
    target.minutesValue = Utils.castView(source.findViewById(R.id.workout_streak_minutes_value), R.id.workout_streak_minutes_value, "field 'minutesValue'", TextView.class);
    target.caloriesValue = Utils.castView(source.findViewById(R.id.workout_streak_calories_value), R.id.workout_streak_calories_value, "field 'caloriesValue'", TextView.class);
    target.minCalContainer = Utils.castView(source.findViewById(R.id.workout_streak_min_cal_container), R.id.workout_streak_min_cal_container, "field 'minCalContainer'", ConstraintLayout.class);
    target.calendarBtnContainer = Utils.castView(source.findViewById(R.id.calendar_button_container), R.id.calendar_button_container, "field 'calendarBtnContainer'", ConstraintLayout.class);
    target.confettiView = Utils.castView(source.findViewById(R.id.confetti_view), R.id.confetti_view, "field 'confettiView'", KonfettiView.class);
    view = Utils.findRequiredView(source, R.id.rltv_collect_green_dot, "method 'clickCollect'");
    collectGreenDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other two handlers, this one passes the clicked view to the activity.
        target.clickCollect(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.workout_streak_next, "method 'onNextClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkoutStreakFirstOfDayActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar = null;
    target.longestStreakDays = null;
    target.currentStreakDays = null;
    target.greenButton = null;
    target.layoutCalendar = null;
    target.layoutStreaks = null;
    target.shareBtn = null;
    target.minutesValue = null;
    target.caloriesValue = null;
    target.minCalContainer = null;
    target.calendarBtnContainer = null;
    target.confettiView = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the released activity.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    collectGreenDotView.setOnClickListener(null);
    collectGreenDotView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // Base bindings are cleared last, in the reverse order of construction.
    super.unbind();
  }
}
