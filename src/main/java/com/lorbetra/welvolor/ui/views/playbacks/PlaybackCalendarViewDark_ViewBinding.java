/*
 * Connects a PlaybackCalendarViewDark to the views in its layout by looking up fixed resource ids
 * and storing them in three arrays on the target, then clears those arrays again in unbind.
 * Binding happens once in the constructor on the UI thread, and unbind may run only once after
 * that. The target's weekViews, dayViews and streakLayouts fields are state written by both steps.
 * The order of ids in each lookup fixes the array index each view gets.
 */
package com.lorbetra.welvolor.ui.views.playbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class PlaybackCalendarViewDark_ViewBinding implements Unbinder {
  /**
   * The bound view is set by the constructor and nulled by unbind, so null here means the bindings
   * were already cleared.
   */
  private PlaybackCalendarViewDark target;

  @UiThread
  public PlaybackCalendarViewDark_ViewBinding(PlaybackCalendarViewDark target) {
    // Uses the target itself as the root to search, so this form works only when every id lives
    // inside the target's own view tree.
    this(target, target);
  }

  @UiThread
  public PlaybackCalendarViewDark_ViewBinding(PlaybackCalendarViewDark target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field, rather than returning null,
    // when an id is missing or is not a TextView. The filtered array therefore always has 7
    // entries, with index 0 holding week_1 and index 6 holding week_7.
    target.weekViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.week_1, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_2, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_3, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_4, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_5, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_6, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_7, "field 'weekViews'", TextView.class));
    // Follows the same pattern for 35 day cells: dayViews[i] is the view with id day_(i+1), so
    // dayViews[0] is day_1 and dayViews[34] is day_35, and 35 is 5 × 7.
    target.dayViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.day_1, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_2, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_3, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_4, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_5, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_6, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_7, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_8, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_9, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_10, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_11, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_12, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_13, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_14, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_15, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_16, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_17, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_18, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_19, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_20, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_21, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_22, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_23, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_24, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_25, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_26, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_27, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_28, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_29, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_30, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_31, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_32, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_33, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_34, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_35, "field 'dayViews'", TextView.class));
    // Binds five FrameLayouts, indexed 0 to 4 for layout_streak_week_1 to layout_streak_week_5; a
    // missing id or a view of another type stops the binding here with an exception.
    target.streakLayouts = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.layout_streak_week_1, "field 'streakLayouts'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_streak_week_2, "field 'streakLayouts'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_streak_week_3, "field 'streakLayouts'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_streak_week_4, "field 'streakLayouts'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_streak_week_5, "field 'streakLayouts'", FrameLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaybackCalendarViewDark target = this.target;
    // A second unbind throws instead of clearing twice, because the first call already left
    // this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer refers to the view either.
    this.target = null;

    // Nulling the arrays lets the bound views be released; code in the target that reads these
    // fields after unbind gets null.
    target.weekViews = null;
    target.dayViews = null;
    target.streakLayouts = null;
  }
}
