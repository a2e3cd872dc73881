/*
 * Declares the data operations for day-part onboarding, daily plans, Today challenges and check-in
 * events, each returning a Result or suspending. Only getTodayDailyPlan has a body: it maps the
 * current hour to a Daypart, calls loadTodayTabWithDailyPlan with that part's id, and unwraps the
 * Result.
 */
package com.lorbetra.welvolor

import app.today.TodayTabChallengesQuery
import com.welvolor.lorbetra.apolloqraphql.query.DailyPlanMergedActionsQuery
import com.welvolor.lorbetra.apolloqraphql.query.DayPartingOnboardingActionsQuery
import com.welvolor.lorbetra.apolloqraphql.query.TodayDailyPlanQuery
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.db.reminder.Daypart
import java.util.Calendar
import com.lorbetra.welvolor.db.daypart.DaypartActions
import java.util.Date

interface DayPartRepository {
    suspend fun sendAnswerQuizId(answerId: Long)
    suspend fun loadAllDayActions(): Result<DayPartingOnboardingActionsQuery.Data>
    suspend fun updateDailyPlan(daypartActions: List<DaypartActions>): Result<String>
    suspend fun createDefaultDailyPlan():Result<String>
    suspend fun loadMergedDayActions(): Result<DailyPlanMergedActionsQuery.Data>
    suspend fun loadTodayChallenges(): Result<TodayTabChallengesQuery.Data>
    /**
     * limitChallenge defaults to 1, so getTodayDailyPlan asks for at most that default.
     */
    suspend fun loadTodayTabWithDailyPlan(daypartID: String, limitChallenge: Int = 1): Result<TodayDailyPlanQuery.Data>
    suspend fun sendCheckedEvent(triggerId: Long, daypartId: String, timeStamp: Date)

    /**
     * The Today daily plan of the day part the current hour falls in (the hours of
     * DayPartingStatusImpl.getDayPartByTime); a failure is thrown.
     */
    suspend fun getTodayDailyPlan(): TodayDailyPlanQuery.Data {
        // Reads the device's local clock. The ranges are inclusive and leave no gap, so each hour
        // gets one part: for example, 18 gives Evening and 21 gives Sleep.
        val daypart = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 0..8 -> Daypart.Morning
            in 9..17 -> Daypart.Daytime
            in 18..20 -> Daypart.Evening
            else -> Daypart.Sleep
        }
        // A Failure with a null error still throws, as a plain Throwable carrying a fixed message.
        return when (val result = loadTodayTabWithDailyPlan(daypart.id)) {
            is Success -> result.data
            is Failure -> throw result.error ?: Throwable("can't load the daily plan")
        }
    }
}

/**
 * Both spellings name the same interface, so either can be used.
 */
typealias DaypartRepository = DayPartRepository
