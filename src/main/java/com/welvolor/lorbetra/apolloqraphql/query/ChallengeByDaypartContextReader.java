package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Maps one challenge-by-daypart list item through the Today tab challengeByDaypartMapper.
 */
public final class ChallengeByDaypartContextReader implements s3.j_2.a_2<TodayDailyPlanQuery.ChallengeByDaypart> {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public ChallengeByDaypartContextReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final TodayDailyPlanQuery.ChallengeByDaypart a(final f4.a_2.a_3 context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // b on e runs before the read and d after it. Keep the pair around the mapper call.
    context.this$0.e.b(context.a, object);
    f4.a_2 parentReader = context.this$0;
    // The child reader shares the parent's a, c_3, d and e.
    f4.a_2 challengeByDaypartcontextObjectreader = new f4.a_2<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    TodayDailyPlanQuery.ChallengeByDaypart objectcdata = dataMapper.challengeByDaypartMapper.read(challengeByDaypartcontextObjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
