/*
 * Fills a ColorViewHolder's six view fields from its inflated item view and nulls them on unbind.
 * ButterKnife.bind in the holder's constructor finds this class by its Outer$Inner_ViewBinding
 * name, so the class name and the (target, View) constructor must match what it looks up.
 */
package com.lorbetra.welvolor.ui.workouts.details;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class WorkoutDetailsListAdapter$ColorViewHolder_ViewBinding implements Unbinder {
  private WorkoutDetailsListAdapter.ColorViewHolder target;

  @UiThread
  public WorkoutDetailsListAdapter$ColorViewHolder_ViewBinding(WorkoutDetailsListAdapter.ColorViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the inflated workout_list_card_large row lacks the id or holds a
    // different view type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.inner = Utils.findRequiredViewAsType(source, R.id.inner, "field 'inner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    WorkoutDetailsListAdapter.ColorViewHolder target = this.target;
    // A second unbind throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.title = null;
    target.icon = null;
    target.duration = null;
    target.category = null;
    target.root = null;
    target.inner = null;
  }
}
