/*
 * Fills and clears the view fields of a week row holder. The constructor looks up each id inside
 * the row and assigns the view to the matching field, failing if a view is absent or has the wrong
 * type. unbind sets those fields back to null and can run only once per binding.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import com.lorbetra.welvolor.R;

public class CoachScheduleAdapter$WeekViewHolder_ViewBinding implements Unbinder
{
  private CoachScheduleAdapter$WeekViewHolder target;

  @UiThread
  public CoachScheduleAdapter$WeekViewHolder_ViewBinding(CoachScheduleAdapter$WeekViewHolder target,
      View source)
  {
    this.target = target;

    target.today = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.weekName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.week_name, "field 'weekName'", TextView.class);
    target.weekRange = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.week_range, "field 'weekRange'", TextView.class);
    target.workouts = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.workouts, "field 'workouts'", TextView.class);
    target.layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // The view with the arrow id is stored in the field named status.
    target.status = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.arrow, "field 'status'", ImageView.class);
    // inner is kept as a plain View, so no type check is made on it.
    target.inner = butterknife.internal.Utils.findRequiredView(source, R.id.inner, "field 'inner'");
  }

  @Override
  @CallSuper
  public final void unbind()
  {
    CoachScheduleAdapter$WeekViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.today = null;
    target.weekName = null;
    target.weekRange = null;
    target.workouts = null;
    target.layout = null;
    target.status = null;
    target.inner = null;
  }
}
