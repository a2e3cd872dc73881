package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragments mapper. A null mapper fails only in read().
 */
public final class ExperimentListItemFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabSleepQuery.NewWorkout.NewWorkoutFragments.NewWorkoutFragmentsMapper fragmentsMapper;

  public ExperimentListItemFragmentAdapter(TodayTabSleepQuery.NewWorkout.NewWorkoutFragments.NewWorkoutFragmentsMapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentsMapper.workoutFragmentFieldMapper.map(reader);
  }
}
