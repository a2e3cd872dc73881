package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one DFragments.FocusSong item through dataMapper.focusSongMapper.
 */
public final class SessionReader implements ResponseReader.ListReader<DFragments.FocusSong> {
  public final DFragments.Data.Mapper dataMapper;

  public SessionReader(DFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public DFragments.FocusSong read(final ResponseReader.ListItemReader frame) {
    return frame.readObject((ResponseReader.ObjectReader<DFragments.FocusSong>) r -> dataMapper.focusSongMapper.map(r));
  }
}
