/*
 * Binds OnboardingActivity's pager field to the R.id.pager view and clears it again in unbind.
 */
package com.lorbetra.welvolor.ui.onboarding;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;
import com.lorbetra.welvolor.ui.views.ui.DeactivatableViewPager;

public class OnboardingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnboardingActivity target;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // Lookups start from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType both finds and casts, and it fails if the view is missing or is not a
    // DeactivatableViewPager.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", DeactivatableViewPager.class);
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;

    super.unbind();
  }
}
