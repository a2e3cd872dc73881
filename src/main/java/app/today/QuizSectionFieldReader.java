/*
 * Turns each item of a response list into a TodayTabLunchQuery.Workout2. It reads the item as a
 * nested object through workoutsFieldMapper on the shared lunch data mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class QuizSectionFieldReader implements ResponseReader.ListReader<TodayTabLunchQuery.Workout2> {
    public final TodayTabLunchQuery.Data.DataMapper mapper;

    @Override
    public final TodayTabLunchQuery.Workout2 read(ResponseReader.ListItemReader itemReader) {
        return itemReader.readObject((ResponseReader.ObjectReader<TodayTabLunchQuery.Workout2>) r -> this.mapper.workoutsFieldMapper.map(r));
    }

    public QuizSectionFieldReader(TodayTabLunchQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
