package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to the held fragments mapper. A null mapper fails only when read() runs.
 */
public final class ProgressDetailFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabSleepQuery.Quiz2.QuizFragments.QuizFragmentsMapper fragmentAdapter;

  public ProgressDetailFragmentAdapter(TodayTabSleepQuery.Quiz2.QuizFragments.QuizFragmentsMapper fragmentAdapter) {
    this.fragmentAdapter = fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.quizFragmentFieldMapper.map(reader);
  }
}
