package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Maps one daily reminder action list item through the Today tab dailyReminderActionMapper.
 */
public final class DailyReminderActionContextReader implements s3.j_2.a_2<TodayDailyPlanQuery.DailyReminderAction> {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public DailyReminderActionContextReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final TodayDailyPlanQuery.DailyReminderAction a(final f4.a_2.a_3 context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // b on e runs before the mapper call and d after, with matching key and value.
    context.this$0.e.b(context.a, object);
    f4.a_2 parentReader = context.this$0;
    // The child reader reuses the parent's other four arguments.
    f4.a_2 dailyReminderActionContextObjectreader = new f4.a_2<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    TodayDailyPlanQuery.DailyReminderAction objectcdata = dataMapper.dailyReminderActionMapper.read(dailyReminderActionContextObjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
