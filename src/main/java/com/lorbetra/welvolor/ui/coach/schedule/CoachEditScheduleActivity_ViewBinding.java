/*
 * After the base binding runs, this fills CoachEditScheduleActivity's toolbar and recyclerView
 * from the layout; unbind nulls both before the base unbind. Both lookups are required and
 * type-checked, so a missing id or a view of the wrong class fails at bind time.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class CoachEditScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CoachEditScheduleActivity target;

  @UiThread
  public CoachEditScheduleActivity_ViewBinding(CoachEditScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachEditScheduleActivity_ViewBinding(CoachEditScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    CoachEditScheduleActivity target = this.target;
    // Clearing happens once; calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    super.unbind();
  }
}
