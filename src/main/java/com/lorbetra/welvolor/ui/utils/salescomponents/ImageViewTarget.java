package com.lorbetra.welvolor.ui.utils.salescomponents;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso target that shows the loaded image in an image component's view, with the component's
 * description as the image's content description.
 */
final class ImageViewTarget implements Target {

  private final ImageView view;
  private final String description;

  ImageViewTarget(ImageView view, String description) {
    this.view = view;
    this.description = description;
  }

  @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    view.setImageBitmap(bitmap);
    view.setContentDescription(description);
  }

  @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    timber.log.Timber.e(e, "onBitmapFailed(description=%s)", description);
  }

  @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
  }
}
