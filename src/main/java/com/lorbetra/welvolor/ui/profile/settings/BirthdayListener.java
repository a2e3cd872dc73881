/*
 * On the dialog's confirm, reads the date from its wheel, stores it on the activity's shared user,
 * shows it in the field and sends the whole user through the presenter.
 */
package com.lorbetra.welvolor.ui.profile.settings;

import android.text.format.DateFormat;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;
import com.lorbetra.welvolor.ui.views.profile.BirthdayWheelView;

/**
 * Saves the birthday picked on the dialog's wheel.
 */
final class BirthdayListener extends DialogCallbacks.SingleButtonCallback {
    private final SettingsActivity activity;
    private final TextInputEditText view;

    BirthdayListener(SettingsActivity activity, TextInputEditText view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        final BirthdayWheelView wheel = dialog.findViewById(R.id.wheel_one);
        // If the dialog has no such wheel, nothing is changed or saved.
        if (wheel != null) {
            activity.user.setDateOfBirth(wheel.getDate().getTime());
            // Formatted with the device's short date format for this context, so the same day
            // reads differently per locale.
            view.setText(DateFormat.getDateFormat(activity).format(activity.user.getDateOfBirth()));
            activity.getPresenter().saveUser(activity.user);
        }
    }
}
