/*
 * Gathers data for a today screen from two repositories and holds no state between calls, so every
 * call issues fresh repository requests. Each load...Content method fetches one section's query
 * and, only when that succeeds, also fetches the challenges query and pairs the two. A failed
 * challenges fetch becomes null instead of failing the section. Challenge detail reads and updates
 * pass straight through to ChallengeDetailRepository. The two started checks turn fetched data
 * into a Boolean and treat a failure or missing field as not started.
 */
package com.lorbetra.welvolor.ui.home.today.domain

import app.today.TodayTabBreakfastQuery
import app.today.TodayTabChallengesQuery
import app.today.TodayTabDaytimeQuery
import app.today.TodayTabDinnerQuery
import app.today.TodayTabEveningQuery
import app.today.TodayTabLunchQuery
import app.today.TodayTabMorningQuery
import app.today.TodayTabSleepQuery
import com.welvolor.lorbetra.apolloqraphql.query.ChallengeDetailQuery
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailRepository
import javax.inject.Inject

class TodayUseCase @Inject constructor(private val todayRepository: TodayRepository,
                                       private val challengeDetailRepository: ChallengeDetailRepository) {
    /**
     * Returns true when at least one challenge has userChallengeCurrentDay other than 0. A failed
     * load, a null list or an empty list gives false. For example, days [0, 0, 3] give true and
     * [0] gives false.
     */
    suspend fun challengesStarted(): Boolean {
        return todayRepository.loadTodayChallenges().dataOrNull()?.challenges?.map {
            it.fragments.challengeCollectionFragment
        }?.any { it.userChallengeCurrentDay != 0 } ?: false
    }

    suspend fun loadBreakfastContent():
            Result<Pair<TodayTabBreakfastQuery.Data, TodayTabChallengesQuery.Data?>> {
        val res = todayRepository.loadBreakfastContent()
        // A Failure is returned unchanged, so the challenges request is never made. On success the
        // challenges request runs after the section request, not alongside it, and the same
        // pattern repeats in every load...Content method below.
        return when (res) {
            is Failure -> res
            is Success -> Success(
                        Pair(res.data, todayRepository.loadTodayChallenges().dataOrNull())
                    )
        }
    }

    suspend fun loadDayTimeContent():
            Result<Pair<TodayTabDaytimeQuery.Data, TodayTabChallengesQuery.Data?>> {
        val res = todayRepository.loadDayTimeContent()
        return when (res) {
            is Failure -> res
            is Success -> Success(
                    Pair(res.data, todayRepository.loadTodayChallenges().dataOrNull())
                )
        }
    }

    suspend fun loadDinnerContent():
            Result<Pair<TodayTabDinnerQuery.Data, TodayTabChallengesQuery.Data?>> {
        val res = todayRepository.loadDinnerContent()
        return when (res) {
            is Failure -> res
            is Success -> Success(
                    Pair(res.data, todayRepository.loadTodayChallenges().dataOrNull())
                )
        }
    }

    suspend fun loadEveningContent():
            Result<Pair<TodayTabEveningQuery.Data, TodayTabChallengesQuery.Data?>> {
        val res = todayRepository.loadEveningContent()
        return when (res) {
            is Failure -> res
            is Success -> Success(
                    Pair(res.data, todayRepository.loadTodayChallenges().dataOrNull())
                )
        }
    }

    suspend fun loadLunchContent():
            Result<Pair<TodayTabLunchQuery.Data, TodayTabChallengesQuery.Data?>> {
        val res = todayRepository.loadLunchContent()
        return when (res) {
            is Failure -> res
            is Success -> Success(
                Pair(res.data, todayRepository.loadTodayChallenges().dataOrNull())
            )
        }
    }

    suspend fun loadMorningContent():
            Result<Pair<TodayTabMorningQuery.TodayData, TodayTabChallengesQuery.Data?>> {
        val res = todayRepository.loadTodayMorningContent()
        return when (res) {
            is Failure -> res
            is Success -> Success(
                Pair(res.data, todayRepository.loadTodayChallenges().dataOrNull())
            )
        }
    }

    suspend fun loadSleepContent():
            Result<Pair<TodayTabSleepQuery.Data, TodayTabChallengesQuery.Data?>> {
        val res = todayRepository.loadSleepContent()
        return when (res) {
            is Failure -> res
            is Success -> Success(
                    Pair(res.data, todayRepository.loadTodayChallenges().dataOrNull())
                )
        }
    }

    suspend fun programStarted(): Boolean {
        // Checks only the challenge with the fixed id 111. A failed load or a null day falls back
        // to 0, so the result is false. A current day of 1 or more gives true.
        return (loadChallengeDetailById(111).dataOrNull()
            ?.challenge?.userChallengeCurrentDay ?: 0) >= 1
    }

    suspend fun loadChallengeDetailById(
        challengeId: Long,
    ): Result<ChallengeDetailQuery.Data> {
        // Passes the repository's Result through unchanged, with no mapping or caching.
        return challengeDetailRepository.getChallengeDetailBy(challengeId)
    }

    suspend fun updateChallengeDetailById(
        challengeId: Int,
        day: Int,
    ): Result<Unit> {
        // Takes an Int id, while loadChallengeDetailById takes a Long. The repository's Result is
        // returned as is.
        return challengeDetailRepository.postChallengeUpdate(challengeId, day)
    }

}
