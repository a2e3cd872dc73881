/*
 * Loads a profile by user id as suspend calls: fetchUserProfile reports only success or failure,
 * while getUserProfile returns the domain model.
 */
package com.lorbetra.welvolor.profile.apiclient;

import com.lorbetra.welvolor.core.net.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CanLoadUserProfile {
    Object fetchUserProfile(long userId, Continuation<? super Result<Unit>> continuation);

    Object getUserProfile(long userId, Continuation<? super Result<UserProfileDomainModel>> continuation);
}
