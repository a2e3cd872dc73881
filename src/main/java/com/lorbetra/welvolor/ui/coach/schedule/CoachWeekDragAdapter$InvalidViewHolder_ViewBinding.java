/*
 * Fills and clears the day and date fields of an InvalidViewHolder; ButterKnife.bind finds this
 * class by the holder's class name with _ViewBinding appended.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class CoachWeekDragAdapter$InvalidViewHolder_ViewBinding implements Unbinder {
  private CoachWeekDragAdapter$InvalidViewHolder target;

  /**
   * Each lookup throws if the view with that id is missing or is not a TextView.
   */
  @UiThread
  public CoachWeekDragAdapter$InvalidViewHolder_ViewBinding(CoachWeekDragAdapter$InvalidViewHolder target,
      View source) {
    this.target = target;

    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  /**
   * Clears target before the fields, so a second unbind throws instead of running twice.
   */
  @Override
  @CallSuper
  public final void unbind() {
    CoachWeekDragAdapter$InvalidViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.date = null;
  }
}
