/*
 * Converts profile domain models into UI models and maps each category to a string resource or an
 * analytics screen name. Categories without a mapping yield -1 or an empty string instead of
 * failing. Songs and workouts are turned into one shared session history item type so they can sit
 * in a single list.
 */
package com.lorbetra.welvolor.newprofile.model

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.models.resolveContentType
import com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryDomainUIModel
import com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryUIModel
import com.lorbetra.welvolor.profile.apiclient.model.ActivityTimeDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.ProfileCalendarDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.SessionHistoryDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.SmallWorkout
import com.lorbetra.welvolor.profile.apiclient.model.Song
import com.lorbetra.welvolor.profile.apiclient.model.TotalSessionDomainModel

/**
 * UNKNOWN reaches the else branch and yields -1, which is not a valid resource id.
 */
fun Category.toCalendarStringId(): Int {
    return when (this) {
        Category.ALL -> R.string.a_profile_calendars_AllActivities
        Category.EXERCISE -> R.string.a_profile_calendars_exercise
        Category.SLEEP -> R.string.a_profile_calendars_SleepMusicAndMeditation
        Category.MUSIC -> R.string.a_profile_calendars_MusicForFocus
        Category.MEDITATION -> R.string.a_profile_calendars_Meditation
        else -> -1
    }
}

/**
 * Unlike the calendar mapping, ALL has no history label here, so both ALL and UNKNOWN return -1.
 */
fun Category.toHistoryStringId(): Int {
    return when (this) {
        Category.EXERCISE -> R.string.a_profile_activity_ExerciseHistory
        Category.SLEEP -> R.string.a_profile_activity_SleepMeditationHistory
        Category.MUSIC -> R.string.a_profile_activity_MusicFocusHistory
        Category.MEDITATION -> R.string.a_profile_activity_MeditationHistory
        else -> -1
    }
}

/**
 * Values come out in the order exercise, sleep, music, meditation, the same order
 * TotalSessionDomainModel.toList uses, so index i means the same category in both lists.
 */
fun ActivityTimeDomainModel.toList(): List<Float> {
    return listOf(
        this.exercise.toFloat(),
        this.sleep.toFloat(),
        this.music.toFloat(),
        this.meditation.toFloat()
    )
}

/**
 * Each count becomes a Float so the result fits CategoryItem.data.
 */
fun TotalSessionDomainModel.toList(): List<Float> {
    return listOf(
        this.exercise.toFloat(),
        this.sleep.toFloat(),
        this.music.toFloat(),
        this.meditation.toFloat()
    )
}

/**
 * UNKNOWN falls through to an empty screen name.
 */
fun Category.toSnowPlowScreenName(): String {
    return when (this) {
        Category.ALL -> "allHistory"
        Category.EXERCISE -> "workoutHistory"
        Category.SLEEP -> "SleepHistory"
        Category.MUSIC -> "musicHistory"
        Category.MEDITATION -> "meditationHistory"
        else -> ""
    }

}

/**
 * A null or unrecognised category string resolves to UNKNOWN, so activityStringId becomes -1.
 */
fun ProfileCalendarDomainModel.toUIModel() = ProfileCalendarUiModel(
    activityStringId = Category.getCategory(this.category).toCalendarStringId(),
    dates = this.calendarDates,
    longestStreak = this.streakNumber
)

fun SessionHistoryDomainModel.toUIModel() : SessionHistoryDomainUIModel {
    // flatten songs and workouts into one list, songs first
    val allItems = mutableListOf<SessionHistoryUIModel>()
    songs.forEach { allItems.add(it.toUIModel()) }
    workouts.forEach { allItems.add(it.toUIModel()) }
    return SessionHistoryDomainUIModel(allItems)
}


/**
 * resourceType is lowercased before the content type is resolved, and a missing image or thumbnail
 * gives an empty pictureUrl.
 */
fun SmallWorkout.toUIModel() = SessionHistoryUIModel(
    id = id.toLong(),
    contentType = resolveContentType(resourceType.toLowerCase()),
    duration = duration,
    title = title,
    description = description,
    pictureUrl = image?.thumb ?: "",
    isFavorite = listed,
    isFree = free
)

/**
 * Same mapping as for SmallWorkout, except that picture is used as is, with no fallback.
 */
fun Song.toUIModel() = SessionHistoryUIModel(
    id = id.toLong(),
    contentType = resolveContentType(resourceType.toLowerCase()),
    duration = duration,
    title = title,
    description = description,
    pictureUrl = picture,
    isFavorite = listed,
    isFree = free
)
