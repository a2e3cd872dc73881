/*
 * Stand-in for Play services Fitness (not served here): the data sets of an inserted session go
 * to the history kept in memory by HistoryClient.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SessionsClient {

    SessionsClient() {
    }

    public Task<Void> insertSession(SessionInsertRequest request) {
        HistoryClient.store(request.getDataSets());
        return Tasks.forResult(null);
    }
}
