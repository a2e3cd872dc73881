/*
 * Connects a media session's prepare and play requests to an ExoPlayer, building playable sources
 * from songs in a MusicSource or from a bare Uri. Search and media-id requests run inside
 * musicSource.whenReady, turn the chosen songs into one MediaSource through the toMediaSource
 * extension, prepare the player with it and start playback. Uri requests skip the music library
 * and go straight to an extractor source.
 */
package com.lorbetra.welvolor.musicplayer

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import com.lorbetra.welvolor.core.extentions.toMediaSource
import com.lorbetra.welvolor.musicplayer.library.MusicSource
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util

/**
 * Log tag used when a media-id request finds no matching song.
 */
private const val TAG = "MediaSessionHelper"

/**
 * Class help connecting [MediaSessionCompat], [ExoPlayer] and our management of music content from
 * [MusicSource].
 */
class PlaybackPreparer(
    private val musicSource: MusicSource,
    private val exoPlayer: ExoPlayer,
    private val dataSourceFactory: DataSource.Factory,
    private val offlinePlayback: Boolean,
    private val downloadCache: SimpleCache,
    private val downloadManager: DownloadManager
) : MediaSessionConnector.PlaybackPreparer {

    private var mediaDataSourceFactory: DataSource.Factory? = null

    /**
     * Plain prepare requests are accepted but do nothing.
     */
    override fun onPrepare(playWhenReady: Boolean) = Unit

    /**
     * Searches [musicSource] with the given [query] and [extras] once it is ready and starts
     * playing the results, if there are any.
     */
    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
        musicSource.whenReady {
            val videoMap = musicSource.search(query ?: "", extras ?: Bundle.EMPTY)
            // An empty search result leaves the player's current media and state untouched.
            if (videoMap.isNotEmpty()) {
                val mediaSource = videoMap.toMediaSource(
                    dataSourceFactory,
                    offlinePlayback,
                    downloadCache,
                    downloadManager
                )
                exoPlayer.prepare(mediaSource)
                // Playback starts as soon as preparation finishes.
                exoPlayer.playWhenReady = true
            }
        }
    }

    /**
     * The flags are combined with bitwise or into one mask that tells the session which prepare
     * and play actions this preparer accepts.
     */
    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
                PlaybackStateCompat.ACTION_PLAY_FROM_URI or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
        uri?.also { uri ->
            val mediaSource = buildMediaSource(uri)
            exoPlayer.prepare(mediaSource)
            // Resets to position zero so the new Uri always plays from its start.
            exoPlayer.seekTo(0)
            exoPlayer.playWhenReady = true
        }
    }

    /**
     * Builds a playlist based on a [MediaMetadataCompat].

     * @param itemToPlay The item to play, the media session will build the remaining actions
     * to support skipping from it.
     * @return a [List<MediaMetadataCompat>] of the items from the album of [itemToPlay],
     * sorted by track number.
     */
    private fun buildPlaylist(itemToPlay: MediaMetadataCompat): List<MediaMetadataCompat> =
    musicSource.filter {
        // Keeps only songs whose album string equals the chosen song's; two songs with no album
        // also match, because null equals null.
        it.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) ==
                itemToPlay.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
    }
            .sortedBy { it.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER) }

    override fun onCommand(
        player: Player,
        command: String,
        extras: Bundle?,
        cb: ResultReceiver?
    ) = true


    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        musicSource.whenReady {
            // Takes the first song whose media id is not "-1"; if none is found, the elvis branch
            // logs a warning and the player is left unprepared.
            musicSource.find { song ->
                song.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != "-1"
            }?.also { song ->
                val playlist = buildPlaylist(song)
                val mediaSource = playlist.toMediaSource(
                    dataSourceFactory,
                    offlinePlayback,
                    downloadCache,
                    downloadManager
                )
                // The song always passes its own album filter, so this index is never -1. For
                // example, album tracks numbered 3, 1, 2 sort to 1, 2, 3, and picking track 2
                // seeks to index 1.
                val playlistIndex = playlist.indexOf(song)
                exoPlayer.prepare(mediaSource)
                // Jumps to the chosen song's window at position zero, so earlier album tracks stay
                // available for skipping back.
                exoPlayer.seekTo(playlistIndex, 0)
                exoPlayer.playWhenReady = true
            } ?: Log.w(TAG, "Content not found: MediaID=$mediaId")
        }
    }

    private fun buildMediaSource(uri: Uri, extras: Bundle? = null): MediaSource {
        val type = Util.inferContentType(uri)

        // Uses the shared dataSourceFactory and an extractor-based source for the given Uri.
        return ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }
}
