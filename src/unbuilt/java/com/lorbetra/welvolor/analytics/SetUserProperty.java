package com.lorbetra.welvolor.analytics;

/**
 * Sets <b>user properties</b> on analytics vendors.
 *
 */
public interface SetUserProperty {
    /**
     * Stores the variation of an experiment as a user property.
     */
    void setExperiments(String experimentName, String variation);
}
