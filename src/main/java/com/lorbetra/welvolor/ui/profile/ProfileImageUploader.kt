package com.lorbetra.welvolor.ui.profile

import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.filesupload.ProfileImageUploadRepository
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.util.ProfileImageDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Uploads a picked profile image as the personalization settings do: the upload settings from the
 * backend, the image to their storage, then the profile pointed at it. [onDone] hears on the main
 * thread whether all three steps succeeded.
 */
class ProfileImageUploader(
    private val profileManager: ProfileManager,
    private val filesUploadRepository: ProfileImageUploadRepository
) {
    private val scope = MainScope()

    fun upload(userId: Long, imageFile: File, onDone: (Boolean) -> Unit) {
        scope.launch {
            val settingsResult = filesUploadRepository.getUploadSettings()
            if (settingsResult !is Success) {
                onDone(false)
                return@launch
            }
            val settings = settingsResult.data
            val image = ProfileImageDecoder.INSTANCE.processImage(imageFile)
            if (image == null) {
                onDone(false)
                return@launch
            }
            val uploaded = filesUploadRepository.uploadFileToStorage(image, settings.url, settings.headers)
            if (uploaded !is Success) {
                onDone(false)
                return@launch
            }
            val saved = profileManager.updateProfileImageInBackend(userId, settings.keyPrefix, "profile-image.png")
            onDone(saved is Success)
        }
    }
}
