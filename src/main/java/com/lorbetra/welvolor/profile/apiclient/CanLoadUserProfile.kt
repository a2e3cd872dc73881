/*
 * Contract for fetching a user's profile by id, wrapped in Result.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.lorbetra.welvolor.core.net.Result

interface CanLoadUserProfile {

    suspend fun getUserProfile(userId: Long): Result<UserProfileDomainModel>
}
