package com.lorbetra.welvolor.analytics

import androidx.appcompat.app.AppCompatActivity
import com.lorbetra.welvolor.core.EventHandler

interface SendEvent : EventHandler {

    fun screen(
        activity: AppCompatActivity,
        screenName: String,
    )

    fun setAmplitudeUserId(id: Long)
    fun resetUserId()

    fun setUserExperiments(experiments: List<AnalyticsExperimentsModel>)

    /**
     * Every optional argument defaults to null, and the result maps strings to strings.
     */
    fun createPropertiesMap(
        actionName: String,
        actionType: String,
        actionId: String? = null,
        actionPosition: String? = null,
        actionContext: String? = null,
    ): Map<String, String>

    /**
     * Takes the same parameters and defaults as createPropertiesMap.
     */
    fun createCastPropertiesMap(
        actionName: String,
        actionType: String,
        actionId: String? = null,
        actionPosition: String? = null,
        actionContext: String? = null,
    ): Map<String, String>

    /**
     * trackCategory defaults to "music" here, whereas createWorkoutMetaPropertiesMap defaults it
     * to null.
     */
    fun createBGMusicPropertiesMap(
        actionName: String,
        actionType: String,
        actionId: String? = null,
        actionPosition: String? = null,
        actionContext: String? = null,
        trackTitle: String? = null,
        trackCategory: String? = "music",
    ): Map<String, String>

    fun createWorkoutMetaPropertiesMap(
        actionName: String,
        actionType: String,
        actionId: String? = null,
        actionPosition: String? = null,
        actionContext: String? = null,
        trackTitle: String? = null,
        trackCategory: String? = null,
        trackArtist: String? = null,
        trackAlbum: String? = null,
        trackDuration: String? = null,
        trackExtra: String? = null,
    ): Map<String, String>

    /**
     * Unlike the other builders, values here are typed Any rather than String.
     */
    fun createBingWorkoutPropertiesMap(
        bingWorkoutData: String,
        bingStatisticsKey: String,
    ): Map<String, Any>
}
