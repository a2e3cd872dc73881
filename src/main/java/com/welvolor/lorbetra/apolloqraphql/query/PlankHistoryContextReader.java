/*
 * Maps each element of a TodayDailyPlanQuery plank history list to a PlankHistory by opening it as
 * an object and passing that to the data mapper's plankHistoryFieldMapper.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class PlankHistoryContextReader implements ResponseReader.ListReader<TodayDailyPlanQuery.PlankHistory> {
  public final TodayDailyPlanQuery.Data.Mapper dataMapper;

  public PlankHistoryContextReader(TodayDailyPlanQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final TodayDailyPlanQuery.PlankHistory read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayDailyPlanQuery.PlankHistory>) reader -> dataMapper.plankHistoryFieldMapper.map(reader));
  }
}
