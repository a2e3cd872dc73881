/*
 * Confirms the goal-weight dialog by sending the WeightWheelView's selected value to
 * updateWeightGoal.
 */
package com.lorbetra.welvolor.settings.personalization;

import androidx.appcompat.app.AlertDialog;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;
import com.lorbetra.welvolor.ui.views.profile.WeightWheelView;

public final class WeightGoalDialogCallback extends DialogCallbacks.SingleButtonCallback {
    public final PersonalizationSettingsActivity activity;

    public WeightGoalDialogCallback(PersonalizationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        super.onClick(dialog);
        WeightWheelView wheelView = dialog.findViewById(R.id.wheel_one);
        if (wheelView != null) {
            // Only the number is sent; the wheel's selected unit is not read here. Parsing works
            // as in WeightDialogCallback: "65" gives 65.0f, and non-numeric text throws.
            activity.getViewModel().updateWeightGoal(Float.parseFloat(wheelView.getSelectedValue()));
        }
    }
}
