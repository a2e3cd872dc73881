package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one TodayTabMorningQuery.HealthTip item through dataMapper.healthTipsMapper.
 */
public final class SessionDetailReader implements ResponseReader.ListReader<TodayTabMorningQuery.HealthTip> {
  public final TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper;

  public SessionDetailReader(TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public TodayTabMorningQuery.HealthTip read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabMorningQuery.HealthTip>) r -> dataMapper.healthTipsMapper.map(r));
  }
}
