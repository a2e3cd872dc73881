/*
 * Suspending contract for loading a challenge's details by id and posting a day update, each
 * wrapped in Result.
 */
package com.lorbetra.welvolor.challengedetail

import com.welvolor.lorbetra.apolloqraphql.query.ChallengeDetailQuery
import com.lorbetra.welvolor.core.net.Result

interface ChallengeDetailRepository {
    suspend fun getChallengeDetailBy(id: Long): Result<ChallengeDetailQuery.Data>
    suspend fun postChallengeUpdate(id: Int, day: Int): Result<Unit>
}
