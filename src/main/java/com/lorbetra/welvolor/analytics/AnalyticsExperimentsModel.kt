/*
 * Holds one experiment assignment, the type carried in lists by SendEvent.setUserExperiments.
 */
package com.lorbetra.welvolor.analytics

data class AnalyticsExperimentsModel(val name: String, val variant: String, val version: Int)
