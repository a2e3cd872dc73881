package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

import app.today.WorkoutCollection;

/**
 * Delegates to the held fragmentMapper. A null mapper fails only when a() runs.
 */
public final class ProfileSubFragmentAdapter implements ResponseReader.ObjectReader {
  public final WorkoutCollection.Fragments.Mapper fragmentAdapter;

  public ProfileSubFragmentAdapter(WorkoutCollection.Fragments.Mapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.fragmentMapper.map(reader);
  }
}
