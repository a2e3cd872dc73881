/*
 * Builds each TodayTabLunchQuery.NewWorkout of a response list. It reads the item as an object and
 * hands the work to newWorkoutsFieldMapper on the shared lunch data mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class QuizChoiceFieldReader implements ResponseReader.ListReader<TodayTabLunchQuery.NewWorkout> {
    public final TodayTabLunchQuery.Data.DataMapper mapper;

    @Override
    public final TodayTabLunchQuery.NewWorkout read(ResponseReader.ListItemReader itemReader) {
        return itemReader.readObject((ResponseReader.ObjectReader<TodayTabLunchQuery.NewWorkout>) r -> this.mapper.newWorkoutsFieldMapper.map(r));
    }

    public QuizChoiceFieldReader(TodayTabLunchQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
