/*
 * Two error events for personalization settings: loading the profile failed, or updating it
 * failed.
 */
package com.lorbetra.welvolor.settings.personalization

sealed class PersonalizationSettingsEvent {
    object LoadProfileFailureError : PersonalizationSettingsEvent()
    object UpdateProfileFailureError : PersonalizationSettingsEvent()
}
