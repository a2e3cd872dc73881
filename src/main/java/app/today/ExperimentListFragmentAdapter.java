package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragments mapper. A null mapper fails only in read().
 */
public final class ExperimentListFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabDinnerQuery.MeditationCollection.Fragments.Mapper fragmentAdapter;

  public ExperimentListFragmentAdapter(TodayTabDinnerQuery.MeditationCollection.Fragments.Mapper fragmentAdapter) {
    this.fragmentAdapter = fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.smallCollectionFragmentMapper.map(reader);
  }
}
