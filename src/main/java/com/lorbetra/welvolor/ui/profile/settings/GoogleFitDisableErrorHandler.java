package com.lorbetra.welvolor.ui.profile.settings;

import com.lorbetra.welvolor.R;

import com.lorbetra.welvolor.ui.utils.CompatSnackbar;
import com.lorbetra.welvolor.ui.utils.SnackbarUtils;

import rx.functions.Action1;
import timber.log.Timber;

/**
 * Google Fit could not be turned off: the failure is shown like a failed save.
 */
final class GoogleFitDisableErrorHandler implements Action1<Throwable> {
    private final SettingsActivity activity;

    GoogleFitDisableErrorHandler(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable error) {
        Timber.e(error, "disableFit()");
        if (activity.getRootView() != null) {
            SnackbarUtils.show(activity.getRootView(), R.string.settings_save_error, CompatSnackbar.LENGTH_LONG);
        }
    }
}
