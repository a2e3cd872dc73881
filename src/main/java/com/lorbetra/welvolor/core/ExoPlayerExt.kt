package com.lorbetra.welvolor.core

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

fun createLoopingPlayerFromAsset(context: Context, assetName: String, playerView: PlayerView): ExoPlayer {
    val player = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector(context))

    val dataSchemeDataSource = DefaultDataSourceFactory(context, "WelvoLor")
    // Each call to this factory asks the default factory for a new data source, so the extractor
    // source gets a fresh one whenever it opens the stream.
    val dataSourceFactory = DataSource.Factory { dataSchemeDataSource.createDataSource() }
    val mediaSourceFactory = ExtractorMediaSource.Factory(dataSourceFactory)
    val uri = Uri.parse("asset:///$assetName")
    val underneathSource = mediaSourceFactory.createMediaSource(uri)
    // Repeats the asset endlessly
    val eternalSource = LoopingMediaSource(underneathSource)

    playerView.player = player
    // Playback starts on its own once enough is buffered, because playWhenReady is set after
    // prepare.
    player.prepare(eternalSource)
    player.playWhenReady = true
    return player
}

/**
 * This builds the same pipeline without the looping wrapper, so playback stops after one pass.
 */
fun createPlayerFromAsset(context: Context, assetName: String, playerView: PlayerView): ExoPlayer {
    val player = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector(context))

    val dataSchemeDataSource = DefaultDataSourceFactory(context, "WelvoLor")
    val dataSourceFactory = DataSource.Factory { dataSchemeDataSource.createDataSource() }
    val mediaSourceFactory = ExtractorMediaSource.Factory(dataSourceFactory)
    val uri = Uri.parse("asset:///$assetName")
    val mediaSource = mediaSourceFactory.createMediaSource(uri)

    playerView.player = player
    player.prepare(mediaSource)
    player.playWhenReady = true
    return player
}
