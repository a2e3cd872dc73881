package app.today;

/**
 * Passes the reader unchanged to the held fragmentMapper. A null mapper fails only when a() runs.
 */
public final class ProgressFragmentAdapter implements s3.j_2.b_2 {
  public final UFragments.MeditationCollection.MeditationCollectionFragments.MeditationCollectionFragmentsMapper fragmentAdapter;

  public ProgressFragmentAdapter(UFragments.MeditationCollection.MeditationCollectionFragments.MeditationCollectionFragmentsMapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object a(final s3.j_2 reader) {
    return fragmentAdapter.fragmentMapper.a(reader);
  }
}
