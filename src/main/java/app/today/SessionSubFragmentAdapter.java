package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;


/**
 * Delegates to the held fragments mapper. A null mapper fails only in read().
 */
public final class SessionSubFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabEveningQuery.WorkoutCollection.Fragments.Mapper fragmentAdapter;

  public SessionSubFragmentAdapter(TodayTabEveningQuery.WorkoutCollection.Fragments.Mapper fragmentAdapter) {
    this.fragmentAdapter = fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.smallCollectionFragmentMapper.map(reader);
  }
}
