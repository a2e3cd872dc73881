package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to the held fragments mapper. A null mapper fails only when read() runs.
 */
public final class ProfileFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabDinnerQuery.Quiz2.Fragments.Mapper fragmentAdapter;

  public ProfileFragmentAdapter(TodayTabDinnerQuery.Quiz2.Fragments.Mapper fragmentAdapter) {
    this.fragmentAdapter = fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.quizFragmentMapper.map(reader);
  }
}
