package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one TodayTabMorningQuery.WorkoutCollection item through dataMapper.workoutCollectionsMapper.
 */
public final class ProgressDetailReader implements ResponseReader.ListReader<TodayTabMorningQuery.WorkoutCollection> {
  public final TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper;

  public ProgressDetailReader(TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public TodayTabMorningQuery.WorkoutCollection read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabMorningQuery.WorkoutCollection>) r -> dataMapper.workoutCollectionsMapper.map(r));
  }
}
