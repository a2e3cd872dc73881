package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one completed quiz list item through the Today tab completedQuizMapper.
 */
public final class CompletedQuizContextReader implements ResponseReader.ListReader<TodayDailyPlanQuery.CompletedQuiz> {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public CompletedQuizContextReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final TodayDailyPlanQuery.CompletedQuiz read(final ResponseReader.ListItemReader context) {
    return context.readObject((ResponseReader.ObjectReader<TodayDailyPlanQuery.CompletedQuiz>) r -> dataMapper.completedQuizMapper.read(r));
  }
}
