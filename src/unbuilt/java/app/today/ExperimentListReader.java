package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one DFragments.NewWorkout item through dataMapper.newWorkoutMapper.
 */
public final class ExperimentListReader implements ResponseReader.ListReader<DFragments.NewWorkout> {
  public final DFragments.Data.Mapper dataMapper;

  public ExperimentListReader(DFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public DFragments.NewWorkout read(final ResponseReader.ListItemReader frame) {
    return frame.readObject((ResponseReader.ObjectReader<DFragments.NewWorkout>) r -> dataMapper.newWorkoutMapper.map(r));
  }
}
