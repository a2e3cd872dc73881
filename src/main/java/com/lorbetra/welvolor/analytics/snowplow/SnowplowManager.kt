/*
 * Declares an analytics contract that sets experiment contexts and a user ID, turns an event-type
 * string into a SnowPlowEvent, and tracks events.
 */
package com.lorbetra.welvolor.analytics.snowplow

import com.lorbetra.welvolor.analytics.AnalyticsExperimentsModel

interface SnowplowManager {
    fun setExperimentsContexts(experiments: List<AnalyticsExperimentsModel>)
    fun resolveEvent(eventType: String): SnowPlowEvent
    fun setUserId(userId: String)
    fun trackEvent(event: SnowPlowEvent)
}
