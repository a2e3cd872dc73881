/*
 * Wraps the given Context in a new AidProviderImpl and returns it as the AidProvider interface.
 */
package com.lorbetra.welvolor.aidprovider;

import android.content.Context;

import javax.inject.Singleton;

public final class AIDProviderModule {
    @Singleton
    public final AidProvider provideAID(Context context) {
        return new AidProviderImpl(context);
    }
}
