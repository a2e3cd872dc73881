/*
 * Looks up the current user id, fetches that user's profile, keeps it on the presenter and then
 * opens the language dialog on the main thread. The dialog is preselected with the profile's
 * language when the fetch succeeds.
 */
package com.lorbetra.welvolor.settings

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MdSettingsPresenter.languageClickedCoroutine() {
    val userId = userRepository.getUserId()
    when (userId) {
        is Success -> {
            val response = profileManager.getUserProfile(userId.data)
            when (response) {
                is Success -> {
                    val profileDm = response.data
                    // Stored on the presenter, replacing any profile kept earlier.
                    profileDomainModel = profileDm
                    withContext(Dispatchers.Main) {
                        view.showLanguageChangeDialog(profileDm.language)
                    }
                }
                is Failure -> {
                    // A failure whose error is null shows no dialog; any other failure opens the
                    // dialog with no language preselected.
                    if (response.error != null) {
                        withContext(Dispatchers.Main) {
                            view.showLanguageChangeDialog(null)
                        }
                    }
                }
            }
        }
        else -> {
            // Any result other than Success for the user id ends here, with no dialog shown.
            return
        }
    }


}
