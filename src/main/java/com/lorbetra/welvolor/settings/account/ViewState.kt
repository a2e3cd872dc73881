/*
 * Account settings screen state: an optional loaded user profile and a loading flag.
 */
package com.lorbetra.welvolor.settings.account

import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel

data class ViewState(
    val user: UserProfileDomainModel? = null,
    val isLoading: Boolean = false,
)
