/*
 * Gives one shared instance that injects a SharingActivity by casting the application context to
 * SharingActivityInjector and handing the activity to it.
 */
package com.lorbetra.welvolor.sharing.di;

import android.content.Context;

import com.lorbetra.welvolor.sharing.ui.SharingActivity;

public final class InjectHelper {
    public static final InjectHelper INSTANCE = new InjectHelper();

    private InjectHelper() {
    }

    public final void injectFromAppModule(Context applicationContext, SharingActivity activity){
        // The context must implement SharingActivityInjector, or this throws IllegalStateException
        // before anything is injected.
        if(!(applicationContext instanceof SharingActivityInjector)){
            throw new IllegalStateException("The application context you have passed does not implement DebugMenuInjector");
        }
        ((SharingActivityInjector)applicationContext).inject(activity);
    }
}
