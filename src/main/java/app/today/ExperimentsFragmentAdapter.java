package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader straight to the held fragments mapper and reads nothing itself.
 */
public final class ExperimentsFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabDinnerQuery.HealthTip.Fragments.Mapper fragmentsMapper;

  public ExperimentsFragmentAdapter(TodayTabDinnerQuery.HealthTip.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentsMapper.dayPartActionMapper.map(reader);
  }
}
