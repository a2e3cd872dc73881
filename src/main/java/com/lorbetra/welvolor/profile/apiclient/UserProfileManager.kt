/*
 * Combines the profile load, cached-read, reset, update and survey-answer capabilities, and adds
 * suspending password and profile-image updates.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.lorbetra.welvolor.core.net.Result

interface UserProfileManager  :
    CanLoadUserProfile,
    CanProvideCachedUserProfile,
    CanResetUserProfile,
    CanUpdateUserProfile,
    CanUpdateUserSurveyAnswer {
    suspend fun updatePassword(userId: Long, newPassword: String): Result<Boolean>
    /**
     * The image is given as a separate prefix and name.
     */
    suspend fun updateProfileImageInBackend(
        userId: Long,
        imageNamePrefix : String,
        imageName: String
    ): Result<Boolean>
}
