/*
 * Supplies the per-element step for reading a TodayDailyPlanQuery daily reminder action list,
 * where each element is read as a nested object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one daily reminder action list item through the Today tab dailyReminderActionFieldMapper.
 */
public final class DailyReminderActionContextReader implements ResponseReader.ListReader<TodayDailyPlanQuery.DailyReminderAction> {
  /**
   * Query-level mapper from which this reader only uses dailyReminderActionFieldMapper.
   */
  public final TodayDailyPlanQuery.Data.Mapper dataMapper;

  public DailyReminderActionContextReader(TodayDailyPlanQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final TodayDailyPlanQuery.DailyReminderAction read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayDailyPlanQuery.DailyReminderAction>) r -> dataMapper.dailyReminderActionFieldMapper.map(r));
  }
}
