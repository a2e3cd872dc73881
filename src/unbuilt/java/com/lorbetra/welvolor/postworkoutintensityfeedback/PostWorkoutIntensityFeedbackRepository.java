package com.lorbetra.welvolor.postworkoutintensityfeedback;

import com.lorbetra.welvolor.core.net.Result;

import kotlin.coroutines.Continuation;

/**
 * Repository interface for submitting post-workout intensity feedback.
 */
public interface PostWorkoutIntensityFeedbackRepository  {

    /**
     * Submits intensity feedback for a workout session.
     */
    Object submitIntensityFeedback(String sessionId, PostWorkoutIntensityFeedbackAnswer feedback, Continuation<? super Result<IntensityResult>> continuation);
}
