/*
 * Times named operations with Firebase Performance traces and reports each finished duration as a
 * Snowplow event. startTracing resolves a name, starts a trace and stores the wall-clock start on
 * it as a metric. stopTracing for the same name stops that trace, subtracts the metric from the
 * current time and passes the result to sendTracingEvent. A stopTracing call with no matching
 * earlier start does nothing.
 */
package com.lorbetra.welvolor.tracingoftime

import com.lorbetra.welvolor.analytics.SendEvent
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

import timber.log.Timber

import java.util.Date

class TracingOfTimeTrackerImpl(
    private val sendEvent: SendEvent
) : TracingOfTimeTracker {

    private val firebase: FirebasePerformance = FirebasePerformance.getInstance()
    private var tracersMap: HashMap<String, Trace> = hashMapOf()
    private var traceDuration: HashMap<String, Long> = hashMapOf()

    init {
        firebase.setPerformanceCollectionEnabled(true)
    }

    private fun sendTracingEvent(screenName: String, traceName: String) {
        val eventProperties =
            sendEvent.createSNPLPropertiesMap(
                eventType = "universal",
                screenName = screenName,
                eventValue = "trace_duration: ${traceDuration[traceName]}",
                eventAction = traceName,
                name = "performance_monitoring_trace"
            )
        Timber.d("tracingOfTime - sendTracingEvent: $eventProperties")
        // The duration is already written into eventProperties, so it is dropped here and the map
        // keeps only values not yet sent.
        traceDuration.remove(traceName)
        sendEvent.sendSnowplowEvent(eventProperties)
    }

    override fun startTracing(namingEnum: TracingOfTimeNamingEnum?, name: String?) {
        // The enum's traceName takes precedence over name; if both are null the name is empty and
        // the call returns.
        val traceName = namingEnum?.traceName ?: name.orEmpty()
        if (traceName == "") return

        val firebaseTrace = firebase.newTrace(traceName)
        firebaseTrace.start()
        // the start time is kept as a metric to compute the duration on stop
        firebaseTrace.putMetric(traceName, Date().time)
        // Starting again under a name that is already stored replaces the earlier trace in the
        // map.
        tracersMap[traceName] = firebaseTrace

        Timber.d("tracingOfTime - startTracing: $traceName")
    }

    override fun stopTracing(screenName: String, namingEnum: TracingOfTimeNamingEnum?, name: String?) {
        val traceName = namingEnum?.traceName ?: name.orEmpty()
        if (traceName == "") return

        val firebaseTrace = tracersMap[traceName]
        firebaseTrace?.let {
            it.stop()
            val startPoint = it.getLongMetric(traceName)
            // For example, a start metric of 1000 and a stop at 1450 ms gives 450, which is sent
            // as "trace_duration: 450".
            traceDuration[traceName] = Date().time - startPoint
            tracersMap.remove(traceName)
            Timber.d("tracingOfTime - stopTracing: $traceName")
            sendTracingEvent(screenName, traceName)
        }
    }


}
