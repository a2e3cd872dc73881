/*
 * Supplies the per-element step for reading a TodayDailyPlanQuery challenge-by-daypart list,
 * handing each element to a mapper owned by the shared data mapper.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one challenge-by-daypart list item through the Today tab challengeByDaypartFieldMapper.
 */
public final class ChallengeByDaypartContextReader implements ResponseReader.ListReader<TodayDailyPlanQuery.ChallengeByDaypart> {
  public final TodayDailyPlanQuery.Data.Mapper dataMapper;

  public ChallengeByDaypartContextReader(TodayDailyPlanQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final TodayDailyPlanQuery.ChallengeByDaypart read(final ResponseReader.ListItemReader listItemReader) {
    // The cast fixes the lambda's type so readObject returns a ChallengeByDaypart rather than a
    // raw object.
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayDailyPlanQuery.ChallengeByDaypart>) r -> dataMapper.challengeByDaypartFieldMapper.map(r));
  }
}
