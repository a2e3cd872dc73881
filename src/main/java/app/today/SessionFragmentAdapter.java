package app.today;

/**
 * Delegates to the held fragmentMapper. A null mapper fails only when a() runs.
 */
public final class SessionFragmentAdapter implements s3.j_2.b_2 {
  public final UFragments.Quiz.QuizFragments.QuizFragmentsMapper fragmentAdapter;

  public SessionFragmentAdapter(UFragments.Quiz.QuizFragments.QuizFragmentsMapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object a(final s3.j_2 reader) {
    return fragmentAdapter.fragmentMapper.a(reader);
  }
}
