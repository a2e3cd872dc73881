package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragments mapper. A null mapper fails only in read().
 */
public final class ExperimentListFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabDinnerQuery.MeditationCollection.Fragments.Mapper fragmentsMapper;

  public ExperimentListFragmentAdapter(TodayTabDinnerQuery.MeditationCollection.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentsMapper.smallCollectionFragmentMapper.map(reader);
  }
}
