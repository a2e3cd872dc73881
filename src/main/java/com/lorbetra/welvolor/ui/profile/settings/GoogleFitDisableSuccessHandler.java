package com.lorbetra.welvolor.ui.profile.settings;

import com.lorbetra.welvolor.R;

import rx.functions.Action0;

/**
 * Google Fit is off: the user is saved as disconnected, which also turns the button back to
 * "connect".
 */
final class GoogleFitDisableSuccessHandler implements Action0 {
    private final SettingsActivity activity;

    GoogleFitDisableSuccessHandler(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.user.setConnectedToGoogleFit(false);
        activity.button_fit.setText(R.string.google_fit_connect);
        activity.getPresenter().saveUser(activity.user);
    }
}
