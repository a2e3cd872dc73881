/*
 * Hands out one shared factory instance, whose get builds a new AmplitudeTracker on every call
 * rather than reusing one.
 */
package com.lorbetra.welvolor.util.tracking;

import dagger.internal.Factory;

public final class AmplitudeTracker_Factory implements Factory<AmplitudeTracker> {
    private static final AmplitudeTracker_Factory INSTANCE = new AmplitudeTracker_Factory();

    @Override
    public AmplitudeTracker get() {  
        return new AmplitudeTracker();
    }

    public static Factory<AmplitudeTracker> create() {
        return INSTANCE;
    }
}
