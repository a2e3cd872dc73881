package com.lorbetra.welvolor.search.models

import com.welvolor.lorbetra.apolloqraphql.fragment.PreviewCollectionFragment
import com.welvolor.lorbetra.apolloqraphql.fragment.PreviewRecipeFragment
import com.welvolor.lorbetra.apolloqraphql.fragment.PreviewSongFragment
import com.welvolor.lorbetra.apolloqraphql.fragment.PreviewWorkoutFragment
import com.welvolor.lorbetra.apolloqraphql.query.SearchQuery
import com.lorbetra.welvolor.core.extentions.greaterThanIfNotNull

/**
 * Songs are checked before workouts, so a collection that qualifies on both counts is classed as
 * Meditation.
 */
private fun getResourceType(collection: PreviewCollectionFragment): ResourceType {
    return when {
        (collection.songsCount().greaterThanIfNotNull(0)) -> ResourceType.Meditation()
        (collection.workoutsCount().greaterThanIfNotNull(0)) -> ResourceType.Workout()
        else -> ResourceType.Unknowm()
    }
}

fun PreviewCollectionFragment.toDomainModel(): SearchDomainModel {
    // Prefers a positive workout count, then the song count, then 0. For example, workouts 3 and
    // songs 5 gives 3; workouts 0 and songs 5 gives 5; both null gives 0.
    val number = workoutsCount()?.takeIf { it > 0 } ?: songsCount() ?: 0
    val numberOfItems = number
    val resourceType = getResourceType(this)
    // Collections carry no duration, so -1 fills that slot. They are the only mapping tagged
    // COLLECTION.
    return SearchDomainModel(
        id()?.toLong() ?: -1,
        subtitle() ?: "",
        image()?.square() ?: "",
        -1,
        numberOfItems,
        resourceType,
        SearchResultItemType.COLLECTION
    )
}

fun PreviewRecipeFragment.toDomainModel(): SearchDomainModel =
    SearchDomainModel(
        id()?.toLong() ?: -1,
        title() ?: "",
        picture1x1() ?: "",
        duration()?.toInt() ?: -1,
        0,
        ResourceType.Recipe(),
        SearchResultItemType.SINGLE_ITEM,
        free() ?: false
    )

fun PreviewSongFragment.toDomainModel(): SearchDomainModel =
    SearchDomainModel(
        id()?.toLong() ?: -1,
        title() ?: "",
        squaredPicture() ?: picture() ?: "",
        duration()?.toInt() ?: -1,
        0,
        ResourceType.Song().apply {
            // The key is overwritten only when the server sends a resource type; otherwise the
            // Song default remains.
            resourceType()?.let {
                this@apply.key = it
            }
        },
        SearchResultItemType.SINGLE_ITEM,
        free() ?: false
    )

fun PreviewWorkoutFragment.toDomainModel(): SearchDomainModel =
    SearchDomainModel(
        id()?.toLong() ?: -1,
        title() ?: "",
        image()?.thumb() ?: "",
        duration()?.toInt() ?: -1,
        0,
        ResourceType.Workout().apply {
            // Same rule as for songs: a null resource type keeps the Workout default key.
            resourceType()?.let {
                this@apply.key = it
            }
        },
        SearchResultItemType.SINGLE_ITEM,
        free() ?: false
    )

fun SearchQuery.Data.toDomainModel(): List<SearchDomainModel> {
    // Unknown typenames and missing fragments map to null and are dropped. distinctBy then keeps
    // only the first result for each title, so a workout and a song both titled "Calm" leave just
    // the earlier one.
    return this.search().map {
        when (it.__typename()) {
            "WorkoutType" -> {
                it.fragments().previewWorkoutFragment()?.toDomainModel()
            }
            "CollectionType" -> it.fragments().previewCollectionFragment()?.toDomainModel()
            "SongType" -> it.fragments().previewSongFragment()?.toDomainModel()
            "RecipeType" -> it.fragments().previewRecipeFragment()?.toDomainModel()
            else -> null
        }
    }.filterNotNull().distinctBy { it.title }
}
