package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one onboarding all-day-parts action list item through the data mapper's
 * allDayPartsActionMapper.
 */
public final class AllDayPartsActionContextReader implements ResponseReader.ListReader<DayPartingOnboardingActionsQuery.AllDayPartsAction> {
  public final DayPartingOnboardingActionsQuery.Data.DataMapper dataMapper;

  public AllDayPartsActionContextReader(DayPartingOnboardingActionsQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final DayPartingOnboardingActionsQuery.AllDayPartsAction a(
      final ResponseReader.ListItemReader context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // The b and d calls on e, with the same key and value, bracket the read. A throw from the
    // mapper skips d.
    context.this$0.e.b(context.a, object);
    ResponseReader parentReader = context.this$0;
    // Only the item value replaces the parent's second argument.
    ResponseReader allDayPartsCActioncontextObjectreader = new ResponseReader<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    DayPartingOnboardingActionsQuery.AllDayPartsAction objectcdata = dataMapper.allDayPartsActionMapper.read(allDayPartsCActioncontextObjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
