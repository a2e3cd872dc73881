/*
 * Hands out a FeatureFlagManagerImpl, creating a new one on every call.
 */
package com.lorbetra.welvolor.featureflag;

public final class FeatureFlagManagerModule {

    public final FeatureFlagManager featureFlagManager() {
        return new FeatureFlagManagerImpl();
    }
}
