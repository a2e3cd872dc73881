package com.lorbetra.welvolor.musicplayer.library

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * Root for [MediaBrowserServiceCompat] and its clients.
 */
const val UAMP_BROWSABLE_ROOT = "/"

/**
 * Represents an empty or non-existent category.
 */
const val UAMP_EMPTY_ROOT = "@empty@"

/**
 * Wraps [MusicSource] in a tree structure represented by media IDs.
 */
class BrowseTree(musicSource: MusicSource) {

    /**
     * Media ID to child items: the root holds one node per album, and each album's encoded ID
     * holds that album's tracks.
     */
    private val mediaIdToChildren = mutableMapOf<String, MutableList<MediaMetadataCompat>>()

    /**
     * Initializes the BrowseTree with a [MusicSource] and a [UAMP_BROWSABLE_ROOT]
     */
    init {
        for (mediaItem in musicSource) {
            // Tracks without an album all end up under the same album node.
            val albumMediaString = mediaItem.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)?:""

            // Album names are URL-encoded so they can serve as media IDs, e.g. "Deep Focus"
            // becomes "Deep+Focus".
            val albumMediaId = if (Charset.isSupported("UTF-8")) {
                URLEncoder.encode(albumMediaString, "UTF-8")
            } else {
                URLEncoder.encode(albumMediaString)
            }
            // The first track of an album builds and registers the node. Later tracks find that
            // same list, so appending here updates the map.
            val albumChildren = mediaIdToChildren[albumMediaId] ?: buildAlbumRoot(mediaItem)
            albumChildren += mediaItem
        }
    }

    /**
     * Gets the children of the given media ID.
     */
    operator fun get(mediaId: String) = mediaIdToChildren[mediaId]

    /**
     * Builds a node under the root so that we know the MEDIA_ID of the container item.
     */
    private fun buildAlbumRoot(mediaItem: MediaMetadataCompat): MutableList<MediaMetadataCompat> {
        val albumMetadata = MediaMetadataCompat.Builder()
        val albumMediaString = mediaItem.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)?:""

        // This encoding must match the one in init. Otherwise the lookup there misses and every
        // track adds a duplicate album under the root.
        val albumMediaId = if (Charset.isSupported("UTF-8")) {
            URLEncoder.encode(albumMediaString, "UTF-8")
        } else {
            URLEncoder.encode(albumMediaString)
        }

        albumMetadata.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, albumMediaId)
        // The title keeps the raw album name; only the media ID is encoded.
        albumMetadata.putString(MediaMetadataCompat.METADATA_KEY_TITLE,
            mediaItem.getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
        albumMetadata.putString(MediaMetadataCompat.METADATA_KEY_ARTIST,
            mediaItem.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
        albumMetadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
            mediaItem.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART))
        albumMetadata.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
            Uri.parse(mediaItem.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI))?.toString())
        // Albums carry 0x01 in this key and tracks built by from() carry 2, so the two kinds can
        // be told apart.
        albumMetadata.putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", 0x01)
        val album = albumMetadata.build()

        // Adds this album to the 'Browse' tree.
        val root = mediaIdToChildren[UAMP_BROWSABLE_ROOT] ?: mutableListOf()
        // The root list is created with the first album, so get(UAMP_BROWSABLE_ROOT) returns null
        // for an empty source.
        root += album
        mediaIdToChildren[UAMP_BROWSABLE_ROOT] = root

        // Insert into a map of album to metadata.
        val metadataList = mutableListOf<MediaMetadataCompat>()
        mediaIdToChildren[album.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)] = metadataList
        return metadataList
    }
}
