/*
 * Kotlin suspend-style contract for sending appeal feedback; the Continuation receives a
 * Result<AppealResult>.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback;

import com.lorbetra.welvolor.core.net.Result;

import kotlin.coroutines.Continuation;

public interface PostWorkoutAppealFeedbackRepository {
    public Object submitAppealFeedback(String string, boolean bl, Continuation<? super Result<AppealResult>> continuation);
}
