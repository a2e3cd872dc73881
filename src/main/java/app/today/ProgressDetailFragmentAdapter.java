package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to the held fragments mapper. A null mapper fails only when read() runs.
 */
public final class ProgressDetailFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabSleepQuery.Quiz2.QuizFragments.QuizFragmentsMapper fragmentsMapper;

  public ProgressDetailFragmentAdapter(TodayTabSleepQuery.Quiz2.QuizFragments.QuizFragmentsMapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentsMapper.quizFragmentFieldMapper.map(reader);
  }
}
