/*
 * Reads the lunch quiz object into a TodayTabLunchQuery.Quiz2 by doing inline what the quiz mapper
 * would do. It first reads the __typename string. It then reads the quiz fragment through
 * quizFragmentMapper on the fragments mapper, wraps that fragment in Quiz2.Fragments, and pairs it
 * with the typename.
 */
package app.today;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment;

public final class QuizFieldMapper implements ResponseReader.ObjectReader {
    public final TodayTabLunchQuery.Data.DataMapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        TodayTabLunchQuery.Quiz2.QuizMapper quizMapper = this.mapper.quizFieldMapper;
        // Dereferences the quiz mapper, so a null mapper fails here with a NullPointerException
        // before any field is read.
        quizMapper.getClass();
        String typename = responseReader.readString(TodayTabLunchQuery.Quiz2.RESPONSE_FIELDS[0]);
        TodayTabLunchQuery.Quiz2.Fragments.QuizFragmentsMapper quizFragmentsMapper = quizMapper.fragmentsMapper;
        quizFragmentsMapper.getClass();
        ResponseField[] fields = TodayTabLunchQuery.Quiz2.Fragments.QuizFragmentsMapper.RESPONSE_FIELDS;
        Object fragment = responseReader.readFragment(fields[0], (ResponseReader.ObjectReader) r -> quizFragmentsMapper.quizFragmentMapper.map(r));
        // The fragment arrives untyped from readFragment, so it is cast to QuizFragment here.
        TodayTabLunchQuery.Quiz2.Fragments quizFragments = new TodayTabLunchQuery.Quiz2.Fragments((QuizFragment) fragment);
        return new TodayTabLunchQuery.Quiz2(typename, quizFragments);
    }

    public QuizFieldMapper(TodayTabLunchQuery.Data.DataMapper dataMapper) {
        this.mapper = dataMapper;
    }
}
