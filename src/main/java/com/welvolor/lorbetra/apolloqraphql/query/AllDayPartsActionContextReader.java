/*
 * Turns each element of an all-day-parts action list in a DayPartingOnboardingActionsQuery
 * response into an AllDayPartsAction by handing it to the allDayPartsActionMapper held by the
 * query's data mapper.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class AllDayPartsActionContextReader implements ResponseReader.ListReader<DayPartingOnboardingActionsQuery.AllDayPartsAction> {
  public final DayPartingOnboardingActionsQuery.Data.DataMapper dataMapper;

  public AllDayPartsActionContextReader(DayPartingOnboardingActionsQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final DayPartingOnboardingActionsQuery.AllDayPartsAction read(final ResponseReader.ListItemReader listItemReader) {
    // The list reader calls this once per element, so a three-item list gives three map calls, one
    // per nested object.
    return listItemReader.readObject((ResponseReader.ObjectReader<DayPartingOnboardingActionsQuery.AllDayPartsAction>) reader -> dataMapper.allDayPartsActionMapper.map(reader));
  }
}
