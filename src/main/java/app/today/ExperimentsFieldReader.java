package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one TodayTabDaytimeQuery.MeditationSong item through dataMapper.meditationSongFieldMapper.
 */
public final class ExperimentsFieldReader implements ResponseReader.ListReader<TodayTabDaytimeQuery.MeditationSong> {
  public final TodayTabDaytimeQuery.Data.Mapper dataMapper;

  public ExperimentsFieldReader(TodayTabDaytimeQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public TodayTabDaytimeQuery.MeditationSong read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabDaytimeQuery.MeditationSong>) r -> dataMapper.meditationSongFieldMapper.map(r));
  }
}
