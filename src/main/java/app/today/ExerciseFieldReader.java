/*
 * Builds each TodayTabBreakfastQuery.NewWorkout of a response list. read opens the list item as an
 * object and hands the field reading to newWorkoutFieldMapper on the shared breakfast data mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ExerciseFieldReader implements ResponseReader.ListReader<TodayTabBreakfastQuery.NewWorkout> {
    public final TodayTabBreakfastQuery.Data.DataMapper mapper;

    @Override
    public final TodayTabBreakfastQuery.NewWorkout read(ResponseReader.ListItemReader itemReader) {
        return itemReader.readObject((ResponseReader.ObjectReader<TodayTabBreakfastQuery.NewWorkout>) r -> this.mapper.newWorkoutFieldMapper.map(r));
    }

    public ExerciseFieldReader(TodayTabBreakfastQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
