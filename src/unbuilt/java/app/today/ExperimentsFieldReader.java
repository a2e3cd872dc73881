package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one DFragments.MeditationSong item through dataMapper.meditationSongMapper.
 */
public final class ExperimentsFieldReader implements ResponseReader.ListReader<DFragments.MeditationSong> {
  public final DFragments.Data.Mapper dataMapper;

  public ExperimentsFieldReader(DFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public DFragments.MeditationSong read(final ResponseReader.ListItemReader frame) {
    return frame.readObject((ResponseReader.ObjectReader<DFragments.MeditationSong>) r -> dataMapper.meditationSongMapper.map(r));
  }
}
