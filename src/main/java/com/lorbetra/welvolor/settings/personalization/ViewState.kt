/*
 * Personalization settings screen state: the loaded profile, loading and image-upload flags, and
 * the chosen image file.
 */
package com.lorbetra.welvolor.settings.personalization

import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel

import java.io.File

data class ViewState(
    val user: UserProfileDomainModel? = null,
    val isLoading: Boolean = false,
    val isUploadingImage: Boolean = false,
    val imageFile: File? = null,
)
