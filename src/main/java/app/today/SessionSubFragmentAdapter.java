package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;


/**
 * Delegates to the held fragments mapper. A null mapper fails only in read().
 */
public final class SessionSubFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabEveningQuery.WorkoutCollection.Fragments.Mapper fragmentsMapper;

  public SessionSubFragmentAdapter(TodayTabEveningQuery.WorkoutCollection.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentsMapper.smallCollectionFragmentMapper.map(reader);
  }
}
