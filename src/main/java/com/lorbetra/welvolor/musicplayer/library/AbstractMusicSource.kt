package com.lorbetra.welvolor.musicplayer.library

import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.media.MediaMetadataCompat

/**
 * Keeps a MusicSource's loading state: whenReady runs its action at once when the source has
 * finished loading (true) or failed (false), and otherwise holds it until state reaches one of
 * those. MusicSourceImpl writes 0 for a failure, as STATE_ERROR does.
 */
abstract class AbstractMusicSource : MusicSource {

    private val onReadyListeners = mutableListOf<(Boolean) -> Unit>()

    var state: Int = STATE_CREATED
        set(value) {
            if (value == STATE_INITIALIZED || value == STATE_ERROR || value == 0) {
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { listener -> listener(state == STATE_INITIALIZED) }
                    onReadyListeners.clear()
                }
            } else {
                field = value
            }
        }

    override fun whenReady(performAction: (Boolean) -> Unit): Boolean =
        synchronized(onReadyListeners) {
            when (state) {
                STATE_CREATED, STATE_INITIALIZING -> {
                    onReadyListeners += performAction
                    false
                }
                else -> {
                    performAction(state == STATE_INITIALIZED)
                    true
                }
            }
        }

    /**
     * Matches the query against title, artist, album and genre, ignoring case; an empty query
     * matches every track.
     */
    override fun search(query: String, extras: Bundle): List<MediaMetadataCompat> {
        val focusGenre = extras.getString(MediaStore.EXTRA_MEDIA_GENRE)
        return filter { item ->
            val fields = listOf(
                MediaMetadataCompat.METADATA_KEY_TITLE, MediaMetadataCompat.METADATA_KEY_ARTIST,
                MediaMetadataCompat.METADATA_KEY_ALBUM, MediaMetadataCompat.METADATA_KEY_GENRE
            ).mapNotNull { item.getString(it) }
            (focusGenre == null || item.getString(MediaMetadataCompat.METADATA_KEY_GENRE) == focusGenre) &&
                (query.isBlank() || fields.any { it.contains(query, ignoreCase = true) })
        }
    }
}
