/*
 * Maps a GraphQL song query response to a SongDetails model and swaps each null field for a
 * default: -1 for the id, empty strings for text, zero duration and false for both flags.
 */
package com.lorbetra.welvolor.music.models

import com.welvolor.lorbetra.apolloqraphql.query.GetSongQuery
import com.lorbetra.welvolor.core.models.ContentType

fun GetSongQuery.Data.toSongDetails(): SongDetails {
    val song = this.song().fragments().songFragment()

    return SongDetails(
        id = song.id()?.toLong() ?: -1L,
        name = song.name() ?: "",
        mp3 = song.mp3() ?: "",
        author = song.author() ?: "",
        description = song.description() ?: "",
        title = song.title() ?: "",
        duration = song.duration() ?: 0,
        squaredPicture = song.squaredPicture() ?: "",
        portraitPicture = song.portraitPicture() ?: "",
        picture = song.picture() ?: "",
        resourceType = ContentType.Song,
        isFree = song.dimensions()?.find {
            // The first dimension named "free" sets isFree, and its value goes through toBoolean,
            // so only "true" in any letter case gives true; a missing dimension or value gives
            // false.
            it.fragments().dimensionFragment().name() == "free"
        }?.fragments()?.dimensionFragment()?.value()?.toBoolean() ?: false,
        isFavorite = song.listed() ?: false
    )
}
