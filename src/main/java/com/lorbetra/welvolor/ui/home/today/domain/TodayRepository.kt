/*
 * Declares the loaders of the today tab's timeline, one per part of the day plus the challenges;
 * each suspends on its query and wraps the answer in Result.
 */
package com.lorbetra.welvolor.ui.home.today.domain

import com.lorbetra.welvolor.core.net.Result

import app.today.TodayTabBreakfastQuery
import app.today.TodayTabChallengesQuery
import app.today.TodayTabDaytimeQuery
import app.today.TodayTabDinnerQuery
import app.today.TodayTabEveningQuery
import app.today.TodayTabLunchQuery
import app.today.TodayTabMorningQuery
import app.today.TodayTabSleepQuery

/**
 * Download async content of user's timeline.
 */
interface TodayRepository {

    /**
     * Each loader suspends until its query answers and gives the Result.
     */
    suspend fun loadTodayMorningContent(): Result<TodayTabMorningQuery.TodayData>

    /**
     * Unlike the morning loader, which gives the query's TodayData, this and the loaders below
     * give each query's Data type.
     */
    suspend fun loadBreakfastContent(): Result<TodayTabBreakfastQuery.Data>

    suspend fun loadDayTimeContent(): Result<TodayTabDaytimeQuery.Data>

    suspend fun loadLunchContent(): Result<TodayTabLunchQuery.Data>

    suspend fun loadEveningContent(): Result<TodayTabEveningQuery.Data>

    suspend fun loadDinnerContent(): Result<TodayTabDinnerQuery.Data>

    suspend fun loadSleepContent(): Result<TodayTabSleepQuery.Data>

    suspend fun loadTodayChallenges(): Result<TodayTabChallengesQuery.Data>

}
