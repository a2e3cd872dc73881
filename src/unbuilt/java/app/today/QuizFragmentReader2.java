package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment;

/**
 * Builds HFragments.Quiz2 by reading __typename first, then the quiz fragment through
 * QuizFragmentsMapperReader, and wraps that in Fragments.
 */
public final class QuizFragmentReader2 implements ResponseReader.ObjectReader {
  public final HFragments.Data.Mapper dataMapper;

  public QuizFragmentReader2(HFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    final HFragments.Quiz2.Mapper quizMapper = dataMapper.quizMapper;
    final String json__typename = reader.readString(HFragments.Quiz2.RESPONSE_FIELDS[0]);
    final HFragments.Quiz2.Fragments.Mapper fragmentsMapper = quizMapper.fragmentsMapper;
    final QuizFragment quizFragment = reader.readFragment(HFragments.Quiz2.Fragments.Mapper.RESPONSE_FIELDS[0],
        new QuizFragmentsMapperReader(fragmentsMapper));
    final HFragments.Quiz2.Fragments fragments = new HFragments.Quiz2.Fragments(quizFragment);
    return new HFragments.Quiz2(json__typename, fragments);
  }
}
