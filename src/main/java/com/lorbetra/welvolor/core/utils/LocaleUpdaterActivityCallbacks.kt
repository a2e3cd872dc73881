/*
 * Activity lifecycle callbacks that pass only each created activity to the supplied lambda,
 * dropping the saved-state bundle and the lambda's result. Every other lifecycle event is a no-op,
 * so registering this on an Application runs the lambda once per activity creation.
 */
package com.lorbetra.welvolor.core.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

class LocaleUpdaterActivityCallbacks(private val onActivityCreated: (Activity) -> Any): Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        onActivityCreated(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
