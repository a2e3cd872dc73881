/*
 * Supplies the per-element step for reading a TodayDailyPlanQuery completed quiz list, one call
 * per element.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one completed quiz list item through the Today tab completedquizFieldMapper.
 */
public final class CompletedQuizContextReader implements ResponseReader.ListReader<TodayDailyPlanQuery.Completedquiz> {
  public final TodayDailyPlanQuery.Data.Mapper dataMapper;

  public CompletedQuizContextReader(TodayDailyPlanQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final TodayDailyPlanQuery.Completedquiz read(final ResponseReader.ListItemReader listItemReader) {
    // readObject opens the element as a nested object, and the mapper then reads that element's
    // fields from the nested reader it is given.
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayDailyPlanQuery.Completedquiz>) r -> dataMapper.completedquizFieldMapper.map(r));
  }
}
