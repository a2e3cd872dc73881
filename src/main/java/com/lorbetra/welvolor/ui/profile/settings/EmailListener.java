/*
 * On confirm, puts the typed address in the field and on the activity's shared user, then sends
 * the whole user to the presenter.
 */
package com.lorbetra.welvolor.ui.profile.settings;

import com.google.android.material.textfield.TextInputEditText;
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;

/**
 * Saves the email address typed in the dialog.
 */
final class EmailListener extends DialogCallbacks.SingleButtonCallback {
    private final SettingsActivity activity;
    private final TextInputEditText view;

    EmailListener(SettingsActivity activity, TextInputEditText view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(String text) {
        // A null or empty entry is ignored: field and user keep their old value and nothing is
        // sent.
        if (text != null && !text.isEmpty()) {
            view.setText(text);
            activity.user.setEmail(text);
            activity.getPresenter().saveUser(activity.user);
        }
    }
}
