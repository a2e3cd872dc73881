/*
 * Binds the three views of a VideoComponent$VideoViewHolder and routes clicks on the player and on
 * the play button to its doClickPlay. The constructor looks up each required id, stores the views
 * on the holder and keeps its own references to the two clickable views. unbind reverses all of
 * this and may run only once.
 */
package com.lorbetra.welvolor.ui.utils.salescomponents;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.views.player.SimpleVideoPlayer;
import com.lorbetra.welvolor.ui.views.FixedAspectRatioFrameLayout;

public class VideoComponent$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoComponent$VideoViewHolder target;

  private View videoPlayerView;
  private View buttonPlayView;

  @UiThread
  public VideoComponent$VideoViewHolder_ViewBinding(final VideoComponent$VideoViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FixedAspectRatioFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.video_player, "field 'videoPlayer' and method 'doClickPlay'");
    target.videoPlayer = Utils.castView(view, R.id.video_player, "field 'videoPlayer'", SimpleVideoPlayer.class);
    // The clickable view is kept here so unbind can remove its listener after the holder's field
    // has been cleared.
    videoPlayerView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.doClickPlay();
      }
    });
    // Both listeners call the same doClickPlay, so a tap on either view flips the holder's playing
    // state once.
    view = Utils.findRequiredView(source, R.id.button_play, "field 'buttonPlay' and method 'doClickPlay'");
    target.buttonPlay = Utils.castView(view, R.id.button_play, "field 'buttonPlay'", ImageView.class);
    buttonPlayView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.doClickPlay();
      }
    });
  }

  @Override
  @CallSuper public final void unbind() {
    VideoComponent$VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.videoPlayer = null;
    target.buttonPlay = null;

    // Removing the listeners drops the anonymous listeners' references to the holder, which the
    // views would otherwise keep.
    videoPlayerView.setOnClickListener(null);
    videoPlayerView = null;
    buttonPlayView.setOnClickListener(null);
    buttonPlayView = null;
  }
}
