/*
 * Handles the weight dialog's button by reading the wheel found by its id in the dialog and
 * copying its value and unit into the activity's programSetup.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import androidx.appcompat.app.AlertDialog;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;
import com.lorbetra.welvolor.ui.views.profile.WeightWheelView;

/**
 * Writes the weight and unit picked on the dialog's wheel into the setup and redraws the buttons.
 */
final class WeightDialogListener extends DialogCallbacks.SingleButtonCallback {
    private final ProgramSetupAboutYouActivity activity;

    WeightDialogListener(ProgramSetupAboutYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        final WeightWheelView wheel = dialog.findViewById(R.id.wheel_one);
        // Does nothing when the dialog's layout has no such wheel or the setup is not there yet.
        if (wheel != null && activity.programSetup != null) {
            // The wheel gives its value as text, e.g. "72.5" becomes 72.5f; text that
            // Float.parseFloat cannot read throws NumberFormatException.
            activity.programSetup.setWeight(Float.parseFloat(wheel.getSelectedValue()));
            activity.programSetup.setWeightType(wheel.getSelectedType());
            // Redraws only after both value and unit are set, so the buttons show the new pair.
            activity.refreshButtons();
        }
    }
}
