package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragments mapper. A null mapper fails only in read().
 */
public final class ProfileDetailFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabSleepQuery.Workout2.WorkoutFragments.WorkoutFragmentsMapper fragmentsMapper;

  public ProfileDetailFragmentAdapter(TodayTabSleepQuery.Workout2.WorkoutFragments.WorkoutFragmentsMapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentsMapper.workoutFragmentFieldMapper.map(reader);
  }
}
