/*
 * Declares repository calls in the Kotlin coroutine form. Each takes a Continuation and returns
 * Object, which is either the result or the coroutine suspension marker.
 */
package com.lorbetra.welvolor.ui.challengedetail;

import com.welvolor.lorbetra.apolloqraphql.query.ChallengeDetailQuery;
import com.lorbetra.welvolor.core.net.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChallengeDetailRepository {
    Object getChallengeDetailBy(long collId,
            Continuation<? super Result<? extends ChallengeDetailQuery.Data>> continuation);

    Object postChallengeUpdate(int challengeId, int achieved, Continuation<? super Result<Unit>> continuation);
}
