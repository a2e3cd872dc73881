/*
 * Stand-in for Play services Fitness (not served here). No Google Fit account is reachable, so
 * the fitness history is kept in memory for the life of the process: points written here are
 * read back, bucketed by time, in detail or aggregated (steps, water and calories summed, weight
 * summarised as average, max and min).
 */
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.NANOSECONDS;

public class HistoryClient {
    private static final List<DataPoint> STORED = new ArrayList<>();

    HistoryClient() {
    }

    static void store(List<DataSet> dataSets) {
        synchronized (STORED) {
            for (DataSet dataSet : dataSets) STORED.addAll(dataSet.getDataPoints());
        }
    }

    public Task<Void> insertData(DataSet dataSet) {
        store(Collections.singletonList(dataSet));
        // The task comes back already complete and has no failure path. Google Fit's tasks finish
        // later and can fail.
        return Tasks.forResult(null);
    }

    public Task<Void> updateData(DataUpdateRequest request) {
        synchronized (STORED) {
            STORED.removeAll(within(request.getDataSet().getDataType(), request.getStartTime(MILLISECONDS), request.getEndTime(MILLISECONDS) + 1));
            STORED.addAll(request.getDataSet().getDataPoints());
        }
        return Tasks.forResult(null);
    }

    public Task<Void> deleteData(DataDeleteRequest request) {
        synchronized (STORED) {
            for (DataType type : request.getDataTypes()) {
                STORED.removeAll(within(type, request.getStartTime(MILLISECONDS), request.getEndTime(MILLISECONDS) + 1));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        long start = request.getStartTime(MILLISECONDS);
        long end = request.getEndTime(MILLISECONDS);
        // Without a bucket duration, the whole range becomes one bucket here. Google Fit returns
        // an unbucketed read as plain data sets rather than buckets.
        long width = request.getBucketDuration(MILLISECONDS) > 0 ? request.getBucketDuration(MILLISECONDS) : end - start;
        int limit = request.getLimit();
        List<Bucket> buckets = new ArrayList<>();
        synchronized (STORED) {
            for (long from = start; from < end; from += width) {
                long to = Math.min(from + width, end);
                List<DataSet> dataSets = new ArrayList<>();
                for (DataType type : request.getDataTypes()) {
                    DataSet dataSet = new DataSet(source(type));
                    for (DataPoint point : within(type, from, to)) {
                        if (limit <= 0 || dataSet.getDataPoints().size() < limit) dataSet.add(point);
                    }
                    dataSets.add(dataSet);
                }
                for (DataType type : request.getAggregatedDataTypes()) dataSets.add(aggregate(type, within(type, from, to)));
                buckets.add(new Bucket(dataSets));
            }
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }

    /** The stored points of a type whose timestamp lies in [from, to), oldest first. */
    private static List<DataPoint> within(DataType type, long from, long to) {
        List<DataPoint> found = new ArrayList<>();
        for (DataPoint point : STORED) {
            long time = point.getTimestamp(MILLISECONDS);
            if (point.getDataType() == type && time >= from && time < to) found.add(point);
        }
        found.sort(Comparator.comparingLong(point -> point.getTimestamp(NANOSECONDS)));
        return found;
    }

    private static DataSet aggregate(DataType type, List<DataPoint> points) {
        boolean weight = type == DataType.TYPE_WEIGHT;
        DataSet dataSet = new DataSet(source(weight ? DataType.AGGREGATE_WEIGHT_SUMMARY : type));
        if (points.isEmpty()) return dataSet;
        DataPoint first = points.get(0);
        long start = first.getStartTime(NANOSECONDS) > 0 ? first.getStartTime(NANOSECONDS) : first.getTimestamp(NANOSECONDS);
        DataPoint result = new DataPoint(dataSet.getDataSource())
                .setTimeInterval(start, points.get(points.size() - 1).getTimestamp(NANOSECONDS), NANOSECONDS);
        Field field = type.getFields().get(0);
        float sum = 0f;
        int intSum = 0;
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (DataPoint point : points) {
            Value value = point.getValue(field);
            sum += value.asFloat();
            intSum += value.asInt();
            max = Math.max(max, value.asFloat());
            min = Math.min(min, value.asFloat());
        }
        if (weight) {
            result.getValue(Field.FIELD_AVERAGE).setFloat(sum / points.size());
            result.getValue(Field.FIELD_MAX).setFloat(max);
            result.getValue(Field.FIELD_MIN).setFloat(min);
        } else {
            result.getValue(field).setFloat(sum);
            result.getValue(field).setInt(intSum);
        }
        dataSet.add(result);
        return dataSet;
    }

    private static DataSource source(DataType type) {
        return new DataSource.Builder().setDataType(type).setType(DataSource.TYPE_DERIVED).build();
    }
}
