/*
 * Contract for loading the profile and per-category session history, wrapping each outcome in the
 * core net Result type.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.profile.apiclient.model.ProfileDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.SessionHistoryDomainModel

interface ProfileRepository {
    suspend fun loadProfile(): Result<ProfileDomainModel>
    suspend fun loadSessionHistoryDetails(category: String): Result<SessionHistoryDomainModel>
}
