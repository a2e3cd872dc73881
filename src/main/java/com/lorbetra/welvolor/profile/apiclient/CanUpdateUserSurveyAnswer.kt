/*
 * Contract for sending a user's survey answer as a string.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.lorbetra.welvolor.core.net.Result

interface CanUpdateUserSurveyAnswer {

    suspend fun updateUserSurveyAnswer(userId: Long, answer: String): Result<Boolean>
}
