/*
 * Stateless singleton that injects an AppUpdateActivity by casting the given context to
 * AppUpdateInjector.
 */
package com.lorbetra.welvolor.appupdater;

import android.content.Context;

import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity;

public final class InjectHelper {
    public static final InjectHelper INSTANCE = new InjectHelper();

    private InjectHelper() {
    }

    public final void injectFromAppModule(Context applicationContext, AppUpdateActivity activity) {
        // Any context that does not implement AppUpdateInjector makes this throw
        // IllegalStateException, so injection fails at once instead of leaving the fields null.
        if(!(applicationContext instanceof AppUpdateInjector)) {
            throw new IllegalStateException("The application context you have passed does not implement MusicServiceInjector");
        } else {
            ((AppUpdateInjector)applicationContext).inject(activity);
        }
    }
}
