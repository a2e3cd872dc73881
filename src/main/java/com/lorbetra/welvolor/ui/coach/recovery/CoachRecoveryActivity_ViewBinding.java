/*
 * After the base binding runs, this fills CoachRecoveryActivity's toolbar field from the layout,
 * and it clears that field before the base unbind. The R.id.toolbar lookup is required and checked
 * against the Toolbar type, so a missing or mismatched view fails at bind time instead of leaving
 * the field null.
 */
package com.lorbetra.welvolor.ui.coach.recovery;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class CoachRecoveryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CoachRecoveryActivity target;

  @UiThread
  public CoachRecoveryActivity_ViewBinding(CoachRecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachRecoveryActivity_ViewBinding(CoachRecoveryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    CoachRecoveryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
