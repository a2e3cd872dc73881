/*
 * Binds the bonus list screen's toolbar and RecyclerView into its fields and clears them again,
 * with the base binding handling the parent class's part.
 */
package com.lorbetra.welvolor.ui.workouts.bonus;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class WorkoutBonusListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkoutBonusListActivity target;

  @UiThread
  public WorkoutBonusListActivity_ViewBinding(WorkoutBonusListActivity target) {
    // With no root given, views are looked up in the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutBonusListActivity_ViewBinding(WorkoutBonusListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these ids fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.workoutList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'workoutList'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    WorkoutBonusListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.toolbar = null;
    target.workoutList = null;

    super.unbind();
  }
}
