package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to the held fragments mapper. A null mapper fails only when read() runs.
 */
public final class ProfileFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabDinnerQuery.Quiz2.Fragments.Mapper fragmentsMapper;

  public ProfileFragmentAdapter(TodayTabDinnerQuery.Quiz2.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentsMapper.quizFragmentMapper.map(reader);
  }
}
