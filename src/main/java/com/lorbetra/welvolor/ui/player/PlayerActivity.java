/*
 * Base activity for full-screen video screens that own one ExoPlayer, drawing into a SurfaceView
 * and driven by a PlaybackControlView. onCreate, onStart and onResume all call preparePlayer2. It
 * builds the player, bandwidth meter, adaptive track selector and two MediaCodec renderers only
 * when no player exists, adds the event listener once per player, and sets the media source only
 * when playerNeedsSource is set and setMediaSource has supplied one. releasePlayer runs from
 * onDestroy; it saves the current item index and, for a seekable window, the position. The two
 * static helpers take the activity as an argument: one reports playlist position changes, the
 * other re-prepares playback stuck in buffering.
 */
package com.lorbetra.welvolor.ui.player;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.views.player.PlaybackControlView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;

import timber.log.Timber;

import java.io.File;

public abstract class PlayerActivity<Presenter extends BaseContract.Presenter>
      extends BaseActivity<Presenter> implements PlaybackCallbacks, PlayerInteraction {

  /**
   * Reset to false whenever a new player is built, so eventListener is added to each player
   * exactly once.
   */
  private boolean listenersAttached;
  /**
   * Set when a player is built or a stall is detected; preparePlayer2 clears it only after it has
   * set a source, so a source supplied later is still used on the next call.
   */
  boolean playerNeedsSource = false;
  boolean resumeRequested = false;
  /**
   * True while preparePlayer2 runs; resetPlayer checks it so it does not start a second build
   * during one already under way.
   */
  boolean initializing = false;

  @BindView(R.id.player_view) SurfaceView playerView;
  @BindView(R.id.control_view) PlaybackControlView controlView;

  /**
   * Bound to the thread that creates the activity; renderer, bandwidth and media source events and
   * the surface retries are delivered through it.
   */
  Handler handler = new Handler();

  private MediaSource mediaSource;
  ExoPlayer player;
  private DefaultBandwidthMeter bandwidthMeter;
  /**
   * One load control shared by every player this activity builds.
   */
  private LoadControl loadControl = new DefaultLoadControl();
  private ExoTrackSelection.Factory trackSelectionFactory;
  private DefaultTrackSelector trackSelector;
  /**
   * Timeline captured by resetPlayer when it detects a stall, used for its near-the-end check.
   */
  Timeline lastTimeline;

  // player helpers
  private MediaCodecVideoRenderer videoRenderer;
  MediaCodecAudioRenderer audioRenderer;

  // exo player handler
  private PlayerEventListener eventListener;
  PlaylistListener playlistListener;

  // player resuming
  private int resumeWindowIndex;
  private long resumePosition;

  // surface view setup hacks
  private boolean surfaceSet = false;
  /**
   * Incremented on each deferred attempt in setVideoSurface; values 0 to 3 pass the check, so at
   * most four retries are scheduled.
   */
  private int surfaceRetryCount = 0;
  private SurfaceHolder.Callback surfaceCallback;

  /**
   * Reusable window buffer that releasePlayer fills to test whether the current item is seekable.
   */
  Timeline.Window window;
  /**
   * Starts at -1, so the first position reported, even 0, counts as a change and reaches the
   * playlist listener.
   */
  int currentMediaSourceIndex = -1;

  boolean paused = false;
  /**
   * Stall resets since the playlist position last changed; resetPlayer ends the video once this
   * exceeds 12.
   */
  int positionFailures;

  /**
   * The window, surface callback and event handler are created once and reused for every player
   * rebuild, so all players report to the same listener.
   */
  public PlayerActivity() {
    super();
    window = new Timeline.Window();
    surfaceCallback = new SurfaceCallback(this);
    eventListener = new PlaybackEventHandler(this);
  }

  // notifies the playlist listener when the currently played position changes
  static void updatePlaylistPosition(PlayerActivity activity) {
    // Uses the window's index when the timeline has entries and the current media item index is within range.
    // Otherwise it falls back to that index itself.
    if (activity.player != null) {
      // For example, if the current item is 2 and its window starts at period 5, the reported
      // position is 5.
      Timeline timeline = activity.player.getCurrentTimeline();
      int currentPosition;
      if (timeline != null) {
        Timeline.Window currentWindow = new Timeline.Window();
        if (timeline.getWindowCount() > 0 && activity.player.getCurrentMediaItemIndex() < timeline.getWindowCount()) {
          timeline.getWindow(activity.player.getCurrentMediaItemIndex(), currentWindow);
          currentPosition = currentWindow.firstPeriodIndex;
          Timber.i("updatePlaylistPosition: current pos from window / period = %d", currentPosition);
        } else {
          currentPosition = activity.player.getCurrentMediaItemIndex();
          Timber.i("updatePlaylistPosition: current pos = current window index = %d", currentPosition);
        }
      } else {
        currentPosition = activity.player.getCurrentMediaItemIndex();
        Timber.i("updatePlaylistPosition: no timeline; currentPos = %d", currentPosition);
      }
      // Only a real change is reported; it also clears positionFailures so stall counting starts
      // over for the new item, and moving back to position 0 resets the control view's playlist.
      if (activity.playlistListener != null && activity.currentMediaSourceIndex != currentPosition) {
        if (currentPosition == 0) {
          activity.controlView.resetPlaylist();
        }
        Timber.i("updatePlaylistPosition: resetting failures, current pos %d", currentPosition);
        activity.positionFailures = 0;
        activity.playlistListener.onPlaylistPositionChanged(currentPosition);
      }
      // Recorded even when no listener is set, so a listener set later hears only about the next
      // change.
      activity.currentMediaSourceIndex = currentPosition;
    }
  }

  // re-prepares a player that is stuck buffering; gives up after too many failures
  static void resetPlayer(PlayerActivity activity) {
    Timber.d("resetPlayer(currentlyPlayedMediaSource=%d)",
        Integer.valueOf(activity.currentMediaSourceIndex));
    // A finishing activity is left alone, so nothing is rebuilt while it is being torn down.
    if (activity.isFinishing()) {
      Timber.d("resetPlayer(isFinishing())", new Object[0]);
    } else {
      // A missing player is rebuilt first, unless a preparePlayer2 call is already running.
      if (activity.player == null && !activity.initializing) {
        Timber.i("resetPlayer(init())");
        activity.preparePlayer2();
      }
      Timber.i("resetPlayer(player=%b, isLoading=%b, isBuffering=%b, isPlayWhenReady=%b)",
          activity.player != null,
          activity.player != null && activity.player.isLoading(),
          activity.player != null && activity.player.getPlaybackState() == Player.STATE_BUFFERING,
          activity.player != null && activity.player.getPlayWhenReady());
      // A stall means the player is buffering with play-when-ready set while nothing is loading;
      // in any other state nothing happens.
      if (activity.player != null && !activity.player.isLoading() && activity.player.getPlaybackState() == Player.STATE_BUFFERING
          && activity.player.getPlayWhenReady()) {
        // Makes the preparePlayer2 below set the source and prepare the existing player again.
        activity.playerNeedsSource = true;
        activity.positionFailures++;
        Timber.d("resetPlayer(positionFailures=%d)", Integer.valueOf(activity.positionFailures));
        long position = activity.player.getCurrentPosition();
        activity.lastTimeline = activity.player.getCurrentTimeline();
        if (activity.lastTimeline != null) {
          Timeline.Window currentWindow = new Timeline.Window();
          try {
            activity.lastTimeline.getWindow(activity.player.getCurrentMediaItemIndex(), currentWindow);
            // Example: in a 200000 ms window a position of 191000 ms is past 190000 ms, the 95%
            // mark, so playback counts as finished instead of being retried.
            long windowDuration = C.usToMs(currentWindow.durationUs);
            Timber.i("resetPlayer(positionInWindow=%d, windowDuration=%d)", position, windowDuration);
            // stuck close to the end counts as finished
            if (currentWindow.durationUs != C.TIME_UNSET && position > windowDuration * 0.95F) {
              Timber.i("resetPlayer(stuckAfter=%s, videoFinished())", 0.95F);
              activity.videoFinished();
              return;
            }
          } catch (IndexOutOfBoundsException e) {
            Timber.e(e, "resetPlayer(windowPositionException)");
          }
        }
        // The thirteenth stall without a position change ends the video; stalls one to twelve
        // re-prepare the player.
        if (activity.positionFailures > 12) {
          Timber.d("resetPlayer(initiateSuicide)", new Object[0]);
          activity.videoFinished();
        } else {
          activity.preparePlayer2();
        }
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // preparePlayer2 and the control view setup dereference playerView and controlView, so both
    // must be bound once this call returns.
    super.onCreate(savedInstanceState);

    // init player
    preparePlayer2();

    // control view config
    controlView.setPlayerActivity(this);
  }

  @Override
  public void onDestroy() {
    Timber.d("onDestroy()", new Object[0]);
    // The control view stops pointing at this activity before the player is released.
    controlView.setPlayerActivity(null);
    releasePlayer();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();

    Timber.d("onPause()", new Object[0]);
    paused = true;
    // Only playback stops; the player and its position stay in place until onDestroy releases
    // them.
    pausePlayer();
  }

  protected abstract View getVideoContainer();

  @Override
  public void onResume() {
    super.onResume();

    Timber.d("onResume()", new Object[0]);
    paused = false;
    // Hides the status bar each time the activity comes back to the foreground.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

    preparePlayer2();
  }

  @Override public void onStart() {
    super.onStart();

    // onStart and onResume both call preparePlayer2; the second call builds nothing because a
    // player already exists.
    preparePlayer2();
  }

  @Override
  public String getLogTag() {
    return "PlayerActivity";
  }

  /**
   * Each step is guarded, so repeated calls with a live player only set a pending source and
   * re-link the control view.
   */
  protected final void preparePlayer2() {
    Timber.d("init()", new Object[0]);
    initializing = true;

    Timber.d("prepare()", new Object[0]);
    if (player == null) {
      Timber.d("prepare(player=null)", new Object[0]);
      // The meter is also the transfer listener of HLS sources, so buildUrlMediaSource should run
      // after the first build.
      bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
      bandwidthMeter.addEventListener(handler, eventListener);

      trackSelectionFactory = new AdaptiveTrackSelection.Factory();
      trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);

      // Viewport from the display, mixed-MIME adaptiveness allowed, and tracks beyond the
      // renderers' reported capabilities still chosen when nothing else fits.
      trackSelector.setParameters(trackSelector.buildUponParameters()
          .setViewportSizeToPhysicalDisplaySize(this, false)
          .setAllowVideoMixedMimeTypeAdaptiveness(true)
          .setExceedRendererCapabilitiesIfNecessary(true));

      // Video renderer with a 5000 ms allowed joining time that reports dropped frames every 50
      // frames.
      videoRenderer = new MediaCodecVideoRenderer(this, MediaCodecSelector.DEFAULT,
          5000L, handler, eventListener, 50);

      audioRenderer = new MediaCodecAudioRenderer(this, MediaCodecSelector.DEFAULT,
          handler, eventListener, AudioCapabilities.getCapabilities(this));

      final Renderer[] renderers = new Renderer[] { videoRenderer, audioRenderer };

      // The renderers factory ignores its arguments and returns the two renderers built above,
      // which report through handler and eventListener.
      player = new ExoPlayer.Builder(this, (h, video, audio, text, metadata) -> renderers)
          .setTrackSelector(trackSelector).setLoadControl(loadControl)
          .setBandwidthMeter(bandwidthMeter).build();

      playerNeedsSource = true;
      listenersAttached = false;

      if (resumeRequested) {
        // C.TIME_UNSET means the saved item was not seekable, so playback restarts at that item's
        // default position.
        if (resumePosition == C.TIME_UNSET) {
          player.seekToDefaultPosition(resumeWindowIndex);
        } else {
          player.seekTo(resumeWindowIndex, resumePosition);
        }
      }

      playerView.setKeepScreenOn(true);
      if (playerView.getHolder() != null) {
        // The surface callback is what later hands the SurfaceView's surface to the player.
        playerView.getHolder().addCallback(surfaceCallback);
      }
    }

    Timber.d("preparePlayer()", new Object[0]);
    // attach the listeners only once per player
    if (!listenersAttached) {
      player.addListener(eventListener);
      listenersAttached = true;
    }

    // With no media source nothing is prepared; the flag stays set so a later call prepares once
    // setMediaSource has run.
    if (playerNeedsSource && mediaSource != null) {
      Timber.i("preparePlayer(playerNeedsSource=%b, mediaSource=%b)",
          playerNeedsSource, mediaSource != null);
      // false keeps the current position, so a resume seek or a stalled player's position is not
      // reset when the source is set again.
      player.setMediaSource(mediaSource, false);
      player.prepare();
      player.setPlayWhenReady(true);
      playerNeedsSource = false;
    }

    playerView.setKeepScreenOn(true);
    controlView.setPlaybackCallbacks((PlaybackCallbacks) this);
    // The control view is given the current player on every call, including a freshly rebuilt one.
    controlView.setPlayer(player);

    initializing = false;
  }

  public final void pausePlayer() {
    Timber.d("pause()", new Object[0]);
    // Needs a player; onPause comes after onCreate has built one.
    player.setPlayWhenReady(false);
    controlView.pauseMusic();
  }

  /**
   * @param position in milliseconds
   */
  public final void seekToWithFade(final View source, final long position, long fadeDuration) {

    Timber.d("seekToWithFade(position=%s, fadeDuration=%s)", Long.valueOf(position), Long.valueOf(fadeDuration));
    // seekTo with only a position stays in the current item, while the source view fades from
    // opaque to transparent over fadeDuration ms.
    player.seekTo(position);
    // animate/cross-fade views
    source.setVisibility(View.VISIBLE);
    source.setAlpha(1.0f);
    source.animate()
        .alpha(0f)
        .setDuration(fadeDuration)
        .setUpdateListener(new FadeUpdateListener(this))
        .setListener(new FadeEndListener(this, source))
        .start();
  }

  protected final void setVideoSurface(Surface surface) {
    if (player == null) {
      // try it again in a bit
      if (surfaceRetryCount++ < 4) {
        // The same surface is offered again every 250 ms while no player exists.
        handler.postDelayed(new SurfaceRetryTask(this, surface), 250L);
      }
    } else {
      surfaceSet = true;
      // The surface and the crop-to-fit scaling go to the player only when the video renderer
      // is one (track type 2).
      if (videoRenderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
        // A null surface detaches video output from the player.
        if (surface == null) {
          player.clearVideoSurface();
        } else {
          player.setVideoSurface(surface);
          player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        }
      }
    }
  }

  /**
   * Acts only until a surface has been handed to a live player at least once.
   */
  final void restoreSurface(Surface surface) {
    if (!surfaceSet) {
      setVideoSurface(surface);
    }
  }

  @Override public void onBackPressed() {
    // super.onBackPressed is not called, so the back key does nothing beyond what the control view
    // does.
    controlView.onBackPressed();
  }

  private void releasePlayer() {
    Timber.d("releasePlayer()", new Object[0]);
    if (playerView != null) {
      playerView.setKeepScreenOn(false);
    }
    if (player != null) {
      // Stays TIME_UNSET unless the current window exists and is seekable, in which case the real
      // position replaces it.
      resumePosition = C.TIME_UNSET;
      resumeWindowIndex = player.getCurrentMediaItemIndex();
      Timeline timeline = player.getCurrentTimeline();
      if (timeline != null && resumeWindowIndex < timeline.getWindowCount() &&
          timeline.getWindow(resumeWindowIndex, window) != null && timeline.getWindow(resumeWindowIndex, window).isSeekable) {
        resumePosition = player.getCurrentPosition();
      }

      player.setPlayWhenReady(false);
      player.release();
      // A null player makes the next preparePlayer2 build a fresh one.
      player = null;
      trackSelector = null;
    }
  }

  public final ExoPlayer getPlayer() {
    return player;
  }

  public final void setPlaylistListener(PlaylistListener callback) {
    this.playlistListener = callback;
  }

  public final void setMediaSource(MediaSource mediaSource) {
    this.mediaSource = mediaSource;
  }

  public final HlsMediaSource buildUrlMediaSource(String mediaUrl) {
    // Streams HLS over HTTP with a fixed user agent, reports transfers to the bandwidth meter and
    // retries each failed load 3 times under the default error policy.
    HlsMediaSource source = new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory()
        .setUserAgent("android-2.7.3.7067").setTransferListener(bandwidthMeter))
        .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3))
        .createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl)));
    // Source events go through the shared handler to the same listener as the player's.
    source.addEventListener(handler, eventListener);
    return source;
  }

  public final MediaSource buildFileMediaSource(File file) {
    // Builds a progressive source from the file path with the default extractors, reporting
    // through the shared handler and listener.
    return new ExtractorMediaSource(
        Uri.parse(file.getAbsolutePath()),
        new DefaultDataSourceFactory(this, "Flow Studio"),
        new DefaultExtractorsFactory(),
        handler, eventListener);
  }

  public final PlaybackControlView getControlView() {
    return controlView;
  }
}
