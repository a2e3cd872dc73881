package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragments mapper. A null mapper fails only in read().
 */
public final class ProfileDetailFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabSleepQuery.Workout2.WorkoutFragments.WorkoutFragmentsMapper fragmentAdapter;

  public ProfileDetailFragmentAdapter(TodayTabSleepQuery.Workout2.WorkoutFragments.WorkoutFragmentsMapper fragmentAdapter) {
    this.fragmentAdapter = fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.workoutFragmentFieldMapper.map(reader);
  }
}
