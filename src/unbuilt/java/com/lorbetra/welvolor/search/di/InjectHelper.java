/*
 * A stateless singleton that injects a SearchActivity by using the application context as a
 * SearchInjector.
 */
package com.lorbetra.welvolor.search.di;

import android.content.Context;

import com.lorbetra.welvolor.search.ui.SearchActivity;

public final class InjectHelper {
    public static final InjectHelper INSTANCE = new InjectHelper();
    private InjectHelper(){}
    public final void injectFromAppModule(Context applicationContext, SearchActivity activity) {
        if (applicationContext instanceof SearchInjector) {
            SearchInjector injector = (SearchInjector) applicationContext;
            injector.inject(activity);
            return;
        }

        // The context must itself implement SearchInjector. Any other context, including null,
        // ends here with an IllegalStateException.
        throw new IllegalStateException("The application context you have passed does not implement SearchInjector");
    }
}
