package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to the held fragmentMapper. A null mapper fails only when a() runs.
 */
public final class ProgressDetailFragmentAdapter implements ResponseReader.ObjectReader {
  public final UFragmentsB.Quiz.QuizFragments.QuizFragmentsMapper fragmentAdapter;

  public ProgressDetailFragmentAdapter(UFragmentsB.Quiz.QuizFragments.QuizFragmentsMapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.fragmentMapper.map(reader);
  }
}
