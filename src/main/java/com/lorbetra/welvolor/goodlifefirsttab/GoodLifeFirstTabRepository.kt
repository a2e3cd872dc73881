/*
 * Declares the suspend data calls for the first tab. The two queries wrap their GraphQL data in
 * Result, and the two sends return nothing.
 */
package com.lorbetra.welvolor.goodlifefirsttab

import com.welvolor.lorbetra.apolloqraphql.query.LatestWorkoutsQuery
import com.welvolor.lorbetra.apolloqraphql.query.PlankInfoQuery
import com.lorbetra.welvolor.core.net.Result

import java.util.Date

interface GoodLifeFirstTabRepository {
    suspend fun getLatestWorkouts(): Result<LatestWorkoutsQuery.Data>
    suspend fun getPlankInfo(): Result<PlankInfoQuery.Data>
    /**
     * Returns Unit, so callers get no Result to inspect.
     */
    suspend fun sendAnswerQuizId(answerId: Long)
    suspend fun sendPlank(plankId: Long, startedAt: Date, endedAt: Date)
}
