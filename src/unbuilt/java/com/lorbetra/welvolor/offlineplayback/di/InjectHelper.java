/*
 * Injects a DownloadWorkoutService through an application context that implements
 * DownloadWorkoutServiceInjector. The single shared instance keeps no state.
 */
package com.lorbetra.welvolor.offlineplayback.di;

import android.content.Context;

import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService;

public final class InjectHelper {
  public static final InjectHelper INSTANCE = new InjectHelper();

  private InjectHelper() {
  }

  public final void injectFromAppModule(Context applicationContext, DownloadWorkoutService downloadService) {
    // A context that does not implement the interface throws IllegalStateException, and so does
    // null, since instanceof is false for null.
    if (!(applicationContext instanceof DownloadWorkoutServiceInjector)) {
      throw new IllegalStateException("The application context you have passed does not implement DownloadWorkoutServiceInjector");
    }
    ((DownloadWorkoutServiceInjector) applicationContext).inject(downloadService);
  }
}
