/*
 * Converts each list item of the daytime response into a WorkoutCollection. It reads the item as
 * an object through workoutCollectionFieldMapper on the shared daytime data mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ItemFieldReader implements ResponseReader.ListReader<TodayTabDaytimeQuery.WorkoutCollection> {
    public final TodayTabDaytimeQuery.Data.Mapper mapper;

    @Override
    public final TodayTabDaytimeQuery.WorkoutCollection read(ResponseReader.ListItemReader itemReader) {
        return itemReader.readObject((ResponseReader.ObjectReader<TodayTabDaytimeQuery.WorkoutCollection>) r -> this.mapper.workoutCollectionFieldMapper.map(r));
    }

    public ItemFieldReader(TodayTabDaytimeQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }
}
