/*
 * Describes one image block of a sales screen and builds its holder once. The first
 * onCreateViewHolder applies the chosen image, description and padding, and later calls return the
 * cached holder, so setters called after that have no visible effect.
 */
package com.lorbetra.welvolor.ui.utils.salescomponents;

import android.net.Uri;
import androidx.annotation.DrawableRes;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorbetra.welvolor.ui.dashboard.DisplayUtils;
import com.squareup.picasso.Target;

public final class ImageComponent extends Component {

  private String description;
  private String imageUrl;
  @DrawableRes private int imageResId = -1;
  private ImageComponent$ImageViewHolder viewHolder;

  static Target createTarget(ImageView view, String description) {
    return new ImageViewTarget(view, description);
  }

  @Override public ComponentViewHolder onCreateViewHolder(ViewGroup parent) {
    if (viewHolder == null) {
      viewHolder = ImageComponent$ImageViewHolder.create(parent);

      // A resource id of 0 or above takes precedence over the URL, and the default -1 means the
      // URL is loaded instead.
      if (imageResId >= 0) {
        viewHolder.image.setImageResource(imageResId);
      } else {
        // Posting defers the URL load to a later turn of the main thread, after the holder has
        // been returned.
        viewHolder.itemView.post(new UriImageLoader(viewHolder, Uri.parse(imageUrl)));
      }

      viewHolder.description = description;
      viewHolder.itemView.setPadding(DisplayUtils.toPixels(this.paddingLeft),
        DisplayUtils.toPixels(this.paddingTop), DisplayUtils.toPixels(this.paddingRight),
        DisplayUtils.toPixels(this.paddingBottom));
    }
    return viewHolder;
  }

  public final void setImageResId(int imageResId) {
    this.imageResId = imageResId;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  public final void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }
}
