/*
 * Fills and clears the five view fields of the day row holder. The constructor checks each view's
 * type before assigning it. unbind sets all five fields to null once and throws on a repeat call.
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

public class CoachWeekDayDragAdapter$WorkoutViewHolder_ViewBinding implements Unbinder
{
  private CoachWeekDayDragAdapter$WorkoutViewHolder target;

  @UiThread
  public CoachWeekDayDragAdapter$WorkoutViewHolder_ViewBinding(
      CoachWeekDayDragAdapter$WorkoutViewHolder target, View source)
  {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.duration = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    // The view with the arrow id goes to status, and the view with the handle id goes to the field
    // named arrow.
    target.status = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.arrow, "field 'status'", ImageView.class);
    target.arrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.handle, "field 'arrow'", ImageView.class);
    target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind()
  {
    CoachWeekDayDragAdapter$WorkoutViewHolder target = this.target;
    // The saved target is cleared first, so a second unbind fails at this check.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.duration = null;
    target.status = null;
    target.arrow = null;
    target.root = null;
  }
}
