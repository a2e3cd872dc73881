/*
 * Turns each element of the latest-published-workouts list into a LatestPublishedWorkout. Each
 * element is opened as an object and filled by the data mapper's latestPublishedWorkout field
 * mapper.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class LatestWorkoutsDataFetcher implements ResponseReader.ListReader<LatestWorkoutsQuery.LatestPublishedWorkout> {

    public final LatestWorkoutsQuery.Data.DataMapper dataMapper;

    public LatestWorkoutsDataFetcher(LatestWorkoutsQuery.Data.DataMapper data) {
        this.dataMapper = data;
    }

    @Override
    public final LatestWorkoutsQuery.LatestPublishedWorkout read(ResponseReader.ListItemReader listItemReader) {
        // dataMapper is dereferenced only here, so a null mapper fails on the first element read.
        return listItemReader.readObject((ResponseReader.ObjectReader<LatestWorkoutsQuery.LatestPublishedWorkout>) r -> this.dataMapper.latestPublishedWorkoutFieldMapper.map(r));
    }
}
