package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class LatestWorkoutsDataFetcher implements ResponseReader.ListReader<LatestWorkoutsQuery.LatestPublishedWorkout> {

    public final LatestWorkoutsQuery.Data.LatestWorkoutsDataMapper dataMapper;

    public LatestWorkoutsDataFetcher(LatestWorkoutsQuery.Data.LatestWorkoutsDataMapper data) {
        this.dataMapper = data;
    }

    @Override
    public final LatestWorkoutsQuery.LatestPublishedWorkout read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<LatestWorkoutsQuery.LatestPublishedWorkout>) reader -> this.dataMapper.latestPublishedWorkoutMapper.map(reader));
    }
}
