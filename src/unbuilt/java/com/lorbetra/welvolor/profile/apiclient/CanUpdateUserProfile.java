/*
 * Suspend-style profile updates keyed by user id, each resolving to a Result: full profile edits,
 * missing onboarding details, weekly workout goals and consent flags.
 */
package com.lorbetra.welvolor.profile.apiclient;

import com.lorbetra.welvolor.core.net.Result;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CanUpdateUserProfile {

    Object updateUserProfile(long userId, String firstName, String lastName, String email, String profileImagePath, Date birthDate, List<String> topicOfInterestIds, int focusAreaStepId, String country, float height, String heightUnit, float weight, String weightUnit, Continuation<? super Result<UpdateProfileResponseDomainModel>> $completion);

    /**
     * Here weight is a nullable Float, unlike the primitive float in updateUserProfile, so callers
     * can leave it out.
     */
    Object updateMissingOnboardingInfo(long userId, String ageGroup, String timezone, Date birthDate, int fitnessLevel, String profileImagePath, float height, String heightUnit, Float weight, Continuation<? super Result<Boolean>> $completion);

    Object updateUserWeeklyGoals(long userId, List<Integer> workoutsPerWeek, Continuation<? super Result<Unit>> $completion);

    Object updateUserGDPRInfo(long userId, boolean privaleyPolicy, boolean termsOfService, String ipAddress, Continuation<? super Result<Boolean>> $completion);

}
