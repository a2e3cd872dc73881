package com.welvolor.lorbetra.apolloqraphql.query;

import java.util.List;

/**
 * Builds a DailyPlan from its typename and a list read item by item with
 * DailyPlanItemContextReader.
 */
public final class DailyPlanReader implements s3.j_2.b_2 {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public DailyPlanReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    TodayDailyPlanQuery.DailyPlan.Mapper mapper = dataMapper.dailyPlanMapper;
    q3.p_2[] fields = TodayDailyPlanQuery.DailyPlan.RESPONSE_FIELDS;
    // Index 0 is the typename and index 1 the list, in DailyPlan's RESPONSE_FIELDS order.
    String typename = reader.b(fields[0]);
    List list = reader.h(fields[1], new DailyPlanItemContextReader(mapper));
    return new TodayDailyPlanQuery.DailyPlan(typename, list);
  }
}
