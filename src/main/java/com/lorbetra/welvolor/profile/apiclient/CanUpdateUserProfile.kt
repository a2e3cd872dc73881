/*
 * Declares suspend calls that write a user's profile data, each wrapped in Result. There is a full
 * profile edit that returns an update response, plus a GDPR consent update and a fill-in of
 * missing onboarding data, which both report only a Boolean.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.lorbetra.welvolor.core.net.Result

import java.util.Date

interface CanUpdateUserProfile {

    suspend fun updateUserProfile(
        userId: Long,
        firstName: String,
        lastName: String,
        gender: String,
        language: String,
        dateOfBirth: Date?,
        goals: List<String>,
        height: Int,
        heightType: String,
        weight: Float,
        weightType: String,
        goalWeight: Float,
        email: String?
    ):Result<UpdateProfileResponseDomainModel>

    /**
     * timeNow is passed as a String, so the caller decides its format.
     */
    suspend fun updateUserGDPRInfo(
        userId: Long,
        privacyPolicy: Boolean,
        termsOfService: Boolean,
        timeNow: String
    ):Result<Boolean>

    /**
     * Unlike updateUserProfile, birthday is required here, while weightGoal may be null.
     */
    suspend fun updateMissingOnboardingInfo(
        userId: Long,
        gender: String,
        goal: String,
        birthday: Date,
        height: Int,
        heightType: String,
        weight: Float,
        weightType: String,
        weightGoal: Float?
    ):Result<Boolean>
}
