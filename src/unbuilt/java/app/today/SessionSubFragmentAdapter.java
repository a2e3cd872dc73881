package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

import app.fragments.Workouts;

/**
 * Delegates to the held fragmentMapper. A null mapper fails only in a().
 */
public final class SessionSubFragmentAdapter implements ResponseReader.ObjectReader {
  public final Workouts.Fragments.Mapper fragmentAdapter;

  public SessionSubFragmentAdapter(Workouts.Fragments.Mapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.fragmentMapper.map(reader);
  }
}
