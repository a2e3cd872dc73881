package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one TodayTabDaytimeQuery.NewWorkout item through dataMapper.newWorkoutFieldMapper.
 */
public final class ProgressReader implements ResponseReader.ListReader<TodayTabDaytimeQuery.NewWorkout> {
  public final TodayTabDaytimeQuery.Data.Mapper dataMapper;

  public ProgressReader(TodayTabDaytimeQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public TodayTabDaytimeQuery.NewWorkout read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabDaytimeQuery.NewWorkout>) r -> dataMapper.newWorkoutFieldMapper.map(r));
  }
}
