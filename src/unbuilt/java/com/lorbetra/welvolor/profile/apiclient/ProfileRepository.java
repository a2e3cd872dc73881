/*
 * Loads the profile, and a session's history details by session id, each as a suspend call that
 * resolves to a Result.
 */
package com.lorbetra.welvolor.profile.apiclient;

import com.lorbetra.welvolor.core.net.Result;
import com.lorbetra.welvolor.profile.apiclient.model.ProfileDomainModel;
import com.lorbetra.welvolor.profile.apiclient.model.SessionHistoryDomainModel;

import kotlin.coroutines.Continuation;

public interface ProfileRepository {

    Object loadProfile(Continuation<? super Result<ProfileDomainModel>> $completion);


    Object loadSessionHistoryDetails(String sessionId, Continuation<? super Result<SessionHistoryDomainModel>> $completion);


}
