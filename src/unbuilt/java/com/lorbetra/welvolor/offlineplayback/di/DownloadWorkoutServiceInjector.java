package com.lorbetra.welvolor.offlineplayback.di;

import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService;

/**
 * Implemented by the Application, so that the DownloadWorkoutService can be injected through the
 * platform's applicationContext.
 */
public interface DownloadWorkoutServiceInjector {
  /**
   * Fills the given service's injected members; called through InjectHelper with the Application
   * as receiver.
   */
  public void inject(DownloadWorkoutService downloadService);
}
