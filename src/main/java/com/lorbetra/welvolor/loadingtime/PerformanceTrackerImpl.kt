/*
 * Times scenarios with Firebase Performance traces, keeping one running trace per scenario tag in
 * a map; the public start and stop only forward the tag to private versions.
 */
package com.lorbetra.welvolor.loadingtime

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import timber.log.Timber

class PerformanceTrackerImpl : PerformanceTracker {
    private val firebase: FirebasePerformance
    private var tracersMap: HashMap<String, Trace>

    init {
        firebase = FirebasePerformance.getInstance()
        // Collection is switched on each time a tracker is built.
        firebase.isPerformanceCollectionEnabled = true
        tracersMap = hashMapOf()
    }



    private fun isStarted(traceName: String): Boolean {
        return tracersMap.containsKey(traceName)
    }

    private fun start(traceName: String) {
        Timber.d("FirebasePerformance isEnabled: ${firebase.isPerformanceCollectionEnabled}")
        // Restarting a running tag first ends its old trace, so the map holds at most one trace
        // per name.
        if (isStarted(traceName)) stop(traceName)
        val trace = firebase.newTrace(traceName)
        trace.start()
        tracersMap[traceName] = trace
    }

    private fun stop(traceName: String) {
        // Stopping a tag that was never started does nothing.
        tracersMap[traceName]?.stop()
        tracersMap.remove(traceName)
    }

    override fun start(scenario: PerformanceTrackingScenario) {
        start(scenario.tag)
    }

    override fun stop(scenario: PerformanceTrackingScenario) {
        stop(scenario.tag)
    }

}
