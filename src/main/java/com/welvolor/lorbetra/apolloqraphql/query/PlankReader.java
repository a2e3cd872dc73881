/*
 * Reads a TodayDailyPlanQuery plank object by handing the reader straight to the data mapper's
 * plankFieldMapper, with no field reads of its own.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class PlankReader implements ResponseReader.ObjectReader {
  public final TodayDailyPlanQuery.Data.Mapper dataMapper;

  public PlankReader(TodayDailyPlanQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    return dataMapper.plankFieldMapper.map(reader);
  }
}
