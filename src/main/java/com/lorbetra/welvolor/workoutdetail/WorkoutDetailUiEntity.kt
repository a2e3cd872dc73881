/*
 * Carries one workout's detail data as immutable values, with nested value types for binge-workout
 * entries, collection images and the trainer; instances compare by value and change only through
 * copy.
 */
package com.lorbetra.welvolor.workoutdetail

import android.net.Uri
import com.lorbetra.welvolor.core.WorkoutMeta

/**
 * new and free default to false, so callers can omit them, but the required fields after them must
 * then be passed by name; recommendedSong alone may be null.
 */
data class WorkoutDetailUiEntity(
    val title: String,
    val id: Long,
    val description: String,
    val intensity: Int,
    val duration: Int,
    val benefit: String,
    val trailerUri: Uri,
    val videoUri: Uri,
    val listed:Boolean,
    val new : Boolean = false,
    val free : Boolean = false,
    val recommendedSong: List<String>?,
    val imageUrl: String,
    val metaData: Map<Int, WorkoutMeta>,
    val bingeWorkouts : List<BingeWorkout>,
    val collection : List<Collection>,
    val trainer : Trainer
) {
    data class BingeWorkout(
        val image: BingeWorkoutImage,
        val duration: Int,
        val title: String,
        val description: String,
    ) {
        data class BingeWorkoutImage(
            val portrait: String,
            val landscape: String,
            val thumb: String,
            val square: String,
        )
    }

    /**
     * Inside this class, Collection resolves to this nested type and shadows
     * kotlin.collections.Collection, so the collection field holds these values.
     */
    data class Collection(
        val image: CollectionsImage,
    ) {
        data class CollectionsImage(
            val portrait: String,
            val landscape: String,
            val thumb: String,
            val square: String,
        )
    }

    data class Trainer(
        val name: String,
        val profileImage: String,
    )
}
