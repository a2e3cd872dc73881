package com.lorbetra.welvolor.ui.home.today.domain;

import com.lorbetra.welvolor.core.net.Result;

import kotlin.coroutines.Continuation;

import app.today.TodayTabBreakfastQuery;
import app.today.TodayTabChallengesQuery;
import app.today.TodayTabDaytimeQuery;
import app.today.TodayTabDinnerQuery;
import app.today.TodayTabEveningQuery;
import app.today.TodayTabLunchQuery;
import app.today.TodayTabMorningQuery;
import app.today.TodayTabSleepQuery;

/**
 * Download async content of user's timeline.
 */
public interface TodayRepository {

    /**
     * Each method is a Kotlin suspend function seen from Java. The Continuation gets the Result,
     * and the returned Object is either that Result or the coroutine suspension marker.
     */
    Object loadTodayMorningContent(Continuation<? super Result<? extends TodayTabMorningQuery.Data>> continuation);

    Object loadBreakfastContent(Continuation<? super Result<? extends TodayTabBreakfastQuery.Data>> continuation);

    Object loadDayTimeContent(Continuation<? super Result<? extends TodayTabDaytimeQuery.Data>> continuation);

    Object loadLunchContent(Continuation<? super Result<? extends TodayTabLunchQuery.Data>> continuation);

    Object loadEveningContent(Continuation<? super Result<? extends TodayTabEveningQuery.Data>> continuation);

    Object loadDinnerContent(Continuation<? super Result<? extends TodayTabDinnerQuery.Data>> continuation);

    Object loadSleepContent(Continuation<? super Result<? extends TodayTabSleepQuery.Data>> continuation);

    /**
     * Challenges use the same Result wrapper as the day-part loaders, so callers handle failure
     * the same way for every section.
     */
    Object loadTodayChallenges(Continuation<? super Result<? extends TodayTabChallengesQuery.Data>> continuation);

}
