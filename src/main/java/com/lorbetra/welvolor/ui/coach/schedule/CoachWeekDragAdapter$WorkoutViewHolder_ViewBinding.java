/*
 * Fills and clears the six bound views of a WorkoutViewHolder, including the divider and the
 * nested RecyclerView.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class CoachWeekDragAdapter$WorkoutViewHolder_ViewBinding implements Unbinder {
  private CoachWeekDragAdapter$WorkoutViewHolder target;

  /**
   * Called from ButterKnife.bind in the holder's constructor, so these fields are set before the
   * constructor reads layout's background and configures recyclerView. Any missing id or wrong
   * view type throws here.
   */
  @UiThread
  public CoachWeekDragAdapter$WorkoutViewHolder_ViewBinding(CoachWeekDragAdapter$WorkoutViewHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // divider is looked up as a plain View with no type check, because the holder only changes its
    // background color.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
  }

  /**
   * A second call throws because target was already cleared; afterwards all six holder fields are
   * null.
   */
  @Override
  @CallSuper
  public final void unbind() {
    CoachWeekDragAdapter$WorkoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.day = null;
    target.date = null;
    target.divider = null;
    target.recyclerView = null;
    target.today = null;
  }
}
