/*
 * Declares the analytics operations on top of EventHandler: recording a screen view for an
 * activity, setting or resetting the user id, attaching experiment assignments, and building
 * property maps for several event kinds. Each builder takes an event type or screen name first,
 * with the remaining arguments optional and defaulting to null unless noted.
 */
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

    fun createPropertiesMap(
        eventTypeValue: String,
        screenNameValue: String,
        eventValue: String? = null,
        contentType: String? = null,
        contentId: String? = null,
    ): Map<String, String>

    /**
     * Its parameters and return type match createPropertiesMap one for one, so a call site can
     * switch between the two without changing its arguments.
     */
    fun createCastPropertiesMap(
        eventTypeValue: String,
        screenNameValue: String,
        eventValue: String? = null,
        contentType: String? = null,
        contentId: String? = null,
    ): Map<String, String>

    /**
     * elementType defaults to "music" here, whereas every optional argument of
     * createWorkoutMetaPropertiesMap defaults to null.
     */
    fun createBGMusicPropertiesMap(
        eventTypeValue: String,
        screenNameValue: String,
        eventValue: String? = null,
        elementPosition: String? = null,
        elementMaxPosition: String? = null,
        elementName: String? = null,
        elementType: String? = "music",
    ): Map<String, String>

    fun createWorkoutMetaPropertiesMap(
        eventTypeValue: String,
        screenNameValue: String,
        contentType: String? = null,
        forwardScroll: String? = null,
        backScroll: String? = null,
        forwardClick: String? = null,
        backClick: String? = null,
        pause: String? = null,
        totalTimePlayed: String? = null,
        broadcastedTime: String? = null,
        contentId: String? = null,
    ): Map<String, String>

    /**
     * Unlike the other builders, it takes no event type and returns values typed Any rather than
     * String.
     */
    fun createBingWorkoutPropertiesMap(
        screenName: String,
        screenContentType: String,
    ): Map<String, Any>
}
