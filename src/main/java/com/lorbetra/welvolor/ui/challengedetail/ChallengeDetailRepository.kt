package com.lorbetra.welvolor.ui.challengedetail

import com.welvolor.lorbetra.apolloqraphql.query.ChallengeDetailQuery
import com.lorbetra.welvolor.core.net.Result

// The Kotlin form of ChallengeDetailRepository.java (kept in src/unbuilt), which Kotlin cannot implement as a suspend function.
interface ChallengeDetailRepository {
    suspend fun getChallengeDetailBy(id: Long): Result<ChallengeDetailQuery.Data>
    suspend fun postChallengeUpdate(id: Int, day: Int): Result<Unit>
}
