package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to the held fragments mapper. A null mapper fails only when read() runs.
 */
public final class SessionFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabDinnerQuery.NewWorkout.Fragments.Mapper fragmentsMapper;

  public SessionFragmentAdapter(TodayTabDinnerQuery.NewWorkout.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentsMapper.workoutFragmentMapper.map(reader);
  }
}
