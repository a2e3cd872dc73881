/*
 * Builds a TodayTabMorningQuery.Quiz2 from a nested quiz object. It first reads __typename from
 * slot 0 of Quiz2.FIELDS, then reads the quiz fragment with readFragment, delegating to
 * quizFragmentMapper, which it reaches through the data mapper's quizMapper and that mapper's
 * fragmentsMapper. The untyped result is cast to QuizFragment and wrapped in QuizFragments before
 * Quiz2 is created.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class QuizFragmentReader implements ResponseReader.ObjectReader<TodayTabMorningQuery.Quiz2> {
    public final TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper;

    public QuizFragmentReader(TodayTabMorningQuery.TodayData.TodayDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayTabMorningQuery.Quiz2 read(ResponseReader responseReader) {
        TodayTabMorningQuery.Quiz2.QuizMapper quizMapper = dataMapper.quizMapper;
        String typename = responseReader.readString(TodayTabMorningQuery.Quiz2.FIELDS[0]);
        TodayTabMorningQuery.Quiz2.QuizFragments.QuizFragmentsMapper fragmentsMapper = quizMapper.fragmentsMapper;
        // The fragment is parsed by the fragments mapper reached
        // through quizMapper.
        return new TodayTabMorningQuery.Quiz2(typename, new TodayTabMorningQuery.Quiz2.QuizFragments((com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment) responseReader.readFragment(TodayTabMorningQuery.Quiz2.QuizFragments.QuizFragmentsMapper.FIELDS[0], (ResponseReader.ObjectReader) r -> fragmentsMapper.quizFragmentMapper.map(r))));
    }
}
