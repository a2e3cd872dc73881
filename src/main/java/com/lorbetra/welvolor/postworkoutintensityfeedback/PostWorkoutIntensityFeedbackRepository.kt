/*
 * Declares one suspending call that sends a workout's intensity answer and returns a Result of
 * IntensityResult.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback

import com.lorbetra.welvolor.core.net.Result

interface PostWorkoutIntensityFeedbackRepository {
    suspend fun submitIntensityFeedback(
        workoutId: String,
        answer: PostWorkoutIntensityFeedbackAnswer
    ): Result<IntensityResult>
}
