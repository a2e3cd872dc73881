/*
 * Reads feature flags from the shared Firebase Remote Config instance, keyed by each Features
 * value's key. resolve gives the boolean form. resolveLong looks in the activated values, then the
 * defaults, and falls back to 0.
 */
package com.lorbetra.welvolor.featureflag;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import nj.j_2;

import org.json.JSONException;

import ug.e_2;
import ug.h_2;

@Singleton
public final class FeatureFlagManagerImpl implements FeatureFlagManager {

    @Inject
    public FeatureFlagManagerImpl() {
    }

    @Override
    public boolean resolve(Features feature) {
        j_2.f(feature, "feature");

        String featureFlagKey = feature.getKey();
        // The result is whatever j_2.a returns for the value fetched by f and the literal "true".
        // No state is kept between calls.
        return j_2
                .a(FirebaseRemoteConfig.getInstance().f(featureFlagKey), "true");
    }

    @Override
    public long resolveLong(Features feature) {
        j_2.f(feature, "feature");

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String featureFlagKey = feature.getKey();
        h_2 handler = remoteConfig.g;

        // Look up the activated value first, then fall back to the default value, else 0.
        e_2 activatedConfigs = h_2.b(handler.c);
        Long activatedValue;
        if (activatedConfigs != null) {
            try {
                // A JSONException here is treated the same as having no activated value, so the
                // lookup moves on to the defaults.
                activatedValue = activatedConfigs.b.getLong(featureFlagKey);
            } catch (JSONException e) {
                activatedValue = null;
            }
        } else {
            activatedValue = null;
        }
        if (activatedValue != null) {
            // Runs only on this activated-value path, with a freshly fetched h_2.b(handler.c) and
            // the key. It is never run for defaults or for the 0 fallback.
            handler.a(h_2.b(handler.c), featureFlagKey);
            return activatedValue;
        }

        Long defaultValue = null;
        e_2 defaultConfigs = h_2.b(handler.d);
        if (defaultConfigs != null) {
            try {
                defaultValue = defaultConfigs.b.getLong(featureFlagKey);
            } catch (JSONException e) {
            }
        }
        if (defaultValue != null) {
            return defaultValue;
        }
        // Reached only when neither source produced a long. h_2.e receives the key and the type
        // name before 0 is returned.
        h_2.e(featureFlagKey, "Long");
        return 0L;
    }
}
