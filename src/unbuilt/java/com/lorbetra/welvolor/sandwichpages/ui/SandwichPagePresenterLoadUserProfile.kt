/*
 * Starts sandwich-page filter loading without awaiting it, then fetches the current user's id and
 * profile through the presenter's managers and hands the profile's first and last names to the
 * presenter.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Loads the sandwich page filters in parallel and fills in the user's first and last name
internal suspend fun CoroutineScope.loadUserProfile(presenter: SandwichPagePresenter) {
    presenter.run {
        async {
            loadFiltersForSandwichPage()
        }
        val userIdResult = userManager.getUserId()
        // Names change only when both lookups return Success; any other result ends the method
        // quietly, with the names left as they were.
        if (userIdResult is Success) {
            val userId = userIdResult.data.toLong()
            val userProfileResult = profileManager.getUserProfile(userId)
            if (userProfileResult is Success) {
                val userProfileDomainModel: UserProfileDomainModel = userProfileResult.data
                setFirstName(userProfileDomainModel.firstName)
                setLastName(userProfileDomainModel.lastName)
            }
        }
    }

}
