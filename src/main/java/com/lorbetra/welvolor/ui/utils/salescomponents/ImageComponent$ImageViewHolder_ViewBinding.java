/*
 * Binds the image view of an ImageComponent$ImageViewHolder and releases it again. The constructor
 * finds R.id.image in the source view and stores it on the holder, and unbind clears it.
 */
package com.lorbetra.welvolor.ui.utils.salescomponents;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class ImageComponent$ImageViewHolder_ViewBinding implements Unbinder {
  private ImageComponent$ImageViewHolder target;

  @UiThread
  public ImageComponent$ImageViewHolder_ViewBinding(ImageComponent$ImageViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper public final void unbind() {
    ImageComponent$ImageViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
