/*
 * Typed object reader that yields a ChallengeCollectionFragment for a TodayTabChallengesQuery
 * challenge. It keeps the fragments Mapper given at construction and, on each read, passes the
 * current reader to that mapper's nested fragment mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;
import com.welvolor.lorbetra.apolloqraphql.fragment.ChallengeCollectionFragment;

/**
 * Reads the object by delegating to the held mapper's challengeCollectionFragmentFieldMapper.
 */
public final class QuizOptionReader implements ResponseReader.ObjectReader<ChallengeCollectionFragment> {
    public final TodayTabChallengesQuery.Challenge.Fragments.Mapper optionMapper;

    public QuizOptionReader(TodayTabChallengesQuery.Challenge.Fragments.Mapper optionMapper) {
        this.optionMapper = optionMapper;
    }

    @Override
    public final ChallengeCollectionFragment read(ResponseReader responseReader) {
        return optionMapper.challengeCollectionFragmentFieldMapper.map(responseReader);
    }
}
