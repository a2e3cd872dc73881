/*
 * Passes each shake reported by a seismic ShakeDetector to
 * SettingsActivity$shakeDetector$2.onShake, along with the settings activity given at
 * construction.
 */
package com.lorbetra.welvolor.settings;

import com.squareup.seismic.ShakeDetector;

public final class SettingsShakeListener implements ShakeDetector.Listener {
    public final SettingsActivity settingsActivity;

    public SettingsShakeListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override // com.squareup.seismic.ShakeDetector.Listener
    public final void hearShake() {
        SettingsActivity$shakeDetector$2.onShake(this.settingsActivity);
    }
}
