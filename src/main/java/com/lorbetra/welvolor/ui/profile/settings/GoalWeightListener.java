/*
 * Reads only the value from the dialog's wheel, stores it as the shared user's goal weight, shows
 * it in the field and saves the user.
 */
package com.lorbetra.welvolor.ui.profile.settings;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;
import com.lorbetra.welvolor.ui.views.profile.WeightWheelView;

/**
 * Saves the goal weight picked on the dialog's wheel, in the user's weight unit.
 */
final class GoalWeightListener extends DialogCallbacks.SingleButtonCallback {
    private final SettingsActivity activity;
    private final TextInputEditText view;

    GoalWeightListener(SettingsActivity activity, TextInputEditText view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        final WeightWheelView wheel = dialog.findViewById(R.id.wheel_one);
        // Without the wheel in the dialog nothing is changed or sent.
        if (wheel != null) {
            activity.user.setGoalWeight(Float.parseFloat(wheel.getSelectedValue()));
            // The unit shown is the user's current weight type, which this dialog does not change;
            // a picked "65" parses to 65.0f and shows as "65.0" followed by that unit.
            view.setText(activity.user.getGoalWeight() + " " + activity.user.getWeightType());
            activity.getPresenter().saveUser(activity.user);
        }
    }
}
