/*
 * After the base binding runs, this binds CoachScheduleActivity's five views: toolbar, list,
 * header image and the two header texts. On unbind it nulls them before calling the base unbind.
 * Each lookup is required and checked against its view class, so a missing id or the wrong view
 * type fails at bind time. The one-argument constructor binds against the whole window's decor
 * view.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class CoachScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind knows whose fields to clear. It is set to null by the first unbind.
   */
  private CoachScheduleActivity target;

  @UiThread
  public CoachScheduleActivity_ViewBinding(CoachScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachScheduleActivity_ViewBinding(CoachScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbarImage = Utils.findRequiredViewAsType(source, R.id.im_toolbar, "field 'toolbarImage'", ImageView.class);
    target.toolbarTextWeeks = Utils.findRequiredViewAsType(source, R.id.text_weeks, "field 'toolbarTextWeeks'", TextView.class);
    target.toolbarTextProgram = Utils.findRequiredViewAsType(source, R.id.text_program, "field 'toolbarTextProgram'", TextView.class);
  }

  @Override
  public final void unbind() {
    CoachScheduleActivity target = this.target;
    // A repeated unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.toolbarImage = null;
    target.toolbarTextWeeks = null;
    target.toolbarTextProgram = null;

    // The base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
