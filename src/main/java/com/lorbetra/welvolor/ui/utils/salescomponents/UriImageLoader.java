package com.lorbetra.welvolor.ui.utils.salescomponents;

import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Posted to the image component's item view: loads the image URI into the holder's image view.
 */
final class UriImageLoader implements Runnable {

  private final ImageComponent$ImageViewHolder holder;
  private final Uri uri;

  UriImageLoader(ImageComponent$ImageViewHolder holder, Uri uri) {
    this.holder = holder;
    this.uri = uri;
  }

  @Override public void run() {
    // Picasso holds its targets weakly: the view keeps this one until the image arrives.
    Target target = ImageComponent.createTarget(holder.image, holder.description);
    holder.image.setTag(target);
    Picasso.get().load(uri).into(target);
  }
}
