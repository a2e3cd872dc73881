package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one DayPartsAction through a child reader rooted at the entry's value. The calls on e must
 * stay paired around the read.
 */
public final class DayPartsActionReader implements ResponseReader.ListReader<TodayDailyPlanQuery.DayPartsAction> {

    public final TodayDailyPlanQuery.DailyPlan.DailyPlanMapper dailyPlanMapper;

    public DayPartsActionReader(TodayDailyPlanQuery.DailyPlan.DailyPlanMapper dailyPlanMapper) {
        this.dailyPlanMapper = dailyPlanMapper;
    }

    @Override
    public TodayDailyPlanQuery.DayPartsAction read(ResponseReader.ListItemReader listItemReader) {
        Object value = listItemReader.b;
        listItemReader.this$0.e.b(listItemReader.a, value);
        ResponseReader parent = listItemReader.this$0;
        ResponseReader itemReader = new ResponseReader<>(parent.a, value, parent.c_3, parent.d, parent.e);
        TodayDailyPlanQuery.DayPartsAction action = dailyPlanMapper.actionMapper.map((ResponseReader) itemReader);
        listItemReader.this$0.e.d(listItemReader.a, value);
        return action;
    }
}
