/*
 * Stand-in for Play services Fitness (not served here): a read of data types over a time range,
 * detailed or aggregated, in buckets of a fixed length, at most a limit of points a data set.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final Builder builder;

    private DataReadRequest(Builder builder) {
        this.builder = builder;
    }

    public List<DataType> getDataTypes() {
        return builder.dataTypes;
    }

    public List<DataType> getAggregatedDataTypes() {
        return builder.aggregatedDataTypes;
    }

    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(builder.bucketMillis, TimeUnit.MILLISECONDS);
    }

    public int getLimit() {
        return builder.limit;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(builder.startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(builder.endMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();
        private final List<DataType> aggregatedDataTypes = new ArrayList<>();
        private long bucketMillis;
        private int limit;
        private long startMillis;
        private long endMillis;

        public Builder read(DataType dataType) {
            if (aggregatedDataTypes.contains(dataType)) throw new IllegalStateException("Cannot add the same data type as aggregated and detailed");
            if (!dataTypes.contains(dataType)) dataTypes.add(dataType);
            return this;
        }

        public Builder aggregate(DataType dataType) {
            if (dataTypes.contains(dataType)) throw new IllegalStateException("Cannot add the same data type as aggregated and detailed");
            if (!aggregatedDataTypes.contains(dataType)) aggregatedDataTypes.add(dataType);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            bucketMillis = timeUnit.toMillis(duration);
            return this;
        }

        /**
         * Any limit is kept here, zero or negative too; Play services rejects a limit that isn't
         * positive.
         */
        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(start);
            endMillis = timeUnit.toMillis(end);
            return this;
        }

        /**
         * Only end after start is checked here; Play services also needs a positive start and,
         * when a type is aggregated, buckets set with a positive duration.
         */
        public DataReadRequest build() {
            if (dataTypes.isEmpty() && aggregatedDataTypes.isEmpty()) throw new IllegalStateException("Must add at least one data type");
            if (endMillis <= startMillis) throw new IllegalStateException("Must specify a valid time range");
            return new DataReadRequest(this);
        }
    }
}
