package com.lorbetra.welvolor.analytics.snowplow;

import com.lorbetra.welvolor.analytics.AnalyticsExperimentsModel;

import java.util.List;

/**
 * Snowplow Manager, used to manage Snowplow user data and register new events
 */
public interface SnowplowManager {

    /**
     * Track an event
     */
    void trackEvent(SnowPlowEvent event);

    /**
     * Set the logged in user ID
     */
    void setUserId(String userId);

    /**
     * Set the experiments contexts that are attached to tracked events.
     */
    void setExperimentsContexts(List<AnalyticsExperimentsModel> experiments);

    /**
     * Resolve to the requested event.
     *
     * @param eventType event type to resolve to
     * @return the event class that describes the event type.
     */
    SnowPlowEvent resolveEvent(String eventType);
}
