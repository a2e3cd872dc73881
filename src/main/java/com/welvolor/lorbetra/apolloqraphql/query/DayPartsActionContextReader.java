/*
 * Holds the mapper of the merged plan object rather than the query's data mapper, so the caller
 * must pass the DailyPlanMerged mapper; each list element is opened with readObject.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one day-parts action list item for DailyPlanMergedReader, using the dayPartsActionMapper
 * held by the merged plan mapper.
 */
public final class DayPartsActionContextReader implements ResponseReader.ListReader<DailyPlanMergedActionsQuery.DayPartsAction> {
  public final DailyPlanMergedActionsQuery.DailyPlanMerged.DailyPlanMergedMapper dailyPlanMergedMapper;

  public DayPartsActionContextReader(DailyPlanMergedActionsQuery.DailyPlanMerged.DailyPlanMergedMapper dailyPlanMergedMapper) {
    this.dailyPlanMergedMapper = dailyPlanMergedMapper;
  }

  @Override
  public final DailyPlanMergedActionsQuery.DayPartsAction read(final ResponseReader.ListItemReader listItemReader) {
    // Runs once per element, so a two-element list gives two DayPartsAction values.
    return listItemReader.readObject((ResponseReader.ObjectReader<DailyPlanMergedActionsQuery.DayPartsAction>) r -> dailyPlanMergedMapper.dayPartsActionMapper.map(r));
  }
}
