package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to the held fragmentMapper. A null mapper fails only when a() runs.
 */
public final class ProfileFragmentAdapter implements ResponseReader.ObjectReader {
  public final UFragments.Workout2.WorkoutFragments.WorkoutFragmentsMapper fragmentAdapter;

  public ProfileFragmentAdapter(UFragments.Workout2.WorkoutFragments.WorkoutFragmentsMapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.fragmentMapper.map(reader);
  }
}
