package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Turns one plank history list item into a PlankHistory through the Today tab plank history
 * mapper.
 */
public final class PlankHistoryContextReader implements ResponseReader.ListReader<TodayDailyPlanQuery.PlankHistory> {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public PlankHistoryContextReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final TodayDailyPlanQuery.PlankHistory a(
      final ResponseReader.ListItemReader context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // The b call precedes the read and d follows it. A throw from the mapper skips d.
    context.this$0.e.b(context.a, object);
    ResponseReader parentReader = context.this$0;
    ResponseReader plankHistorycontextObjectreader = new ResponseReader<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    TodayDailyPlanQuery.PlankHistory objectcdata = dataMapper.plankHistoryMapper.read(plankHistorycontextObjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
