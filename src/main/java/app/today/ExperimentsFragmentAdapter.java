package app.today;

/**
 * Passes the reader straight to the held fragmentMapper and reads nothing itself.
 */
public final class ExperimentsFragmentAdapter implements s3.j_2.b_2 {
  public final UFragments.HealthTip.HealthTipFragments.HealthTipFragmentsMapper fragmentAdapter;

  public ExperimentsFragmentAdapter(UFragments.HealthTip.HealthTipFragments.HealthTipFragmentsMapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object a(final s3.j_2 reader) {
    return fragmentAdapter.fragmentMapper.a(reader);
  }
}
