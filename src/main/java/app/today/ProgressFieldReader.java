/*
 * Maps each element of a response list to a TodayTabBreakfastQuery.WorkoutCollection. read asks
 * the item reader for a nested object and lets workoutCollectionFieldMapper on the shared
 * breakfast data mapper fill it in.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ProgressFieldReader implements ResponseReader.ListReader<TodayTabBreakfastQuery.WorkoutCollection> {
    public final TodayTabBreakfastQuery.Data.DataMapper mapper;

    @Override
    public final TodayTabBreakfastQuery.WorkoutCollection read(ResponseReader.ListItemReader itemReader) {
        return itemReader.readObject((ResponseReader.ObjectReader<TodayTabBreakfastQuery.WorkoutCollection>) r -> this.mapper.workoutCollectionFieldMapper.map(r));
    }

    public ProgressFieldReader(TodayTabBreakfastQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
