package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one TodayTabDaytimeQuery.Workout2 item through dataMapper.workoutFieldMapper.
 */
public final class ExperimentListReader implements ResponseReader.ListReader<TodayTabDaytimeQuery.Workout2> {
  public final TodayTabDaytimeQuery.Data.Mapper dataMapper;

  public ExperimentListReader(TodayTabDaytimeQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public TodayTabDaytimeQuery.Workout2 read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabDaytimeQuery.Workout2>) r -> dataMapper.workoutFieldMapper.map(r));
  }
}
