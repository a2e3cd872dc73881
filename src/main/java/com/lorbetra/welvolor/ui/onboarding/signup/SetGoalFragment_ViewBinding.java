/*
 * Binds SetGoalFragment to its layout. The constructor sets the image field and attaches click
 * listeners to the get-fit and lose-weight buttons, and unbind reverses both steps, once. A
 * missing view id makes the constructor throw instead of leaving a null field.
 */
package com.lorbetra.welvolor.ui.onboarding.signup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class SetGoalFragment_ViewBinding implements Unbinder {
  private SetGoalFragment target;

  /**
   * The button views have no matching field, so they are stored here only to detach their
   * listeners in unbind.
   */
  private View viewGetFit;

  private View viewLoseWeight;

  @UiThread
  public SetGoalFragment_ViewBinding(final SetGoalFragment target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.signup_goal_image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.signup_get_fit_button, "method 'clickGetFit'");
    viewGetFit = view;
    view.setOnClickListener(new GetFitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.signup_lose_weight_button, "method 'clickLoseWeight'");
    viewLoseWeight = view;
    view.setOnClickListener(new LoseWeightClickListener(this, target));
  }

  @Override
  @CallSuper public final void unbind() {
    SetGoalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Drops the listener that was constructed with this binding and the fragment.
    viewGetFit.setOnClickListener(null);
    viewGetFit = null;
    viewLoseWeight.setOnClickListener(null);
    viewLoseWeight = null;
  }
}
