package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.List;

/**
 * Builds a DailyPlan from its typename and a list read item by item with
 * DailyPlanItemContextReader.
 */
public final class DailyPlanReader implements ResponseReader.ObjectReader {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public DailyPlanReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    TodayDailyPlanQuery.DailyPlan.Mapper mapper = dataMapper.dailyPlanMapper;
    ResponseField[] fields = TodayDailyPlanQuery.DailyPlan.RESPONSE_FIELDS;
    // Index 0 is the typename and index 1 the list, in DailyPlan's RESPONSE_FIELDS order.
    String typename = reader.readString(fields[0]);
    List list = reader.readList(fields[1], new DailyPlanItemContextReader(mapper));
    return new TodayDailyPlanQuery.DailyPlan(typename, list);
  }
}
