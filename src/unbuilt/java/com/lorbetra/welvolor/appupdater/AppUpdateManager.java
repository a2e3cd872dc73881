/*
 * Classifies a running version code against remote version flags and limits how often the
 * recommended-update prompt may be shown.
 */
package com.lorbetra.welvolor.appupdater;

public interface AppUpdateManager {
    AppUpdateState checkAppUpdateStatus(long currentAppVersion);
    void clearCounter();
    boolean shouldShowRecommendedUpdate(long currentVersionCode);
    boolean isAppVersionBelowMinimum(long currentVersionCode);
}
