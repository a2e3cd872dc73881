/*
 * Contract for sending a like or dislike for a workout, returned as a Result.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback

import com.lorbetra.welvolor.core.net.Result

interface PostWorkoutAppealFeedbackRepository {
    suspend fun submitAppealFeedback(
        workoutId: String,
        isLike: Boolean
    ): Result<AppealResult>
}
