/*
 * Stand-in for Play services Fitness (not served here): a session with the data sets recorded in
 * it.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

public final class SessionInsertRequest {
    private final List<DataSet> dataSets;

    private SessionInsertRequest(List<DataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    public static final class Builder {
        private final List<DataSet> dataSets = new ArrayList<>();
        private Session session;

        public Builder setSession(Session session) {
            this.session = session;
            return this;
        }

        public Builder addDataSet(DataSet dataSet) {
            dataSets.add(dataSet);
            return this;
        }

        /**
         * Only a session is required here; Play services also rejects a session that has no end
         * time.
         */
        public SessionInsertRequest build() {
            if (session == null) throw new IllegalStateException("Must specify a valid session.");
            return new SessionInsertRequest(dataSets);
        }
    }
}
