/*
 * Contract for reading a locally cached profile and clearing it.
 */
package com.lorbetra.welvolor.profile.apiclient

interface CanProvideCachedUserProfile {
    fun getCachedUserProfile(): UserProfileDomainModel?

    fun invalidateCache()
}
