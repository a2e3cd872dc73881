package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates to the Today tab song highlight mapper and returns its result untyped.
 */
public final class SongHighlightReader implements s3.j_2.b_2 {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public SongHighlightReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    return dataMapper.songHighlightMapper.read(reader);
  }
}
