package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragmentMapper. A null mapper fails only in a().
 */
public final class ExperimentListItemFragmentAdapter implements ResponseReader.ObjectReader {
  public final UFragmentsB.Workout2.WorkoutFragments.WorkoutFragmentsMapper fragmentAdapter;

  public ExperimentListItemFragmentAdapter(UFragmentsB.Workout2.WorkoutFragments.WorkoutFragmentsMapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.fragmentMapper.map(reader);
  }
}
