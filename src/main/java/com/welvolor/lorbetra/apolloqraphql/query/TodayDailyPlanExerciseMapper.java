package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Forwards the reader to the QuizOfTheDay fragment mapper; nothing else is read here.
 */
public final class TodayDailyPlanExerciseMapper implements s3.j_2.b_2 {

    public final TodayDailyPlanQuery.QuizOfTheDay.QuizOfTheDayFragments.QuizOfTheDayFragmentsMapper exercise;

    public TodayDailyPlanExerciseMapper(TodayDailyPlanQuery.QuizOfTheDay.QuizOfTheDayFragments.QuizOfTheDayFragmentsMapper fragments) {
        this.exercise = fragments;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.exercise.fragmentMapper.read(field);
    }
}
