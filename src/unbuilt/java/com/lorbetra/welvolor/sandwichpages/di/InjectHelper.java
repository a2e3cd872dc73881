/*
 * Injects a SandwichPageActivity through a single shared helper instance. The helper delegates to
 * the application context, which must implement SandwichPagesInjector.
 */
package com.lorbetra.welvolor.sandwichpages.di;

import android.content.Context;

import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity;

import checks.Intrinsics;

public final class InjectHelper {

    public static final InjectHelper INSTANCE = new InjectHelper();

    private InjectHelper() {
    }

    public final void injectFromAppModule(Context applicationContext, SandwichPageActivity activity) {
        Intrinsics.checkParameterIsNotNull(applicationContext, "applicationContext");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Any other context type is a setup error, so it throws instead of leaving the activity's
        // dependencies unset.
        if (applicationContext instanceof SandwichPagesInjector) {
            ((SandwichPagesInjector) applicationContext).inject(activity);
        } else {
            throw new IllegalStateException("The application context you have passed does not implement SandwichPagesInjector");
        }
    }
}
