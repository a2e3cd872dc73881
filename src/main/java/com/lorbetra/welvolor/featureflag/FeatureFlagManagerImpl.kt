/*
 * Resolves each flag by its feature's key against the shared Firebase Remote Config instance,
 * reading it on every call.
 */
package com.lorbetra.welvolor.featureflag

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureFlagManagerImpl @Inject constructor() : FeatureFlagManager {
    override fun resolve(feature: Features): Boolean {
        // Only the exact string "true" counts as enabled, so "TRUE" or "1" resolve to false.
        return FirebaseRemoteConfig.getInstance().getString(feature.key) == "true"
    }

    override fun resolveLong(feature: Features): Long {
        return FirebaseRemoteConfig.getInstance().getLong(feature.key)
    }
}
