/*
 * Binds SetGenderFragment to its layout. The constructor sets the image field and attaches click
 * listeners to the male and female buttons. It keeps both button views so unbind can detach the
 * listeners and clear the field. unbind throws IllegalStateException if called a second time.
 */
package com.lorbetra.welvolor.ui.onboarding.signup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class SetGenderFragment_ViewBinding implements Unbinder {
  private SetGenderFragment target;

  private View viewMale;

  private View viewFemale;

  @UiThread
  public SetGenderFragment_ViewBinding(final SetGenderFragment target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.signup_gender_image, "field 'imageView'", ImageView.class);
    // The buttons have no field in the fragment, so only the view is looked up; findRequiredView
    // still throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.signup_male_button, "method 'clickMale'");
    viewMale = view;
    view.setOnClickListener(new MaleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.signup_female_button, "method 'clickFemale'");
    viewFemale = view;
    view.setOnClickListener(new FemaleClickListener(this, target));
  }

  @Override
  @CallSuper public final void unbind() {
    SetGenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    viewMale.setOnClickListener(null);
    viewMale = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
  }
}
