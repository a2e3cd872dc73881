/*
 * A closed set of data-free account settings events: profile load or update failures, an invalid
 * email, and password update results.
 */
package com.lorbetra.welvolor.settings.account

sealed class AccountSettingsEvent {
    object LoadProfileFailureError : AccountSettingsEvent()
    object UpdateProfileFailureError : AccountSettingsEvent()
    object ShowInvalidEmail : AccountSettingsEvent()
    object ShowUpdatePasswordSuccess : AccountSettingsEvent()
    object ShowUpdatePasswordFailure : AccountSettingsEvent()
}
