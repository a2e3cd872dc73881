/*
 * Holds a video row with a player, an aspect-ratio frame and a play button, and toggles the sound
 * on click. The playing flag starts true, matching the muted state that VideoComponent sets
 * through releasePlayer right after creation, so the first click unmutes.
 */
package com.lorbetra.welvolor.ui.utils.salescomponents;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.views.player.SimpleVideoPlayer;
import com.lorbetra.welvolor.ui.views.FixedAspectRatioFrameLayout;

public class VideoComponent$VideoViewHolder extends ComponentViewHolder {

  @BindView(R.id.button_play) ImageView buttonPlay;
  @BindView(R.id.layout) FixedAspectRatioFrameLayout layout;
  @BindView(R.id.video_player) SimpleVideoPlayer videoPlayer;
  private boolean playing;

  private VideoComponent$VideoViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
    playing = true;
  }

  public static VideoComponent$VideoViewHolder create(ViewGroup parent) {
    View v =
      LayoutInflater.from(parent.getContext()).inflate(R.layout.component_video, parent, false);
    return new VideoComponent$VideoViewHolder(v);
  }

  /**
   * Mutes the player and then calls its play2 method. VideoComponent calls this once, after
   * setting the video source.
   */
  public final void releasePlayer() {
    videoPlayer.mute();
    videoPlayer.play2();
  }

  // Toggles the sound: unmutes and hides the play button, or mutes and shows it again.
  @OnClick({R.id.video_player, R.id.button_play}) public void doClickPlay() {
    timber.log.Timber.d("doClickPlay()");
    if (playing) {
      playing = false;
      videoPlayer.setVolume(1.0f);
      // The button is set to GONE only when the 400 ms fade to transparent ends, so it fades out
      // before it leaves the layout.
      buttonPlay.animate()
        .setDuration(400)
        .alpha(0f)
        .setListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animation) {
            buttonPlay.setVisibility(View.GONE);
          }
        })
        .start();
    } else {
      playing = true;
      videoPlayer.mute();
      buttonPlay.animate()
        .setDuration(400)
        .alpha(1f)
        .setListener(new AnimatorListenerAdapter() {
          // Visibility is restored at the start of the fade-in, since a GONE button would not show
          // while its alpha rises to 1.
          @Override public void onAnimationStart(Animator animation) {
            buttonPlay.setVisibility(View.VISIBLE);
          }
        })
        .start();
    }
  }
}
