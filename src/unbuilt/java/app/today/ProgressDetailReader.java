package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one BFragments.Workout2 item through dataMapper.workoutMapper.
 */
public final class ProgressDetailReader implements ResponseReader.ListReader<BFragments.Workout2> {
  public final BFragments.Data.Mapper dataMapper;

  public ProgressDetailReader(BFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public BFragments.Workout2 read(final ResponseReader.ListItemReader frame) {
    return frame.readObject((ResponseReader.ObjectReader<BFragments.Workout2>) r -> dataMapper.workoutMapper.map(r));
  }
}
