package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one BFragments.WorkoutCollection item through dataMapper.workoutCollectionMapper.
 */
public final class ExperimentListItemReader implements ResponseReader.ListReader<BFragments.WorkoutCollection> {
  public final BFragments.Data.Mapper dataMapper;

  public ExperimentListItemReader(BFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public BFragments.WorkoutCollection read(final ResponseReader.ListItemReader frame) {
    return frame.readObject((ResponseReader.ObjectReader<BFragments.WorkoutCollection>) r -> dataMapper.workoutCollectionMapper.map(r));
  }
}
