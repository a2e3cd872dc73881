/*
 * Turns one section of a sandwich page API response into UI models. toUISection picks the section
 * kind from widgetType and maps every data item with either toSingleResourceUIModel or
 * toCollectionUIModel. Missing strings become empty, missing flags false and missing counts zero.
 * These are plain extension functions that share no state, so they can be called in any order.
 */
package com.lorbetra.welvolor.sandwichpages.models

import com.lorbetra.welvolor.core.models.ContentType
import com.lorbetra.welvolor.sandwichpages.service.SandwichPageResponseApiModel

fun SandwichPageResponseApiModel.Sections.Data.toCollectionUIModel(): CollectionUIModel {
    // Branches are tested in order and the first match wins, so collection tags beat the plain
    // type. An item tagged with both the workout and song collection keys becomes
    // WorkoutCollection. A null tagList fails every tag check and falls through to the type
    // checks.
    val collectionType = when {
        tagList?.contains(ContentType.WorkoutCollection.key) == true ->
            ContentType.WorkoutCollection

        tagList?.contains(ContentType.SongCollection.key) == true ->
            ContentType.SongCollection

        tagList?.contains(ContentType.MeditationCollection.key) == true ->
            ContentType.MeditationCollection

        tagList?.contains(ContentType.Challenge.key) == true ->
            ContentType.Challenge

        // OldString... older tag keys
        tagList?.contains(ContentType.WorkoutCollectionOldString.key) == true ->
            ContentType.WorkoutCollectionOldString

        tagList?.contains(ContentType.SongCollectionOldString.key) == true ->
            ContentType.SongCollectionOldString

        tagList?.contains(ContentType.MeditationCollectionOldString.key) == true ->
            ContentType.MeditationCollectionOldString

        // if no collection type present in tag list, use type
        type.equals(ContentType.Workout.key, ignoreCase = true) ->
            ContentType.Workout

        type.equals(ContentType.Song.key, ignoreCase = true) ->
            ContentType.Song

        type.equals(ContentType.Recipe.key, ignoreCase = true) ->
            ContentType.Recipe

        else -> ContentType.Unknown
    }
    // Takes the first media entry that has a thumbnail. If media is null or no entry has one,
    // image is an empty string.
    val mediaThumbnail = this.media?.firstOrNull { it?.thumbnail != null }?.thumbnail.orEmpty()
    val model = CollectionUIModel(
        id = id.toLong(),
        collectionType = collectionType,
        title = title.orEmpty(),
        subtitle = subtitle.orEmpty(),
        description = description.orEmpty(),
        image = mediaThumbnail,
        itemsSize = count ?: 0,
        isFree = isFree ?: false,
        isNew = isNew ?: false,
        isFeatured = isFeatured ?: false,
        isFavorite = isFavorite ?: false,
    )
    // Only Challenge is rebuilt as the ChallengeUIModel subtype, which adds isCompleted (default
    // false) and day (default 0). Every other type returns the base model unchanged.
    return when (model.collectionType) {
        ContentType.Challenge -> ChallengeUIModel(
            id = model.id,
            collectionType = model.collectionType,
            title = model.title,
            subtitle = model.subtitle,
            description = model.description,
            image = model.image,
            itemsSize = model.itemsSize,
            isFree = model.isFree,
            isNew = model.isNew,
            isFeatured = model.isFeatured,
            isFavorite = model.isFavorite,
            isCompleted = completed ?: false,
            day = currentDay ?: 0,
        )

        else -> model
    }

}

// flattened: singleResourceAPI model -> model for UI
fun SandwichPageResponseApiModel.Sections.Data.toSingleResourceUIModel(isFreeUser: Boolean): SingleResourceUIModel {
    // Unlike the collection mapper, tags are ignored here and only type is read,
    // case-insensitively. "WORKOUT" maps to Workout, and any other value, including null, maps to
    // Unknown.
    val mediaItemType = when {
        type.equals(ContentType.Workout.key, ignoreCase = true) ->
            ContentType.Workout

        type.equals(ContentType.Song.key, ignoreCase = true) ->
            ContentType.Song

        type.equals(ContentType.Recipe.key, ignoreCase = true) ->
            ContentType.Recipe

        else -> ContentType.Unknown
    }
    // Prefers the first portrait image, then falls back to the first thumbnail. This may still be
    // null; orEmpty turns it into an empty string below.
    val mediaPortraitImage =
        this.media?.firstOrNull { it?.portrait != null }?.portrait ?: this.media?.firstOrNull { it?.thumbnail != null }?.thumbnail

    // Copying tagList to a local val lets the isNullOrEmpty check smart-cast it to non-null for
    // the contains calls.
    val tagList = this.tagList
    // When the sleep tag is absent, the Unknown key is what gets stored in tagMeditation, and the
    // same holds for tagMusic below.
    val sleepMeditation = when {
        tagList.isNullOrEmpty() -> ContentType.Unknown
        tagList.contains(ContentType.SleepMeditation.key) -> ContentType.SleepMeditation
        else -> ContentType.Unknown
    }
    val sleepSong = when {
        tagList.isNullOrEmpty() -> ContentType.Unknown
        tagList.contains(ContentType.SleepMusic.key) -> ContentType.SleepMusic
        else -> ContentType.Unknown
    }

    // item counts as free only for free users and when the item itself is free
    val itemFreeStatusForUser = isFreeUser && isFree == true

    val singleResource = SingleResourceUIModel(
        id = id.toLong(),
        resourceType = mediaItemType,
        title = title.orEmpty(),
        subtitle = subtitle.orEmpty(),
        description = description.orEmpty(),
        image = mediaPortraitImage.orEmpty(),
        duration = duration ?: "",
        isFree = itemFreeStatusForUser,
        tagMusic = sleepSong.key,
        tagMeditation = sleepMeditation.key,
        isNew = isNew ?: false,
        isFavorite = isFavorite ?: false,
        headerTag = headerTag.orEmpty(),
    )
    return singleResource
}

// flattened: this is the UISectionModel
fun SandwichPageResponseApiModel.Sections.toUISection(isFreeUser: Boolean): SandwichPageSections? {
    val sectionModel = when {
        this.widgetType.equals("single", ignoreCase = true) -> {
            // Orientation is 0 only when widgetLayout equals "horizontal", ignoring case. Any
            // other value, including null, gives 1.
            SandwichPageSections.SingleResource(
                title = title.orEmpty(),
                subtitle = subtitle.orEmpty(),
                payload = data.map {
                    it.toSingleResourceUIModel(isFreeUser)
                }.toMutableList(),
                orientation = if (widgetLayout.equals("horizontal", ignoreCase = true).not()) 1 else 0
            )
        }

        this.widgetType.equals("collection", ignoreCase = true) -> {
            // Collection sections use the same orientation rule as single sections.
            SandwichPageSections.Collections(
                title = title.orEmpty(),
                subtitle = subtitle.orEmpty(),
                payload = data.map {
                    it.toCollectionUIModel()
                }.toMutableList(),
                orientation = if (widgetLayout.equals("horizontal", ignoreCase = true)
                    .not()) 1 else 0
            )
        }

        else -> {
            // Any widgetType other than "single" or "collection", including null, yields no
            // section.
            null
        }
    }
    return sectionModel
}
