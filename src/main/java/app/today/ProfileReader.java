package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one TodayTabDaytimeQuery.FocusSong item through dataMapper.focusSongFieldMapper.
 */
public final class ProfileReader implements ResponseReader.ListReader<TodayTabDaytimeQuery.FocusSong> {
  public final TodayTabDaytimeQuery.Data.Mapper dataMapper;

  public ProfileReader(TodayTabDaytimeQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public TodayTabDaytimeQuery.FocusSong read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabDaytimeQuery.FocusSong>) r -> dataMapper.focusSongFieldMapper.map(r));
  }
}
