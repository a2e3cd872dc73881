/*
 * Builds a TodayTabDaytimeQuery.Quiz2 from a nested quiz object. It reads __typename from slot 0
 * of Quiz2.RESPONSE_FIELDS, then reads the fragment with readFragment, delegating to
 * quizFragmentFieldMapper, which it reaches through quizFieldMapper and its mapper field. The
 * result is cast to QuizFragment and wrapped in Fragments for the Quiz2 constructor.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class QuizReader implements ResponseReader.ObjectReader<TodayTabDaytimeQuery.Quiz2> {
   public final TodayTabDaytimeQuery.Data.Mapper dataMapper;

    public QuizReader(TodayTabDaytimeQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public final TodayTabDaytimeQuery.Quiz2 read(ResponseReader responseReader) {
        TodayTabDaytimeQuery.Quiz2.Mapper quizMapper = dataMapper.quizFieldMapper;
        String typename = responseReader.readString(TodayTabDaytimeQuery.Quiz2.RESPONSE_FIELDS[0]);
        TodayTabDaytimeQuery.Quiz2.Fragments.Mapper fragmentsMapper = quizMapper.mapper;
        // The fragment is parsed by the mapper reached through
        // quizMapper.
        return new TodayTabDaytimeQuery.Quiz2(typename, new TodayTabDaytimeQuery.Quiz2.Fragments((com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment) responseReader.readFragment(TodayTabDaytimeQuery.Quiz2.Fragments.Mapper.RESPONSE_FIELDS[0], (ResponseReader.ObjectReader) r -> fragmentsMapper.quizFragmentFieldMapper.map(r))));
    }
}
