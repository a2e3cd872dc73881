/*
 * Submits one survey answer string for a user and resolves to a Boolean Result.
 */
package com.lorbetra.welvolor.profile.apiclient;

import com.lorbetra.welvolor.core.net.Result;

import kotlin.coroutines.Continuation;

public interface CanUpdateUserSurveyAnswer {

    Object updateUserSurveyAnswer(long userId, String answer, Continuation<? super Result<Boolean>> $completion);

}
