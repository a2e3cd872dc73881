/*
 * Contract for reading a feature flag as a boolean or long.
 */
package com.lorbetra.welvolor.featureflag

interface FeatureFlagManager {
    fun resolve(feature: Features): Boolean

    fun resolveLong(feature: Features): Long
}
