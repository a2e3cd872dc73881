/*
 * Reads a TodayDailyPlanQuery song highlight object by passing the reader straight to the data
 * mapper's songHighlightFieldMapper and returning its result as Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class SongHighlightReader implements ResponseReader.ObjectReader {
  public final TodayDailyPlanQuery.Data.Mapper dataMapper;

  public SongHighlightReader(TodayDailyPlanQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    return dataMapper.songHighlightFieldMapper.map(reader);
  }
}
