package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one TodayTabMorningQuery.NewWorkout item through dataMapper.newWorkoutsMapper.
 */
public final class ExperimentListItemReader implements ResponseReader.ListReader<TodayTabMorningQuery.NewWorkout> {
  public final TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper;

  public ExperimentListItemReader(TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public TodayTabMorningQuery.NewWorkout read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabMorningQuery.NewWorkout>) r -> dataMapper.newWorkoutsMapper.map(r));
  }
}
