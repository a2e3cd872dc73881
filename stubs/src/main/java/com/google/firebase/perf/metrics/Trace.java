/*
 * Stand-in for Firebase Performance Monitoring (not served here): a named trace. It keeps its
 * metrics in memory and uploads nothing.
 */
package com.google.firebase.perf.metrics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    private final Map<String, Long> metrics = new ConcurrentHashMap<>();

    public Trace(String name) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public long getLongMetric(String metricName) {
        Long value = metrics.get(metricName);
        return value == null ? 0L : value;
    }
}
