package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragmentMapper. A null mapper fails only in a().
 */
public final class ExperimentListFragmentAdapter implements ResponseReader.ObjectReader {
  public final UFragments.NewWorkout.NewWorkoutFragments.NewWorkoutFragmentsMapper fragmentAdapter;

  public ExperimentListFragmentAdapter(UFragments.NewWorkout.NewWorkoutFragments.NewWorkoutFragmentsMapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.fragmentMapper.map(reader);
  }
}
