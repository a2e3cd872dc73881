/*
 * Reports whether the user has already seen the progressive onboarding.
 */
package com.lorbetra.welvolor

internal interface ProgressiveOnboardingStatus {
    fun userSeenProgressiveOnboarding(): Boolean
}
