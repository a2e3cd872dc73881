package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates to the Today tab plank mapper and returns the result as a plain Object.
 */
public final class PlankReader implements s3.j_2.b_2 {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public PlankReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    return dataMapper.plankMapper.read(reader);
  }
}
