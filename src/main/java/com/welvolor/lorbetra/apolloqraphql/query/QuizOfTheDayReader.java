/*
 * Reads a TodayDailyPlanQuery QuizOfTheDay: first its string field from QuizOfTheDay.FIELDS, then
 * a quiz fragment read through TodayDailyPlanExerciseMapper, wrapped in Fragments and combined
 * with the string.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment;

public final class QuizOfTheDayReader implements ResponseReader.ObjectReader {
  public final TodayDailyPlanQuery.Data.Mapper dataMapper;

  public QuizOfTheDayReader(TodayDailyPlanQuery.Data.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    TodayDailyPlanQuery.QuizOfTheDay.Mapper mapper = dataMapper.quizOfTheDayFieldMapper;
    String typename = reader.readString(TodayDailyPlanQuery.QuizOfTheDay.FIELDS[0]);
    TodayDailyPlanQuery.QuizOfTheDay.Fragments.Mapper fragmentsMapper = mapper.fragmentsFieldMapper;
    // The fragment key comes from the Fragments mapper's FIELDS, and the cast expects
    // TodayDailyPlanExerciseMapper, built on the quiz fragments mapper, to return a QuizFragment.
    QuizFragment fragment = (QuizFragment) reader.readFragment(TodayDailyPlanQuery.QuizOfTheDay.Fragments.Mapper.FIELDS[0], new TodayDailyPlanExerciseMapper(fragmentsMapper));
    TodayDailyPlanQuery.QuizOfTheDay.Fragments fragments = new TodayDailyPlanQuery.QuizOfTheDay.Fragments(fragment);
    return new TodayDailyPlanQuery.QuizOfTheDay(typename, fragments);
  }
}
