package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to the held fragments mapper. A null mapper fails only when read() runs.
 */
public final class SessionFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabDinnerQuery.NewWorkout.Fragments.Mapper fragmentAdapter;

  public SessionFragmentAdapter(TodayTabDinnerQuery.NewWorkout.Fragments.Mapper fragmentAdapter) {
    this.fragmentAdapter = fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.workoutFragmentMapper.map(reader);
  }
}
