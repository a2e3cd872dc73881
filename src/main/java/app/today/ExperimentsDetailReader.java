package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one TodayTabMorningQuery.Workout2 item through dataMapper.workoutsMapper.
 */
public final class ExperimentsDetailReader implements ResponseReader.ListReader<TodayTabMorningQuery.Workout2> {
  public final TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper;

  public ExperimentsDetailReader(TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public TodayTabMorningQuery.Workout2 read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject((ResponseReader.ObjectReader<TodayTabMorningQuery.Workout2>) r -> dataMapper.workoutsMapper.map(r));
  }
}
