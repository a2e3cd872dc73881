/*
 * Implemented by the object that InjectHelper receives as application context; InjectHelper casts
 * to it to inject an AppUpdateActivity.
 */
package com.lorbetra.welvolor.appupdater;

import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity;

public interface AppUpdateInjector {
    void inject(AppUpdateActivity appUpdateActivity);
}
