package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one TodayTabDaytimeQuery.HealthTip item through dataMapper.healthTipFieldMapper.
 */
public final class SessionReader implements ResponseReader.ListReader<TodayTabDaytimeQuery.HealthTip> {
  public final TodayTabDaytimeQuery.Data.Mapper dataMapper;

  public SessionReader(TodayTabDaytimeQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public TodayTabDaytimeQuery.HealthTip read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabDaytimeQuery.HealthTip>) r -> dataMapper.healthTipFieldMapper.map(r));
  }
}
