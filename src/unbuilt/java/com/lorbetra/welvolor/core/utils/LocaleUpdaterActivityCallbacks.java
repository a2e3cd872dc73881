/*
 * Lifecycle callbacks that run a given function on each newly created Activity and ignore every
 * other lifecycle event. Register them on the Application so they fire for every activity.
 */
package com.lorbetra.welvolor.core.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class LocaleUpdaterActivityCallbacks implements Application.ActivityLifecycleCallbacks {
   /**
    * Receives the created Activity. Whatever it returns is ignored.
    */
   private final Function1<Activity, Object> onActivityCreated;

   public LocaleUpdaterActivityCallbacks(Function1<? super Activity, ? extends Object> onActivityCreated) {
      this.onActivityCreated = (Function1<Activity, Object>) onActivityCreated;
   }

   /**
    * The Bundle holding saved state is not passed on to the callback.
    */
   public void onActivityCreated(Activity activity, Bundle bundle) {
      this.onActivityCreated.invoke(activity);
   }

   public void onActivityStarted(Activity activity) {
   }

   public void onActivityResumed(Activity activity) {
   }

   public void onActivityPaused(Activity activity) {
   }

   public void onActivityStopped(Activity activity) {
   }

   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   public void onActivityDestroyed(Activity activity) {
   }
}
