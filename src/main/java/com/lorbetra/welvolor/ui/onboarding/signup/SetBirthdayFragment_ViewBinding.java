/*
 * Wires SetBirthdayFragment to its inflated layout. ButterKnife.bind reaches this constructor by
 * the fragment's class name plus the _ViewBinding suffix. The constructor fills the picker, button
 * and image fields and puts a click listener on the continue button, and unbind clears all of it
 * again. One instance serves one inflated view and can be unbound once.
 */
package com.lorbetra.welvolor.ui.onboarding.signup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.views.profile.BirthdayWheelView;

public class SetBirthdayFragment_ViewBinding implements Unbinder {
  private SetBirthdayFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewContinue;

  @UiThread
  public SetBirthdayFragment_ViewBinding(final SetBirthdayFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception raised when the id is missing or the
    // view has the wrong type.
    target.picker = Utils.findRequiredViewAsType(source, R.id.signup_bday_picker, "field 'picker'", BirthdayWheelView.class);
    view = Utils.findRequiredView(source, R.id.signup_continue_button, "field 'buttonContinue' and method 'clickContinue'");
    target.buttonContinue = Utils.castView(view, R.id.signup_continue_button, "field 'buttonContinue'", Button.class);
    viewContinue = view;
    view.setOnClickListener(new ContinueClickListener(this, target));
    target.imageView = Utils.findRequiredViewAsType(source, R.id.signup_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper public final void unbind() {
    SetBirthdayFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
    target.buttonContinue = null;
    target.imageView = null;

    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
