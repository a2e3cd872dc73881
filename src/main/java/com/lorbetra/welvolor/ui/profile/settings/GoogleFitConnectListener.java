package com.lorbetra.welvolor.ui.profile.settings;

import android.view.View;

import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;

/**
 * The Google Fit popup's connect button: asks the Google Fit manager to connect this screen.
 */
final class GoogleFitConnectListener implements View.OnClickListener {
    private final SettingsActivity activity;

    GoogleFitConnectListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance().trackEvent("google_fit", "popup=activate_click");
        activity.getPresenter().connectGoogleFit(activity);
    }
}
