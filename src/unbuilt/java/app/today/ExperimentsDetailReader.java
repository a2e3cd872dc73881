package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one BFragments.FocusSong item through dataMapper.focusSongMapper.
 */
public final class ExperimentsDetailReader implements ResponseReader.ListReader<BFragments.FocusSong> {
  public final BFragments.Data.Mapper dataMapper;

  public ExperimentsDetailReader(BFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public BFragments.FocusSong read(final ResponseReader.ListItemReader frame) {
    return frame.readObject((ResponseReader.ObjectReader<BFragments.FocusSong>) r -> dataMapper.focusSongMapper.map(r));
  }
}
