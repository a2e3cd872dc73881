package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Maps one completed quiz list item through the Today tab completedQuizMapper.
 */
public final class CompletedQuizContextReader implements s3.j_2.a_2<TodayDailyPlanQuery.CompletedQuiz> {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public CompletedQuizContextReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final TodayDailyPlanQuery.CompletedQuiz a(final f4.a_2.a_3 context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // b on e precedes the read and d follows it. A throw from the mapper skips d.
    context.this$0.e.b(context.a, object);
    f4.a_2 parentReader = context.this$0;
    // Only the item value differs from the parent reader.
    f4.a_2 completedQuizContextObjectreader = new f4.a_2<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    TodayDailyPlanQuery.CompletedQuiz objectcdata = dataMapper.completedQuizMapper.read(completedQuizContextObjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
