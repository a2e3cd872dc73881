/*
 * Binds the activity's recyclerView field to its layout view and clears it again on unbind.
 */
package com.lorbetra.welvolor.ui.workouts.diary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class WorkoutDiaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkoutDiaryActivity target;

  public WorkoutDiaryActivity_ViewBinding(WorkoutDiaryActivity target) {
    // Uses the window's decor view as the root that is searched for view ids.
    this(target, target.getWindow().getDecorView());
  }

  public WorkoutDiaryActivity_ViewBinding(WorkoutDiaryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.recyclerView is absent or is not a RecyclerView, so a layout mismatch fails
    // at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkoutDiaryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
