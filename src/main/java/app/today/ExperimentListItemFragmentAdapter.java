package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragments mapper. A null mapper fails only in read().
 */
public final class ExperimentListItemFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabSleepQuery.NewWorkout.NewWorkoutFragments.NewWorkoutFragmentsMapper fragmentAdapter;

  public ExperimentListItemFragmentAdapter(TodayTabSleepQuery.NewWorkout.NewWorkoutFragments.NewWorkoutFragmentsMapper fragmentAdapter) {
    this.fragmentAdapter = fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.workoutFragmentFieldMapper.map(reader);
  }
}
