/*
 * A ListReader for TodayDailyPlanQuery day-parts actions that holds only a DailyPlan mapper. Each
 * element is opened with readObject and mapped by dayPartsActionFieldMapper, so one instance can
 * serve every element. The result is already typed, unlike the ObjectReader adapters, which return
 * Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one DayPartsAction through a child reader rooted at the entry's value.
 */
public final class DayPartsActionReader implements ResponseReader.ListReader<TodayDailyPlanQuery.DayPartsAction> {

    public final TodayDailyPlanQuery.DailyPlan.Mapper dailyPlanMapper;

    public DayPartsActionReader(TodayDailyPlanQuery.DailyPlan.Mapper dailyPlanMapper) {
        this.dailyPlanMapper = dailyPlanMapper;
    }

    @Override
    public TodayDailyPlanQuery.DayPartsAction read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject((ResponseReader.ObjectReader<TodayDailyPlanQuery.DayPartsAction>) r -> dailyPlanMapper.dayPartsActionFieldMapper.map(r));
    }
}
