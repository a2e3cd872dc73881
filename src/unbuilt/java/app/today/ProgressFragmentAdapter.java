package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragmentMapper. A null mapper fails only when a() runs.
 */
public final class ProgressFragmentAdapter implements ResponseReader.ObjectReader {
  public final UFragments.MeditationCollection.MeditationCollectionFragments.MeditationCollectionFragmentsMapper fragmentAdapter;

  public ProgressFragmentAdapter(UFragments.MeditationCollection.MeditationCollectionFragments.MeditationCollectionFragmentsMapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.fragmentMapper.map(reader);
  }
}
