/*
 * Describes a video block of a sales screen and builds its holder once. Setters store the size, a
 * raw resource id or a URL. The first onCreateViewHolder applies the width and height as the
 * frame's aspect ratio, loads the video, mutes it through releasePlayer and sets the padding.
 */
package com.lorbetra.welvolor.ui.utils.salescomponents;

import androidx.annotation.RawRes;
import android.view.ViewGroup;

import com.lorbetra.welvolor.ui.dashboard.DisplayUtils;

public final class VideoComponent extends Component {

  private String videoUrl = null;
  @RawRes private int rawResId = -1;
  private int height;
  private int width;
  private VideoComponent$VideoViewHolder viewHolder;

  @Override public ComponentViewHolder onCreateViewHolder(ViewGroup parent) {
    if (viewHolder == null) {
      viewHolder = VideoComponent$VideoViewHolder.create(parent);
      timber.log.Timber.d("setAspectRatio(width=%d, height=%d)", width, height);
      viewHolder.layout.setAspectRatioWidth(width);
      viewHolder.layout.setAspectRatioHeight(height);
      viewHolder.layout.forceLayout();
      // A raw resource id above 0 wins, and the default -1, or 0, falls back to videoUrl. For
      // example, rawResId 5 loads that resource even when a URL is also set.
      if (rawResId > 0) {
        viewHolder.videoPlayer.setVideoResourceAsync(rawResId, true);
        viewHolder.releasePlayer();
      } else {
        viewHolder.videoPlayer.setVideoUri(videoUrl, true);
        viewHolder.releasePlayer();
      }
      viewHolder.itemView.setPadding(DisplayUtils.toPixels(this.paddingLeft),
        DisplayUtils.toPixels(this.paddingTop), DisplayUtils.toPixels(this.paddingRight),
        DisplayUtils.toPixels(this.paddingBottom));
    }
    return viewHolder;
  }

  public final void setWidth(int width) {
    this.width = width;
  }

  public final void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  public final void setHeight(int height) {
    this.height = height;
  }

  public final void setRawResId(int rawResId) {
    this.rawResId = rawResId;
  }
}
