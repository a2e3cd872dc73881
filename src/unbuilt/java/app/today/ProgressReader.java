package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one DFragments.HealthTip item through dataMapper.healthTipMapper.
 */
public final class ProgressReader implements ResponseReader.ListReader<DFragments.HealthTip> {
  public final DFragments.Data.Mapper dataMapper;

  public ProgressReader(DFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public DFragments.HealthTip read(final ResponseReader.ListItemReader frame) {
    return frame.readObject((ResponseReader.ObjectReader<DFragments.HealthTip>) r -> dataMapper.healthTipMapper.map(r));
  }
}
