/*
 * Maps each item of a response list to a TodayTabBreakfastQuery.Workout. read opens the item as an
 * object, and workoutFieldMapper on the shared breakfast data mapper reads its fields.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class SectionFieldReader implements ResponseReader.ListReader<TodayTabBreakfastQuery.Workout> {
    public final TodayTabBreakfastQuery.Data.DataMapper mapper;

    @Override
    public final TodayTabBreakfastQuery.Workout read(ResponseReader.ListItemReader itemReader) {
        return itemReader.readObject((ResponseReader.ObjectReader<TodayTabBreakfastQuery.Workout>) r -> this.mapper.workoutFieldMapper.map(r));
    }

    public SectionFieldReader(TodayTabBreakfastQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
