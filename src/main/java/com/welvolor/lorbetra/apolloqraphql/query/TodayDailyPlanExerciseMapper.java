/*
 * Decodes one QuizOfTheDay object by passing the reader to the quiz fragment mapper from the
 * supplied fragments mapper. The result is returned as Object with nothing read beforehand.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class TodayDailyPlanExerciseMapper implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.QuizOfTheDay.Fragments.Mapper exercise;

    public TodayDailyPlanExerciseMapper(TodayDailyPlanQuery.QuizOfTheDay.Fragments.Mapper fragments) {
        this.exercise = fragments;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.exercise.quizFragmentFieldMapper.map(reader);
    }
}
