/*
 * Confirms the height dialog by reading the SizeWheelView's selected value and unit and sending
 * both to the view model's updateHeight.
 */
package com.lorbetra.welvolor.settings.personalization;

import androidx.appcompat.app.AlertDialog;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;
import com.lorbetra.welvolor.ui.views.profile.SizeWheelView;

public final class HeightDialogCallback extends DialogCallbacks.SingleButtonCallback {
    public final PersonalizationSettingsActivity activity;

    public HeightDialogCallback(PersonalizationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        SizeWheelView wheelView = dialog.findViewById(R.id.wheel_one);
        if (wheelView != null) {
            // Integer.valueOf needs whole-number text: "180" gives 180, while "180.5" throws
            // NumberFormatException. If no wheel is found, nothing is updated.
            activity.getViewModel().updateHeight(
                    Integer.valueOf(wheelView.getSelectedValue()),
                    wheelView.getSelectedType());
        }
    }
}
