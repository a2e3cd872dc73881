package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Forwards the reader to the QuizOfTheDay fragment mapper; nothing else is read here.
 */
public final class TodayDailyPlanExerciseMapper implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.QuizOfTheDay.QuizOfTheDayFragments.QuizOfTheDayFragmentsMapper exercise;

    public TodayDailyPlanExerciseMapper(TodayDailyPlanQuery.QuizOfTheDay.QuizOfTheDayFragments.QuizOfTheDayFragmentsMapper fragments) {
        this.exercise = fragments;
    }

    @Override
    public final Object read(ResponseReader field) {
        return this.exercise.fragmentMapper.read(field);
    }
}
