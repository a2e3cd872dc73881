/*
 * Maps each item of a response list to a TodayTabBreakfastQuery.HealthTip. read opens the item as
 * an object and lets healthTipFieldMapper on the shared data mapper build it from the nested
 * reader.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class DailyPlanFieldReader implements ResponseReader.ListReader<TodayTabBreakfastQuery.HealthTip> {
    public final TodayTabBreakfastQuery.Data.DataMapper mapper;

    @Override
    public final TodayTabBreakfastQuery.HealthTip read(ResponseReader.ListItemReader itemReader) {
        return itemReader.readObject((ResponseReader.ObjectReader<TodayTabBreakfastQuery.HealthTip>) r -> this.mapper.healthTipFieldMapper.map(r));
    }

    public DailyPlanFieldReader(TodayTabBreakfastQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
