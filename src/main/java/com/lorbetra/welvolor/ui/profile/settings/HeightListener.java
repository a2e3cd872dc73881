/*
 * Reads value and unit from the dialog's wheel, stores both on the activity's shared user, shows
 * them in the field and saves the user.
 */
package com.lorbetra.welvolor.ui.profile.settings;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;
import com.lorbetra.welvolor.ui.views.profile.SizeWheelView;

/**
 * Saves the height and unit picked on the dialog's wheel.
 */
final class HeightListener extends DialogCallbacks.SingleButtonCallback {
    private final SettingsActivity activity;
    private final TextInputEditText view;

    HeightListener(SettingsActivity activity, TextInputEditText view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        final SizeWheelView wheel = dialog.findViewById(R.id.wheel_one);
        // Without the wheel in the dialog nothing is changed or sent.
        if (wheel != null) {
            activity.user.setHeight(Integer.parseInt(wheel.getSelectedValue()));
            activity.user.setHeightType(wheel.getSelectedType());
            // The unit is stored first so the text shows the new one; a picked "180" parses to 180
            // and shows as "180" followed by the unit.
            view.setText(activity.user.getHeight() + " " + activity.user.getHeightType());
            activity.getPresenter().saveUser(activity.user);
        }
    }
}
