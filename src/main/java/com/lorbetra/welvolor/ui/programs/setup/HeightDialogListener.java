/*
 * Handles the height dialog's button by reading the wheel found by its id in the dialog and
 * copying its value and unit into the activity's programSetup.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import androidx.appcompat.app.AlertDialog;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;
import com.lorbetra.welvolor.ui.views.profile.SizeWheelView;

/**
 * Writes the height and unit picked on the dialog's wheel into the setup and redraws the buttons.
 */
final class HeightDialogListener extends DialogCallbacks.SingleButtonCallback {
    private final ProgramSetupAboutYouActivity activity;

    HeightDialogListener(ProgramSetupAboutYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        final SizeWheelView wheel = dialog.findViewById(R.id.wheel_one);
        // Does nothing when the dialog's layout has no such wheel or the setup is not there yet.
        if (wheel != null && activity.programSetup != null) {
            // The wheel gives its value as text, e.g. "180" becomes 180.0f; text that
            // Float.parseFloat cannot read throws NumberFormatException.
            activity.programSetup.setHeight(Float.parseFloat(wheel.getSelectedValue()));
            activity.programSetup.setHeightType(wheel.getSelectedType());
            // Redraws only after both value and unit are set, so the buttons show the new pair.
            activity.refreshButtons();
        }
    }
}
