package com.lorbetra.welvolor.ui.profile.settings;

import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;

/**
 * Sets the password typed in the dialog; an empty entry changes nothing.
 */
final class PasswordListener extends DialogCallbacks.SingleButtonCallback {
    private final SettingsActivity activity;

    PasswordListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String text) {
        if (text != null && !text.isEmpty()) {
            activity.getPresenter().changePassword(activity.user, text);
        }
    }
}
