/*
 * Object reader for the lunch query's Quiz2 type; it pulls both of its mappers from the data
 * mapper given at construction, so quizFieldMapper and its fragmentsMapper must be non-null before
 * read() runs.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment;

/**
 * Builds TodayTabLunchQuery.Quiz2 by reading __typename first, then the quiz fragment through
 * mapper, and wraps that in Fragments.
 */
public final class QuizFragmentReader2 implements ResponseReader.ObjectReader {
  public final TodayTabLunchQuery.Data.DataMapper dataMapper;

  public QuizFragmentReader2(TodayTabLunchQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    final TodayTabLunchQuery.Quiz2.QuizMapper quizMapper = dataMapper.quizFieldMapper;
    final String json__typename = reader.readString(TodayTabLunchQuery.Quiz2.RESPONSE_FIELDS[0]);
    final TodayTabLunchQuery.Quiz2.Fragments.QuizFragmentsMapper fragmentsMapper = quizMapper.fragmentsMapper;
    // Reads the quiz fragment from the same reader as __typename, keyed by the fragments mapper's
    // RESPONSE_FIELDS[0]; the cast assumes quizFragmentMapper yields a QuizFragment.
    final QuizFragment quizFragment = (QuizFragment) reader.readFragment(TodayTabLunchQuery.Quiz2.Fragments.QuizFragmentsMapper.RESPONSE_FIELDS[0],
        (ResponseReader.ObjectReader) r -> fragmentsMapper.quizFragmentMapper.map(r));
    final TodayTabLunchQuery.Quiz2.Fragments fragments = new TodayTabLunchQuery.Quiz2.Fragments(quizFragment);
    return new TodayTabLunchQuery.Quiz2(json__typename, fragments);
  }
}
