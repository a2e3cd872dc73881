package com.lorbetra.welvolor.ui.onboarding.login

/**
 * Social account ids and tokens to patch onto a user.
 */
data class SocialInfoToPatch(
    private var googleId: String? = null,
    private val googleIdToken: String? = null,
    private val facebookId: String? = null,
    private val facebookAccessToken: String? = null
)
