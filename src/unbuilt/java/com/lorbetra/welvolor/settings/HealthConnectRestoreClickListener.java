/*
 * Sends a View click to one of two static SettingsActivity handlers, picked by the index fixed at
 * construction. The activity and the clicked view are passed through unchanged.
 */
package com.lorbetra.welvolor.settings;

import android.view.View;

public final class HealthConnectRestoreClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsActivity activity;

    public HealthConnectRestoreClickListener(SettingsActivity settingsActivity, int i) {
        this.index = i;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                SettingsActivity.onHealthConnectClick(this.activity, view);
                return;
            // Any index other than 0, such as 1 or -1, goes to onRestorePurchaseClick rather than
            // onHealthConnectClick.
            default:
                SettingsActivity.onRestorePurchaseClick(this.activity, view);
                return;
        }
    }
}
