/*
 * Binds a SetSizeFragment to its inflated layout. The constructor looks up the size wheel and the
 * size image by id and stores them in the fragment's fields, then routes clicks on the continue
 * view to a SizeClickListener built from this binding and the fragment. unbind undoes this once:
 * it nulls both fields and removes the click listener, and any second call throws
 * IllegalStateException.
 */
package com.lorbetra.welvolor.ui.onboarding.signup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.views.profile.SizeWheelView;

public class SetSizeFragment_ViewBinding implements Unbinder {
  private SetSizeFragment target;

  private View continueView;

  @UiThread
  public SetSizeFragment_ViewBinding(final SetSizeFragment target, View source) {
    this.target = target;

    View view;
    target.picker = Utils.findRequiredViewAsType(source, R.id.size_wheel, "field 'picker'", SizeWheelView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.size_image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.size_continue, "method 'clickContinue'");
    continueView = view;
    view.setOnClickListener(new SizeClickListener(this, target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    SetSizeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a repeated unbind fails at the null check above instead of
    // touching the fragment again.
    this.target = null;

    target.picker = null;
    target.imageView = null;

    // The listener is removed from the view itself, so the view no longer holds the listener or,
    // through it, the fragment.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
