package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Turns one plank history list item into a PlankHistory through the Today tab plank history
 * mapper.
 */
public final class PlankHistoryContextReader implements s3.j_2.a_2<TodayDailyPlanQuery.PlankHistory> {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public PlankHistoryContextReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final TodayDailyPlanQuery.PlankHistory a(
      final f4.a_2.a_3 context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // The b call precedes the read and d follows it. A throw from the mapper skips d.
    context.this$0.e.b(context.a, object);
    f4.a_2 parentReader = context.this$0;
    f4.a_2 plankHistorycontextObjectreader = new f4.a_2<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    TodayDailyPlanQuery.PlankHistory objectcdata = dataMapper.plankHistoryMapper.read(plankHistorycontextObjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
