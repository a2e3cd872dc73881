/*
 * Compares the running version code with two long values resolved from FeatureFlagManager.
 * checkAppUpdateStatus combines the minimum check and the recommended check into an
 * AppUpdateState. shouldShowRecommendedUpdate counts how often it has answered true, keeping that
 * count in KeyValueStorage under APP_UPDATE_COUNTER. clearCounter sets the count back to zero.
 */
package com.lorbetra.welvolor.appupdater;

import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.featureflag.Features;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;

import fl.a_2;

public final class AppUpdateManagerImpl implements AppUpdateManager {

    private final FeatureFlagManager featureFlagManager;
    private final KeyValueStorage storage;

    /**
     * Set to "times_seen" in the constructor. It is the only key this class reads or writes
     * itself.
     */
    private final String APP_UPDATE_COUNTER;

    /**
     * Null until the first checkAppUpdateStatus call, and never reset after that.
     */
    private AppUpdateState appUpdateState;

    private final boolean isUpdateRecommended(long currentAppVersion){
        long recommended = featureFlagManager.resolveLong(Features.UpdateRecommendedAppVersion.INSTANCE);
        a_2.a.d("Update recommended App Version: " + currentAppVersion + " , deprecationVersion: " + recommended + " ");
        // Equal counts as recommended. With a flag value of 42, current versions 40 and 42 give
        // true and 43 gives false.
        return recommended >= currentAppVersion;
    }

    @Override
    public boolean isAppVersionBelowMinimum(long currentAppVersion){
        long minimum = featureFlagManager.resolveLong(Features.MinimumAppVersion.INSTANCE);
        a_2.a.d("Update necessary Current App Version: " + currentAppVersion + " , minimumVersion: " + minimum + " ");
        // Returns true whenever the minimum flag is at least the current code. With a minimum of
        // 30, current 30 gives true and 31 gives false.
        return minimum >= currentAppVersion;
    }

    public AppUpdateManagerImpl(FeatureFlagManager featureFlagManager, KeyValueStorage keyValueStorage) {
        this.APP_UPDATE_COUNTER = "times_seen";
        this.featureFlagManager = featureFlagManager;
        this.storage = keyValueStorage;
    }

    private final void setDialogSeenCounter(int i) {
        this.storage.putInt(APP_UPDATE_COUNTER, i);
    }

    @Override
    public AppUpdateState checkAppUpdateStatus(long currentAppVersion) {
        // The state is computed only once. Later calls return the cached value even when they pass
        // a different version. The minimum check runs first, so a version that fails both checks
        // reports Outdated, not InDeprecation.
        if(appUpdateState == null){
            boolean updateNecessary = isAppVersionBelowMinimum(currentAppVersion);
            appUpdateState = updateNecessary ? AppUpdateState.Outdated.INSTANCE :
                    (isUpdateRecommended(currentAppVersion) ? AppUpdateState.InDeprecation.INSTANCE :
                            AppUpdateState.Updated.INSTANCE);
        }
        return appUpdateState;
    }

    @Override
    public void clearCounter() {
        // The counter is written as 0 before clearValues is called on the same storage.
        setDialogSeenCounter(0);
        storage.clearValues();
    }

    @Override
    public boolean shouldShowRecommendedUpdate(long currentVersionCode) {
        // Returning early here means the counter only changes while an update is recommended.
        if(!isUpdateRecommended(currentVersionCode)){
            return false;
        }

        // A missing key reads as 0. Trace: 0 gives true and stores 1, 1 gives true and stores 2, 2
        // gives false. The prompt is therefore allowed twice until clearCounter runs.
        int i = storage.getInt(APP_UPDATE_COUNTER, 0);
        if(i >= 2) {
            return false;
        } else {
            setDialogSeenCounter(i + 1);
            return true;
        }
    }
}
