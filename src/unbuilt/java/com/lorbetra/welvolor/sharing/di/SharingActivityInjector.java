/*
 * Contract an application context implements to fill a SharingActivity's dependencies.
 */
package com.lorbetra.welvolor.sharing.di;

import com.lorbetra.welvolor.sharing.ui.SharingActivity;

public interface SharingActivityInjector {
    public void inject(SharingActivity activity);
}
