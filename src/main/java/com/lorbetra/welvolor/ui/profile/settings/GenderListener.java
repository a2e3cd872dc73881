package com.lorbetra.welvolor.ui.profile.settings;

import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;

/**
 * Saves the picked gender: 0 is female, 1 male, as the dialog preselects them.
 */
final class GenderListener extends DialogCallbacks.SingleButtonCallback {
    private final SettingsActivity activity;

    GenderListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int index) {
        activity.user.setGender(index == 0 ? "f" : "m");
        activity.getPresenter().saveUser(activity.user);
    }
}
