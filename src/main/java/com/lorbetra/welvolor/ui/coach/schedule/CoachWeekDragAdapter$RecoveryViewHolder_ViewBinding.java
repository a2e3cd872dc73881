/*
 * Fills and clears the five bound views of a RecoveryViewHolder: layout, day, date, the today
 * label and the drag handle.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class CoachWeekDragAdapter$RecoveryViewHolder_ViewBinding implements Unbinder {
  private CoachWeekDragAdapter$RecoveryViewHolder target;

  /**
   * Runs inside ButterKnife.bind before the holder reads layout's background, so layout is already
   * set when that cast runs. A missing id or a view of the wrong type throws here.
   */
  @UiThread
  public CoachWeekDragAdapter$RecoveryViewHolder_ViewBinding(CoachWeekDragAdapter$RecoveryViewHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.drag = Utils.findRequiredViewAsType(source, R.id.drag, "field 'drag'", ImageView.class);
  }

  /**
   * Drops the target reference before nulling the fields, so a second call throws
   * IllegalStateException. After unbind, the holder's view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public final void unbind() {
    CoachWeekDragAdapter$RecoveryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.day = null;
    target.date = null;
    target.today = null;
    target.drag = null;
  }
}
