/*
 * Hands ViewModelLazy the activity's ViewModelStore, read on each invoke, so the view model lives
 * in the store that the activity keeps across configuration changes.
 */
package com.lorbetra.welvolor.settings.account;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0<ViewModelStore> {
    private final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
