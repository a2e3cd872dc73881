package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader straight to the held fragmentMapper and reads nothing itself.
 */
public final class ExperimentsFragmentAdapter implements ResponseReader.ObjectReader {
  public final UFragments.HealthTip.HealthTipFragments.HealthTipFragmentsMapper fragmentAdapter;

  public ExperimentsFragmentAdapter(UFragments.HealthTip.HealthTipFragments.HealthTipFragmentsMapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.fragmentMapper.map(reader);
  }
}
