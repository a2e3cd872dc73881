package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one BFragments.MeditationSong item through dataMapper.meditationSongMapper.
 */
public final class SessionDetailReader implements ResponseReader.ListReader<BFragments.MeditationSong> {
  public final BFragments.Data.Mapper dataMapper;

  public SessionDetailReader(BFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public BFragments.MeditationSong read(final ResponseReader.ListItemReader frame) {
    return frame.readObject((ResponseReader.ObjectReader<BFragments.MeditationSong>) r -> dataMapper.meditationSongMapper.map(r));
  }
}
