package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class QuizReader implements ResponseReader.ObjectReader<TodayTabDaytimeQuery.Quiz2> {
   public final TodayTabDaytimeQuery.Data.Mapper quizMapper;

    public QuizReader(TodayTabDaytimeQuery.Data.Mapper quizMapper) {
        this.quizMapper = quizMapper;
    }

    /**
     * Reads __typename first, then the conditional fragment described by
     * Fragments.Mapper.RESPONSE_FIELDS[0].
     */
    @Override
    public final TodayTabDaytimeQuery.Quiz2 read(ResponseReader responseReader) {
        TodayTabDaytimeQuery.Quiz2.Mapper mapper1 = quizMapper.quizMapper;
        String typename = responseReader.readString(TodayTabDaytimeQuery.Quiz2.RESPONSE_FIELDS[0]);
        TodayTabDaytimeQuery.Quiz2.Fragments.Mapper fragmentsMapper = mapper1.mapper;
        // The fragment is parsed by DaytimeQuizFragmentReader, using the mapper reached through
        // quizMapper.
        return new TodayTabDaytimeQuery.Quiz2(typename, new TodayTabDaytimeQuery.Quiz2.Fragments(responseReader.readConditional(TodayTabDaytimeQuery.Quiz2.Fragments.Mapper.RESPONSE_FIELDS[0], new DaytimeQuizFragmentReader(fragmentsMapper))));
    }
}
