package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one BFragments.NewWorkout item through dataMapper.newWorkoutMapper.
 */
public final class ProfileDetailReader implements ResponseReader.ListReader<BFragments.NewWorkout> {
  public final BFragments.Data.Mapper dataMapper;

  public ProfileDetailReader(BFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public BFragments.NewWorkout read(final ResponseReader.ListItemReader frame) {
    return frame.readObject((ResponseReader.ObjectReader<BFragments.NewWorkout>) r -> dataMapper.newWorkoutMapper.map(r));
  }
}
