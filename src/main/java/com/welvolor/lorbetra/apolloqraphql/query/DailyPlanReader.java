/*
 * Reads a TodayDailyPlanQuery DailyPlan from its string field and its list, sending each list
 * element through a DayPartsActionReader built from the data mapper's dailyPlanFieldMapper.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.List;

public final class DailyPlanReader implements ResponseReader.ObjectReader {
  public final TodayDailyPlanQuery.Data.Mapper dataMapper;

  public DailyPlanReader(TodayDailyPlanQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    TodayDailyPlanQuery.DailyPlan.Mapper mapper = dataMapper.dailyPlanFieldMapper;
    ResponseField[] fields = TodayDailyPlanQuery.DailyPlan.FIELDS;
    String typename = reader.readString(fields[0]);
    // fields[1] must be the list field, and the element reader gets the DailyPlan mapper, not the
    // top-level data mapper.
    List list = reader.readList(fields[1], new DayPartsActionReader(mapper));
    return new TodayDailyPlanQuery.DailyPlan(typename, list);
  }
}
