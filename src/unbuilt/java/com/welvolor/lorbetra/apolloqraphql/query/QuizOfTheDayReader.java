package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment;

/**
 * Builds a QuizOfTheDay from its typename and a quiz fragment wrapped in Fragments.
 */
public final class QuizOfTheDayReader implements ResponseReader.ObjectReader {
  public final TodayDailyPlanQuery.TodayTab.DataMapper dataMapper;

  public QuizOfTheDayReader(TodayDailyPlanQuery.TodayTab.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    TodayDailyPlanQuery.QuizOfTheDay.Mapper mapper = dataMapper.quizOfTheDayMapper;
    String typename = reader.readString(TodayDailyPlanQuery.QuizOfTheDay.RESPONSE_FIELDS[0]);
    TodayDailyPlanQuery.QuizOfTheDay.Fragments.Mapper fragmentsMapper = mapper.fragmentsMapper;
    // The fragment field comes from the Fragments mapper's own RESPONSE_FIELDS, not
    // QuizOfTheDay's. Index 0 is used in each array.
    QuizFragment fragment = reader.readFragment(TodayDailyPlanQuery.QuizOfTheDay.Fragments.Mapper.RESPONSE_FIELDS[0], new QuizFragmentReader(fragmentsMapper));
    TodayDailyPlanQuery.QuizOfTheDay.Fragments fragments = new TodayDailyPlanQuery.QuizOfTheDay.Fragments(fragment);
    return new TodayDailyPlanQuery.QuizOfTheDay(typename, fragments);
  }
}
