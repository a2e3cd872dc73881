package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Reads one DayPartsAction through a child reader rooted at the entry's value. The calls on e must
 * stay paired around the read.
 */
public final class DayPartsActionReader implements s3.j_2.a_2<TodayDailyPlanQuery.DayPartsAction> {

    public final TodayDailyPlanQuery.DailyPlan.DailyPlanMapper dailyPlanMapper;

    public DayPartsActionReader(TodayDailyPlanQuery.DailyPlan.DailyPlanMapper dailyPlanMapper) {
        this.dailyPlanMapper = dailyPlanMapper;
    }

    @Override
    public TodayDailyPlanQuery.DayPartsAction a(f4.a_2.a_3 listItemReader) {
        Object value = listItemReader.b;
        listItemReader.this$0.e.b(listItemReader.a, value);
        f4.a_2 parent = listItemReader.this$0;
        f4.a_2 itemReader = new f4.a_2<>(parent.a, value, parent.c_3, parent.d, parent.e);
        TodayDailyPlanQuery.DayPartsAction action = dailyPlanMapper.actionMapper.a((s3.j_2) itemReader);
        listItemReader.this$0.e.d(listItemReader.a, value);
        return action;
    }
}
