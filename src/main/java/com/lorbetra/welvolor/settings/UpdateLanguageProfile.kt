/*
 * Changes the user's language by sending the full profile from model back to the server, with only
 * the language replaced by newLang. On success it updates the stored language and the day-parting
 * flag, then asks the view to refresh the app locale. On failure nothing local changes, so the old
 * language stays in place.
 */
package com.lorbetra.welvolor.settings

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateLanguageProfile(
    private val model: UserProfileDomainModel,
    private val presenter: MdSettingsPresenter,
    private val newLang: String
) {
    suspend fun run() {
        // With no stored user, run returns before any network call or view update.
        val userId = presenter.userRepository.getUser()?.id ?: return

        val result = presenter.profileManager.updateUserProfile(
            userId = userId,
            firstName = model.firstName,
            lastName = model.lastName,
            gender = model.gender,
            language = newLang,
            dateOfBirth = model.dateOfBirth,
            goals = arrayListOf(model.goal),
            height = model.height,
            heightType = model.heightType,
            weight = model.weight,
            weightType = model.weightType,
            goalWeight = model.goalWeight,
            email = model.email
        )

        when (result) {
            is Success -> {
                // update language pref
                presenter.userRepository.resetLanguage(newLang)

                // Only the exact string "en" yields true, so "en-GB" or "EN" both pass false.
                presenter.dayPartingStatus.setLanguage(newLang == "en")

                withContext(Dispatchers.Main) {
                    presenter.view.updateAppLocale()
                }
            }
            is Failure -> {
                val error = result.error
                // A Failure with a null error ends silently, with no message to the view.
                if (error != null) {
                    withContext(Dispatchers.Main) {
                        presenter.view.displayFailedToUpdateProfile()
                    }
                }
            }
        }
    }
}
