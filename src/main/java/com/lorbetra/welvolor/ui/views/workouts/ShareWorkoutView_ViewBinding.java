/*
 * Connects each bound field of a ShareWorkoutView to its child view by id, and clears those
 * references again on unbind. Each lookup is required and cast to the field's type, so a missing
 * id or a mismatched view type in the inflated layout fails at bind time.
 */
package com.lorbetra.welvolor.ui.views.workouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.joooonho.SelectableRoundedImageView;

public class ShareWorkoutView_ViewBinding implements Unbinder {
  private ShareWorkoutView target;

  @UiThread
  public ShareWorkoutView_ViewBinding(ShareWorkoutView target) {
    // The view itself is the search root because its child views were inflated directly into it.
    this(target, target);
  }

  @UiThread
  public ShareWorkoutView_ViewBinding(ShareWorkoutView target, View source) {
    this.target = target;

    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", SelectableRoundedImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareWorkoutView target = this.target;
    // A second unbind throws instead of passing silently. Nulling target first means the binding
    // keeps no reference to the view afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.headerText = null;
    target.image = null;
    target.imageTitle = null;
    target.body = null;
  }
}
