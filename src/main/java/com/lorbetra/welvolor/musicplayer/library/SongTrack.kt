/*
 * Holds one track's fields in a mutable class and copies them into a MediaMetadataCompat builder
 * through the from extension. The extension returns the same builder, so callers can chain build()
 * after it; site is the one field it never copies.
 */
package com.lorbetra.welvolor.musicplayer.library

import android.support.v4.media.MediaMetadataCompat

class SongTrack {
    var id: String = ""
    var title: String = ""
    var album: String = ""
    var artist: String = ""
    var genre: String = ""
    var source: String = ""
    var image: String = ""
    /**
     * Defaults to -1, which from multiplies into -1000; a 215-second track becomes 215000.
     */
    var duration: Long = -1
    var site: String = ""
    var sourceId: Long = 0
    var playbackSource: String = ""
    var totalTrackCount: Long = 0
    var trackNumber: Long = 0
}

/**
 * Fills the builder from a SongTrack: duration turns from seconds into milliseconds, the source
 * becomes the media URI, and the track is flagged playable (2) for BrowseTree.
 */
fun MediaMetadataCompat.Builder.from(track: SongTrack): MediaMetadataCompat.Builder {
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, track.id)
    putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.title)
    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.artist)
    // BrowseTree URL-encodes this album string into the parent node's media ID, so only tracks
    // with the exact same album text share a node.
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM, track.album)
    putString(MediaMetadataCompat.METADATA_KEY_GENRE, track.genre)
    putLong(MediaMetadataCompat.METADATA_KEY_DURATION, track.duration * 1000)
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, track.source)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, track.image)
    putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, track.trackNumber)
    putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, track.totalTrackCount)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, track.title)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, track.artist)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, track.album)
    // These keys are plain literals, not library constants, so readers must use the same strings
    // to get the values back.
    putLong("metadata_key_source_id", track.sourceId)
    putString("metadata_key_source", track.playbackSource)
    putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", 2)
    return this
}
