package com.lorbetra.welvolor.tracingoftime

/**
 * Wraps time tracing: traces are recorded with Firebase Performance and reported as snowplow events.
 */

interface TracingOfTimeTracker {
    fun startTracing(namingEnum: TracingOfTimeNamingEnum? = null, name: String? = null)
    /**
     * Stop must resolve to the same trace name as the matching start call.
     */
    fun stopTracing(screenName: String, namingEnum: TracingOfTimeNamingEnum? = null, name: String? = null)
}
