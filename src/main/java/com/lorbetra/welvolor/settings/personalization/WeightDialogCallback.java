/*
 * Confirms the current-weight dialog by reading the WeightWheelView's selected value and unit and
 * passing them to updateWeight.
 */
package com.lorbetra.welvolor.settings.personalization;

import androidx.appcompat.app.AlertDialog;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;
import com.lorbetra.welvolor.ui.views.profile.WeightWheelView;

public final class WeightDialogCallback extends DialogCallbacks.SingleButtonCallback {
    public final PersonalizationSettingsActivity activity;

    public WeightDialogCallback(PersonalizationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        super.onClick(dialog);
        WeightWheelView wheelView = dialog.findViewById(R.id.wheel_one);
        if (wheelView != null) {
            // Float.parseFloat turns "72.5" into 72.5f, and non-numeric text throws
            // NumberFormatException. If no wheel is found, nothing is updated.
            activity.getViewModel().updateWeight(
                    Float.parseFloat(wheelView.getSelectedValue()),
                    wheelView.getSelectedType()
            );
        }
    }
}
