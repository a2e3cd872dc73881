/*
 * Attaches a PlaybackCalendarView to the views in its layout by resolving fixed resource ids and
 * storing them as three arrays on the target, and clears those arrays again in unbind. The
 * constructor does all lookups on the UI thread, and unbind is allowed once after that. The lookup
 * order decides which index each view receives in the target's weekViews, dayViews and
 * streakLayouts.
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

public class PlaybackCalendarView_ViewBinding implements Unbinder {
  /**
   * The view being bound; it is non-null from construction until unbind, and null afterwards.
   */
  private PlaybackCalendarView target;

  @UiThread
  public PlaybackCalendarView_ViewBinding(PlaybackCalendarView target) {
    // Searches the target itself for the ids, which requires them to be inside the target's own
    // view hierarchy.
    this(target, target);
  }

  @UiThread
  public PlaybackCalendarView_ViewBinding(PlaybackCalendarView target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws from findRequiredViewAsType instead of
    // yielding null, so this array always holds 7 views: week_1 at index 0 through week_7 at index
    // 6.
    target.weekViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.week_1, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_2, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_3, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_4, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_5, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_6, "field 'weekViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.week_7, "field 'weekViews'", TextView.class));
    // Binds the 35 day cells in id order, so index i holds day_(i+1), for example index 0 holds
    // day_1 and index 34 holds day_35; 35 is 5 × 7.
    target.dayViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.day_1, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_2, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_3, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_4, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_5, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_6, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_7, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_8, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_9, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_10, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_11, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_12, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_13, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_14, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_15, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_16, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_17, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_18, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_19, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_20, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_21, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_22, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_23, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_24, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_25, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_26, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_27, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_28, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_29, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_30, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_31, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_32, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_33, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_34, "field 'dayViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.day_35, "field 'dayViews'", TextView.class));
    // Binds five FrameLayouts at indexes 0 to 4, matching layout_streak_week_1 to
    // layout_streak_week_5; a lookup failure throws here.
    target.streakLayouts = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.layout_streak_week_1, "field 'streakLayouts'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_streak_week_2, "field 'streakLayouts'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_streak_week_3, "field 'streakLayouts'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_streak_week_4, "field 'streakLayouts'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_streak_week_5, "field 'streakLayouts'", FrameLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaybackCalendarView target = this.target;
    // Because the first unbind nulls this.target, any later call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referring to the view.
    this.target = null;

    // After these assignments the view's arrays are null, so any code in it that reads them after
    // unbind must expect that.
    target.weekViews = null;
    target.dayViews = null;
    target.streakLayouts = null;
  }
}
