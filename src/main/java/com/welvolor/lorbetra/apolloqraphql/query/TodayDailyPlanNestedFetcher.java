/*
 * Maps each element of the latest-published-workout list to a TheLatestPublishedWorkout. The
 * element is opened as an object and built by the data mapper's theLatestPublishedWorkout field
 * mapper.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class TodayDailyPlanNestedFetcher implements ResponseReader.ListReader<TodayDailyPlanQuery.TheLatestPublishedWorkout> {
    public final TodayDailyPlanQuery.Data.Mapper dataMapper;

    public TodayDailyPlanNestedFetcher(TodayDailyPlanQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayDailyPlanQuery.TheLatestPublishedWorkout read(ResponseReader.ListItemReader listItemReader) {
        // dataMapper is dereferenced only when an element is read, not at construction.
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayDailyPlanQuery.TheLatestPublishedWorkout>) r -> this.dataMapper.theLatestPublishedWorkoutFieldMapper.map(r));
    }
}
