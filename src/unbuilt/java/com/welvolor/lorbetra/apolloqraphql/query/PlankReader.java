package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to the Today tab plank mapper and returns the result as a plain Object.
 */
public final class PlankReader implements ResponseReader.ObjectReader {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public PlankReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    return dataMapper.plankMapper.read(reader);
  }
}
