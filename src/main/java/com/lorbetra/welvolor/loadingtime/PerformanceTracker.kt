/*
 * Contract for timing named scenarios: start opens a measurement, stop closes it.
 */
package com.lorbetra.welvolor.loadingtime

interface PerformanceTracker {
    fun start(scenario: PerformanceTrackingScenario)
    fun stop(scenario: PerformanceTrackingScenario)
}
