/*
 * Builds a player from a builder given a b_2, then a data source factory, an extractor factory, an
 * r_2 instance and a DRM session manager, and combines them into a ProgressiveMediaSource for one
 * asset URI. It then sets the repeat mode, passes the source to a, prepares the player, attaches
 * it to the PlayerView and calls A(true). The caller gets the player back; nothing here releases
 * it.
 */
package com.lorbetra.welvolor.core;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.b_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import f9.c;
import f9.h_2;

import h9.f_2;

import xa.r_2;

import za.i0_2;

/**
 * Creates a looping ExoPlayer for an asset file and attaches it to a PlayerView.
 */
public final class ExoPlayerExtKt {

  public static final ExoPlayer createLoopingPlayerFromAsset(Context context,
                                                             String assetName,
                                                             PlayerView playerView) {
    b_2 trackSelector = new b_2(context);

    ExoPlayer.b_2 playerBuilder = new ExoPlayer.b_2(context);
    playerBuilder.b(trackSelector);
    com.google.android.exoplayer2.j_2 mPlayer = playerBuilder.a();

    DefaultDataSource.Factory dataFactory = new DefaultDataSource.Factory(context);
    // The lambda creates a new DefaultDataSource on each call, built from dataFactory's fields a
    // and b.
    DataSource.Factory dataSourceFactory = () -> new DefaultDataSource(dataFactory.a, dataFactory.b.createDataSource());
    f_2 extractorsFactory = new f_2();
    c5.b_2 extractorFactory = new c5.b_2(9, extractorsFactory);
    Object drmLock = new Object();
    r_2 loadErrorHandlingPolicy = new r_2();

    MediaItem mediaItem = MediaItem.b(Uri.parse("asset:///"+assetName));
    // getClass() throws NullPointerException if v is null, so the checks stop before v's fields
    // are read.
    mediaItem.v.getClass();
    Object tag = mediaItem.v.g;
    mediaItem.v.getClass();
    MediaItem.d_2 drmConfiguration = mediaItem.v.c;
    h_2 drmSessionManager;
    // A session manager is built from c only when c is non-null and i0_2.a is at least 18;
    // otherwise the shared h_2.a is used.
    if (drmConfiguration != null && i0_2.a >= 18) {
      synchronized (drmLock) {
        f9.b_2 drmManager = null;
        if (!i0_2.a(drmConfiguration, null)) {
          drmManager = c.b(drmConfiguration);
        }
        drmManager.getClass();
        drmSessionManager = drmManager;
      }
    } else {
      drmSessionManager = h_2.a;
    }

    // The last argument is 1048576, which is 1024 × 1024.
    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory,
        drmSessionManager, loadErrorHandlingPolicy, 1048576);
    // repeat all
    mPlayer.setRepeatMode(2);

    mPlayer.a(mediaSource);

    // The source is passed to a and prepare() is called before the view receives the player.
    mPlayer.prepare();
    playerView.setPlayer(mPlayer);
    mPlayer.A(true);
    return mPlayer;
  }
}
