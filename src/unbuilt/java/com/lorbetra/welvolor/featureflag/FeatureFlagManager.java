/*
 * Contract for reading a feature flag either as a boolean or as a long.
 */
package com.lorbetra.welvolor.featureflag;

public interface FeatureFlagManager {

    boolean resolve(Features feature);

    long resolveLong(Features feature);
}
