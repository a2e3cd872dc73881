package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader straight to the held fragments mapper and reads nothing itself.
 */
public final class ExperimentsFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabDinnerQuery.HealthTip.Fragments.Mapper fragmentAdapter;

  public ExperimentsFragmentAdapter(TodayTabDinnerQuery.HealthTip.Fragments.Mapper fragmentAdapter) {
    this.fragmentAdapter = fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.dayPartActionMapper.map(reader);
  }
}
