/*
 * Connects the reset button in VariationPreferenceActivity's layout to doClickReset and undoes
 * that on unbind. The one-argument constructor binds against the window's decor view. The lookup
 * of R.id.reset_button is required, so a layout without it fails at bind time.
 */
package com.lorbetra.welvolor.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class VariationPreferenceActivity_ViewBinding implements Unbinder {
  private VariationPreferenceActivity target;

  /**
   * Held so that unbind can detach the click listener from the same view it was set on.
   */
  private View resetButton;

  @UiThread
  public VariationPreferenceActivity_ViewBinding(VariationPreferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VariationPreferenceActivity_ViewBinding(final VariationPreferenceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reset_button, "method 'doClickReset'");
    resetButton = view;
    view.setOnClickListener(new ResetClickListener(this, target));
  }

  @CallSuper
  @Override
  public final void unbind() {
    VariationPreferenceActivity target = this.target;
    // Bindings may be cleared once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    resetButton.setOnClickListener(null);
    resetButton = null;
  }
}
