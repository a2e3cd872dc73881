/*
 * A single shared instance injects a DebugMenuActivity through the context it is given. That
 * context must implement DebugMenuInjector, and any other context causes an IllegalStateException.
 */
package com.lorbetra.welvolor.debugmenu.di;

import android.content.Context;

import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity;

import nj.j_2;

public final class InjectHelper {
    public static final InjectHelper INSTANCE = new InjectHelper();

    private InjectHelper() {
    }

    public final void injectFromAppModule(Context context, DebugMenuActivity debugMenuActivity) {
        j_2.f(context, "applicationContext");
        j_2.f(debugMenuActivity, "activity");
        // The instanceof check is the only test made, so any context that implements the interface
        // is accepted.
        if (context instanceof DebugMenuInjector) {
            ((DebugMenuInjector) context).inject(debugMenuActivity);
            return;
        }
        throw new IllegalStateException("The application context you have passed does not implement DebugMenuInjector");
    }
}
