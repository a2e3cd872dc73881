/*
 * Binds a SetWeightGoalFragment to its inflated layout. The constructor looks up the goal weight
 * wheel and the goal image by id and stores them in the fragment's fields, then sends clicks on
 * the goal continue view to a GoalClickListener built from this binding and the fragment. unbind
 * reverses this exactly once: it nulls the two fields and removes the click listener, and any
 * further call throws IllegalStateException.
 */
package com.lorbetra.welvolor.ui.onboarding.signup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.views.profile.WeightWheelView;

public class SetWeightGoalFragment_ViewBinding implements Unbinder {
  private SetWeightGoalFragment target;

  private View continueView;

  @UiThread
  public SetWeightGoalFragment_ViewBinding(final SetWeightGoalFragment target, View source) {
    this.target = target;

    View view;
    target.picker = Utils.findRequiredViewAsType(source, R.id.weight_goal_wheel, "field 'picker'", WeightWheelView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.weight_goal_image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weight_goal_continue, "method 'clickContinue'");
    continueView = view;
    // The listener keeps both this binding and the fragment, which is why unbind must remove it
    // from the view.
    view.setOnClickListener(new GoalClickListener(this, target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    SetWeightGoalFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields are cleared makes any repeated unbind fail at the check
    // above.
    this.target = null;

    target.picker = null;
    target.imageView = null;

    continueView.setOnClickListener(null);
    continueView = null;
  }
}
