package com.lorbetra.welvolor.analytics

/**
 * Sets user-level analytics attributes, one property or experiment per call.
 */
interface SetUserProperty {

    fun set(propertyName: String, propertyValue: String?)

    /*
    * Marks the user as part of an experiment.
    * Experiment names are sent with a fixed prefix so that
    * all AB tests can be identified consistently.
    */
    fun setExperiments(experimentName: String, variation: String)

}
