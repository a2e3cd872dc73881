package com.lorbetra.welvolor.musicplayer.library

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

/**
 * Lifecycle states of a source. whenReady reports true once initialized and false on error.
 */
const val STATE_CREATED = 1
const val STATE_INITIALIZING = 2
const val STATE_INITIALIZED = 3
const val STATE_ERROR = 4

private const val TAG = "MusicSource"

/**
 * Interface for looking up [MediaMetadataCompat] objects.
 */
interface MusicSource : Iterable<MediaMetadataCompat> {

    /**
     * Method which will perform a given action after this [MusicSource] is ready to be used.
     *
     * @param performAction A lambda expression to be called with a boolean parameter when
     * the source transitions to a ready state. `true` if [MusicSource] instance is successfully
     * initialized, `false` if an error has occurred.
     */
    fun whenReady(performAction: (Boolean) -> Unit) : Boolean

    /**
     * Returns the items matching the query, with extras refining the search.
     */
    fun search(query: String, extras: Bundle): List<MediaMetadataCompat>
}
