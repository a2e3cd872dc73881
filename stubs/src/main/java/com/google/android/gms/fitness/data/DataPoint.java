/*
 * Stand-in for Play services Fitness (not served here): one reading, with its time interval (the
 * end is its timestamp) and a value for each field of its data type.
 */
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Keeps both times in nanoseconds, so reading them in coarser units truncates; setTimestamp moves
 * only the end, and getValue makes a zeroed Value for a field of its type on first use.
 */
public final class DataPoint {
    private final DataSource dataSource;
    private final Map<Field, Value> values = new HashMap<>();
    private long startNanos;
    private long endNanos;

    public DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        startNanos = timeUnit.toNanos(startTime);
        endNanos = timeUnit.toNanos(endTime);
        return this;
    }

    public DataPoint setTimestamp(long timestamp, TimeUnit timeUnit) {
        endNanos = timeUnit.toNanos(timestamp);
        return this;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    public long getTimestamp(TimeUnit timeUnit) {
        return getEndTime(timeUnit);
    }

    public Value getValue(Field field) {
        if (!getDataType().getFields().contains(field)) {
            throw new IllegalArgumentException(field.getName() + " is not a field of " + getDataType().getName());
        }
        Value value = values.get(field);
        if (value == null) values.put(field, value = new Value());
        return value;
    }
}
