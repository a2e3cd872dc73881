/*
 * Fills the day and date text fields of an invalid-day holder from its item view, and clears them
 * again on unbind.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorbetra.welvolor.R;

public class CoachV2WeekAdapter$InvalidViewHolder_ViewBinding implements Unbinder {
  private CoachV2WeekAdapter$InvalidViewHolder target;

  @UiThread
  public CoachV2WeekAdapter$InvalidViewHolder_ViewBinding(CoachV2WeekAdapter$InvalidViewHolder target, View source) {
    this.target = target;

    // Throws if either view is missing or is not a TextView, so a layout mismatch shows up when
    // the holder is created.
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    CoachV2WeekAdapter$InvalidViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.date = null;
  }
}
