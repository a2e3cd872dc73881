/*
 * Converts song details between the domain model and the offline-playback database entity by
 * copying each named field one to one. Only the boolean flags change names on the way: isFree maps
 * to free and isFavorite to favorite.
 */
package com.lorbetra.welvolor.music

import com.lorbetra.welvolor.music.models.SongDetails
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabaseEntity

fun SongDetails.toDbModel() = SongDetailsDatabaseEntity(
    id = id,
    name = name,
    mp3 = mp3,
    author = author,
    description = description,
    title = title,
    duration = duration,
    squaredPicture = squaredPicture,
    portraitPicture = portraitPicture,
    picture = picture,
    resourceType = resourceType,
    free = isFree,
    favorite = isFavorite,
)

/**
 * Mirror of toDbModel, mapping free and favorite back to isFree and isFavorite.
 */
fun SongDetailsDatabaseEntity.toDomainModel() = SongDetails(
    id = id,
    name = name,
    mp3 = mp3,
    author = author,
    description = description,
    title = title,
    duration = duration,
    squaredPicture = squaredPicture,
    portraitPicture = portraitPicture,
    picture = picture,
    resourceType = resourceType,
    isFree = free,
    isFavorite = favorite,
)
