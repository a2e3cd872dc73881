package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Reads one day-parts action list item for DailyPlanMergedReader, using the dayPartsActionReader
 * held by the merged plan mapper.
 */
public final class DayPartsActionContextReader implements s3.j_2.a_2<DailyPlanMergedActionsQuery.DayPartsAction> {
  public final DailyPlanMergedActionsQuery.DailyPlanMerged.Mapper dailyPlanMergedMapper;

  public DayPartsActionContextReader(DailyPlanMergedActionsQuery.DailyPlanMerged.Mapper dailyPlanMergedMapper) {
    this.dailyPlanMergedMapper = dailyPlanMergedMapper;
  }

  @Override
  public final DailyPlanMergedActionsQuery.DayPartsAction a(final f4.a_2.a_3 context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // b on e comes before the read and d after, both with the same key and item value.
    context.this$0.e.b(context.a, object);
    f4.a_2 parentReader = context.this$0;
    // Only the item value replaces the parent's second argument.
    f4.a_2 dayPartsActioncontextObjectreader = new f4.a_2<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    DailyPlanMergedActionsQuery.DayPartsAction objectcdata = dailyPlanMergedMapper.dayPartsActionReader.read(dayPartsActioncontextObjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
