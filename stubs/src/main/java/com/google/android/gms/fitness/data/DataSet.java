/*
 * Stand-in for Play services Fitness (not served here): the data points of one data source.
 */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    public DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(new DataSet(dataSource));
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    /**
     * Any point is kept here; Play services rejects a point whose data source differs from this
     * set's.
     */
    public void add(DataPoint dataPoint) {
        dataPoints.add(dataPoint);
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public static final class Builder {
        private final DataSet dataSet;

        private Builder(DataSet dataSet) {
            this.dataSet = dataSet;
        }

        public Builder add(DataPoint dataPoint) {
            dataSet.add(dataPoint);
            return this;
        }

        public DataSet build() {
            return dataSet;
        }
    }
}
