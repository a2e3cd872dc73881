package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one TodayTabMorningQuery.FocusSong item through dataMapper.focusSongsMapper.
 */
public final class ProfileDetailReader implements ResponseReader.ListReader<TodayTabMorningQuery.FocusSong> {
  public final TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper;

  public ProfileDetailReader(TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public TodayTabMorningQuery.FocusSong read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabMorningQuery.FocusSong>) r -> dataMapper.focusSongsMapper.map(r));
  }
}
