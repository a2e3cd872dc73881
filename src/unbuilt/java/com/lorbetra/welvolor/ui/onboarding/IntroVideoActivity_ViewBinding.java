/*
 * Binds IntroVideoActivity's player surface, debug icon and two buttons to views in its layout,
 * and routes the debug, already-registered and sign-up clicks to the activity's handlers. Both
 * buttons are also stored as activity fields. unbind nulls the four fields, then detaches the
 * three listeners, and then calls the base class's unbind.
 */
package com.lorbetra.welvolor.ui.onboarding;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class IntroVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntroVideoActivity target;

  private View debugView;

  private View alreadyRegisteredView;

  private View signUpView;

  @UiThread
  public IntroVideoActivity_ViewBinding(IntroVideoActivity target) {
    // Lookups start from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroVideoActivity_ViewBinding(final IntroVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The player surface is bound as a field only and gets no click listener.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.debug, "field 'imageDebug' and method 'doClickDebug'");
    target.imageDebug = Utils.castView(view, R.id.debug, "field 'imageDebug'", ImageView.class);
    debugView = view;
    // The debouncing listener ignores repeat clicks until the main thread moves on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClickDebug();
      }
    });
    view = Utils.findRequiredView(source, R.id.already_registered, "field 'alreadyRegistered' and method 'clickAlreadyRegistered'");
    // castView throws if the found view is not a Button, with the field name in the message.
    target.alreadyRegistered = Utils.castView(view, R.id.already_registered, "field 'alreadyRegistered'", Button.class);
    alreadyRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAlreadyRegistered();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up, "field 'signUp' and method 'clickSignUp'");
    target.signUp = Utils.castView(view, R.id.sign_up, "field 'signUp'", Button.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    IntroVideoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.imageDebug = null;
    target.alreadyRegistered = null;
    target.signUp = null;

    // Removing the listeners drops the views' references to the activity.
    debugView.setOnClickListener(null);
    debugView = null;
    alreadyRegisteredView.setOnClickListener(null);
    alreadyRegisteredView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;

    super.unbind();
  }
}
