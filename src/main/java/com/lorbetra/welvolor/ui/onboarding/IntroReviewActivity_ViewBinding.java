/*
 * Binds IntroReviewActivity's debug icon and reviews list to layout views, and wires the debug,
 * already-registered and sign-up views to their click handlers. Each clickable view is kept so
 * unbind can detach its listener. unbind also clears the activity fields and may run only once.
 */
package com.lorbetra.welvolor.ui.onboarding;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class IntroReviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntroReviewActivity target;

  private View alreadyRegisteredView;

  private View signUpView;

  private View debugView;

  @UiThread
  public IntroReviewActivity_ViewBinding(IntroReviewActivity target) {
    // Given only the activity, lookups start from the decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroReviewActivity_ViewBinding(final IntroReviewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The debug view is both a field and a click target; if R.id.debug is missing,
    // findRequiredView fails with this description.
    view = Utils.findRequiredView(source, R.id.debug, "field 'imageDebug' and method 'doClickDebug'");
    target.imageDebug = Utils.castView(view, R.id.debug, "field 'imageDebug'", ImageView.class);
    debugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClickDebug();
      }
    });
    target.reviewsList = Utils.findRequiredViewAsType(source, R.id.reviews, "field 'reviewsList'", RecyclerView.class);
    // already_registered and sign_up are looked up only for their clicks and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.already_registered, "method 'clickAlreadyRegistered'");
    alreadyRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAlreadyRegistered();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'clickSignUp'");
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
    IntroReviewActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageDebug = null;
    target.reviewsList = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listeners.
    debugView.setOnClickListener(null);
    debugView = null;
    alreadyRegisteredView.setOnClickListener(null);
    alreadyRegisteredView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;

    super.unbind();
  }
}
