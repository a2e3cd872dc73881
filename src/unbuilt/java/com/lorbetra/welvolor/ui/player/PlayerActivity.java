package com.lorbetra.welvolor.ui.player;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.ActivityPresenter;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.views.player.PlaybackControlView;
import com.google.android.a.a.ac;
import com.google.android.a.ab;
import com.google.android.a.ae;
import com.google.android.a.g.t;
import com.google.android.a.j.q;
import com.google.android.a.s;
import com.google.android.a.x;

import java.io.File;

/**
 * Base for full-screen video screens. Subclasses supply the presenter and video container, and
 * must call setMediaSource before playback can start.
 */
public abstract class PlayerActivity<Presenter extends ActivityPresenter>
      extends BaseActivity<Presenter> implements PlaybackCallbacks {

  private boolean listenersAttached;
  boolean playerNeedsSource = false;
  boolean resumeRequested = false;
  boolean initializing = false;

  @BindView(R.id.player_view) SurfaceView playerView;
  @BindView(R.id.control_view) PlaybackControlView controlView;

  Handler handler = new Handler();

  private com.google.android.a.g.ab mediaSource;
  x player;
  private com.google.android.a.j.n bandwidthMeter;
  private s loadControl = new com.google.android.a.c_2();
  private com.google.android.a.i.l trackSelectionFactory;
  private com.google.android.a.i.e_2 trackSelector;
  ab lastTimeline;

  // player helpers
  private com.google.android.a.l.g videoRenderer;
  ac audioRenderer;

  // exo player handler
  private PlayerEventListener eventListener;
  PlaylistListener playlistListener;

  // player resuming
  private int resumeWindowIndex;
  private long resumePosition;

  // surface view setup hacks
  private boolean surfaceSet = false;
  private int surfaceRetryCount = 0;
  private SurfaceHolder.Callback surfaceCallback;

  ae window;
  /**
   * Starts at -1 so that the first reported position, even 0, counts as a change and notifies the
   * playlist listener.
   */
  int currentMediaSourceIndex = -1;

  boolean paused = false;
  /**
   * Counts consecutive stuck-buffering resets. It goes back to 0 only when the playlist position
   * changes.
   */
  int positionFailures;

  public PlayerActivity() {
    super();
    window = new ae();
    surfaceCallback = new SurfaceCallback(this);
    eventListener = new PlaybackEventHandler(this);
  }

  // notifies the playlist listener when the currently played position changes
  static void updatePlaylistPosition(PlayerActivity activity) {
    // Uses the window's index when the timeline has entries and player.f() is within range.
    // Otherwise it falls back to player.f() itself.
    if (activity.player != null) {
      ab timeline = activity.player.i();
      int currentPosition;
      if (timeline != null) {
        ae currentWindow = new ae();
        if (timeline.b() > 0 && activity.player.f() < timeline.b()) {
          timeline.a(activity.player.f(), currentWindow);
          currentPosition = currentWindow.c;
          f.a.a_2.d("updatePlaylistPosition: current pos from window / period = %d", currentPosition);
        } else {
          currentPosition = activity.player.f();
          f.a.a_2.d("updatePlaylistPosition: current pos = current window index = %d", currentPosition);
        }
      } else {
        currentPosition = activity.player.f();
        f.a.a_2.d("updatePlaylistPosition: no timeline; currentPos = %d", currentPosition);
      }
      if (activity.playlistListener != null && activity.currentMediaSourceIndex != currentPosition) {
        // Returning to position 0 means the playlist started over, so the control view is reset.
        if (currentPosition == 0) {
          activity.controlView.resetPlaylist();
        }
        f.a.a_2.d("updatePlaylistPosition: resetting failures, current pos %d", currentPosition);
        activity.positionFailures = 0;
        activity.playlistListener.onPlaylistPositionChanged(currentPosition);
      }
      // Stored on every call, even when the listener is null, so a later listener is only told
      // about new changes.
      activity.currentMediaSourceIndex = currentPosition;
    }
  }

  // re-prepares a player that is stuck buffering; gives up after too many failures
  static void resetPlayer(PlayerActivity activity) {
    f.a.a_2.a("resetPlayer(currentlyPlayedMediaSource=%d)",
        Integer.valueOf(activity.currentMediaSourceIndex));
    if (activity.isFinishing()) {
      f.a.a_2.a("resetPlayer(isFinishing())", new Object[0]);
    } else {
      // Rebuilds a released player, but not while preparePlayer2 is already running.
      if (activity.player == null && !activity.initializing) {
        f.a.a_2.d("resetPlayer(init())");
        activity.preparePlayer2();
      }
      f.a.a_2.d("resetPlayer(player=%b, isLoading=%b, isBuffering=%b, isPlayWhenReady=%b)",
          activity.player != null,
          activity.player != null && activity.player.c(),
          activity.player != null && activity.player.a() == 2,
          activity.player != null && activity.player.b());
      // Acts only when all three player checks logged above match: not loading, in state 2, and
      // set to play.
      if (activity.player != null && !activity.player.c() && activity.player.a() == 2
          && activity.player.b()) {
        activity.playerNeedsSource = true;
        activity.positionFailures++;
        f.a.a_2.a("resetPlayer(positionFailures=%d)", Integer.valueOf(activity.positionFailures));
        long position = activity.player.h();
        activity.lastTimeline = activity.player.i();
        if (activity.lastTimeline != null) {
          ae currentWindow = new ae();
          try {
            activity.lastTimeline.a(activity.player.f(), currentWindow);
            long windowDuration = com.google.android.a.b_2.a(currentWindow.f);
            f.a.a_2.d("resetPlayer(positionInWindow=%d, windowDuration=%d)", position, windowDuration);
            // stuck close to the end counts as finished
            if (position > windowDuration * 0.95F) {
              f.a.a_2.d("resetPlayer(stuckAfter=%s, videoFinished())", 0.95F);
              activity.videoFinished();
              return;
            }
          } catch (IndexOutOfBoundsException e) {
            f.a.a_2.c(e, "resetPlayer(windowPositionException)");
          }
        }
        // On the 13th failure without a position change, the video is ended instead of retried.
        if (activity.positionFailures > 12) {
          f.a.a_2.a("resetPlayer(initiateSuicide)", new Object[0]);
          activity.videoFinished();
        } else {
          activity.preparePlayer2();
        }
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // init player
    preparePlayer2();

    // control view config
    controlView.setActivity(this);
  }

  @Override
  public void onDestroy() {
    f.a.a_2.a("onDestroy()", new Object[0]);
    controlView.setActivity(null);
    releasePlayer();
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();

    f.a.a_2.a("onPause()", new Object[0]);
    paused = true;
    pausePlayer();
  }

  protected abstract View getVideoContainer();

  @Override
  protected void onResume() {
    super.onResume();

    f.a.a_2.a("onResume()", new Object[0]);
    paused = false;
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

    preparePlayer2();
  }

  @Override public void onStart() {
    super.onStart();

    preparePlayer2();
  }

  @Override
  protected String getLogTag() {
    return "PlayerActivity";
  }

  /**
   * Called from onCreate, onStart and onResume. Repeat calls are harmless: a player is built only
   * when none exists, listeners are attached once, and a source is prepared only when needed.
   */
  protected final void preparePlayer2() {
    f.a.a_2.a("init()", new Object[0]);
    // Checked by resetPlayer so it does not start a second build while this one runs.
    initializing = true;

    f.a.a_2.a("prepare()", new Object[0]);
    if (player == null) {
      f.a.a_2.a("prepare(player=null)", new Object[0]);
      bandwidthMeter = new com.google.android.a.j.n(handler, eventListener);

      trackSelectionFactory = new com.google.android.a.i.b_2(bandwidthMeter);
      trackSelector = new com.google.android.a.i.e_2(trackSelectionFactory);

      com.google.android.a.i.e_2 selector = trackSelector;
      com.google.android.a.i.g parameters = trackSelector.a().a(this, false);
      selector.a((parameters.j ? parameters
          : new com.google.android.a.i.g(parameters.a, parameters.b, true, parameters.k,
              parameters.c, parameters.d, parameters.e, parameters.f, parameters.l,
              parameters.g, parameters.h, parameters.i)).a(true));

      videoRenderer = new com.google.android.a.l.g(this, com.google.android.a.e.c_2.a,
          5000L, handler, eventListener, 50);

      audioRenderer = new ac(com.google.android.a.e.c_2.a, null, true,
          handler, eventListener, com.google.android.a.a.e_2.a(this));

      com.google.android.a.e_2[] renderers = new com.google.android.a.e_2[] { videoRenderer,
          audioRenderer };

      player = com.google.android.a.c_2.a(renderers, trackSelector, loadControl);

      playerNeedsSource = true;
      listenersAttached = false;

      if (resumeRequested) {
        // This value is the sentinel releasePlayer stores when no position was saved. In that case
        // only the window index is restored.
        if (resumePosition == -9223372036854775807L) {
          player.a(resumeWindowIndex);
        } else {
          player.a(resumeWindowIndex, resumePosition);
        }
      }

      playerView.setKeepScreenOn(true);
      if (playerView.getHolder() != null) {
        // Added each time a new player is built, since releasePlayer drops the old player.
        playerView.getHolder().addCallback(surfaceCallback);
      }
    }

    f.a.a_2.a("preparePlayer()", new Object[0]);
    // attach the listeners only once per player
    if (!listenersAttached) {
      player.a(eventListener);
      listenersAttached = true;
    }

    // Without a media source, playerNeedsSource stays true and the next call prepares the source.
    if (playerNeedsSource && mediaSource != null) {
      f.a.a_2.d("preparePlayer(playerNeedsSource=%b, mediaSource=%b)",
          playerNeedsSource, mediaSource != null);
      player.a(mediaSource, false, false);
      // Playback starts right after prepare. pausePlayer makes the same call with false.
      player.a(true);
      playerNeedsSource = false;
    }

    playerView.setKeepScreenOn(true);
    controlView.setPlaybackCallbacks((PlaybackCallbacks) this);
    controlView.setPlayer(player);

    initializing = false;
  }

  /**
   * Assumes a player exists. In this class only onDestroy releases it.
   */
  public final void pausePlayer() {
    f.a.a_2.a("pause()", new Object[0]);
    player.a(false);
    controlView.onPlayerPaused();
  }

  /**
   * @param position in milliseconds
   */
  public final void seekToWithFade2(final View source, final long position, long fadeDuration) {

    f.a.a_2.a("seekToWithFade(position=%s, fadeDuration=%s)", Long.valueOf(position), Long.valueOf(1000L));
    player.a(position);
    // animate/cross-fade views
    fadeDuration = 1000;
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
    com.google.android.a.f_2[] messages = new com.google.android.a.f_2[2];
    // The surface messages are built only when videoRenderer.a() returns 2.
    if (videoRenderer.a() == 2) {
      messages[0] = new com.google.android.a.f_2(videoRenderer, 1, surface);
      messages[1] = new com.google.android.a.f_2(videoRenderer, 4, 2);
    }

    if (player == null) {
      // try it again in a bit
      if (surfaceRetryCount++ < 4) {
        handler.postDelayed(new SurfaceRetryTask(this, surface), 250L);
      }
    } else {
      // Once set, restoreSurface becomes a no-op.
      surfaceSet = true;
      if (surface == null) {
        player.b(messages);
      } else {
        player.a(messages);
      }
    }
  }

  final void restoreSurface(Surface surface) {
    if (!surfaceSet) {
      setVideoSurface(surface);
    }
  }

  /**
   * Back is handled entirely by the control view. super is not called.
   */
  @Override public void onBackPressed() {
    controlView.handleBackPressed();
  }

  private void releasePlayer() {
    f.a.a_2.a("releasePlayer()", new Object[0]);
    if (playerView != null) {
      playerView.setKeepScreenOn(false);
    }
    if (player != null) {
      // Default is the sentinel. A position is kept only when the timeline window's a flag is set.
      resumePosition = -9223372036854775807L;
      ab timeline = player.i();
      if (timeline != null && resumeWindowIndex < timeline.b() &&
          timeline.a(resumeWindowIndex, window) != null && timeline.a(resumeWindowIndex, window).a) {
        resumePosition = player.h();
      }
      resumeWindowIndex = player.f();

      player.a(false);
      player.e();
      // With player null, the next preparePlayer2 builds a new player and reattaches listeners.
      player = null;
      trackSelector = null;
    }
  }

  public final x getPlayer() {
    return player;
  }

  public final void setPlaylistListener(PlaylistListener callback) {
    this.playlistListener = callback;
  }

  public final void setMediaSource(com.google.android.a.g.ab mediaSource) {
    this.mediaSource = mediaSource;
  }

  /**
   * Uses bandwidthMeter, which exists only after preparePlayer2 has built a player.
   */
  public final com.google.android.a.g.b.k buildUrlMediaSource(String mediaUrl) {
    return new com.google.android.a.g.b.k(
        Uri.parse(mediaUrl),
        new com.google.android.a.j.s("android-2.7.3.7067", bandwidthMeter),
        3, handler, eventListener);
  }

  public final com.google.android.a.g.ab buildFileMediaSource(File file) {
    return new t(
        Uri.parse(file.getAbsolutePath()),
        new q(this, "Flow Studio"),
        new com.google.android.a.d.c_2(),
        handler, eventListener);
  }

  public final PlaybackControlView getControlView() {
    return controlView;
  }
}
