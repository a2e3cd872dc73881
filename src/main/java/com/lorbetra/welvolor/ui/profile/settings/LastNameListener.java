/*
 * On confirm, puts the typed name in the field and on the activity's shared user, then sends the
 * whole user to the presenter.
 */
package com.lorbetra.welvolor.ui.profile.settings;

import android.widget.TextView;
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;

/**
 * Saves the last name typed in the dialog.
 */
final class LastNameListener extends DialogCallbacks.SingleButtonCallback {
    private final SettingsActivity activity;
    private final TextView view;

    LastNameListener(SettingsActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(String text) {
        // A null or empty entry is ignored: field and user keep their old value and nothing is
        // sent.
        if (text != null && !text.isEmpty()) {
            view.setText(text);
            activity.user.setLastName(text);
            activity.getPresenter().saveUser(activity.user);
        }
    }
}
