/*
 * Fills and clears the toolbar and list fields of the week screen, on top of the base activity
 * binding. The one-argument constructor searches the window's whole decor view. unbind sets this
 * class's fields to null before letting the base class clear its own, and it throws on a second
 * call.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class CoachScheduleWeekActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CoachScheduleWeekActivity target;

  @UiThread
  public CoachScheduleWeekActivity_ViewBinding(CoachScheduleWeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachScheduleWeekActivity_ViewBinding(CoachScheduleWeekActivity target, View source) {
    // Java requires super to run first, so the base fields are bound before these two.
    super(target, source);

    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    CoachScheduleWeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    super.unbind();
  }
}
