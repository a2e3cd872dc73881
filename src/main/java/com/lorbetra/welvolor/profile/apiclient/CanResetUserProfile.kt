/*
 * Contract for resetting held user profile state.
 */
package com.lorbetra.welvolor.profile.apiclient

interface CanResetUserProfile {
    fun reset()
}
