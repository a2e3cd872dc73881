/*
 * Maps the chosen row of the gender dialog to a gender code and stores it through the activity's
 * view model.
 */
package com.lorbetra.welvolor.settings.personalization;

import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;

/**
 * Dialog callback for gender change.
 */
public final class GenderDialogCallback extends DialogCallbacks.SingleButtonCallback {
    public final PersonalizationSettingsActivity activity;

    public GenderDialogCallback(PersonalizationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        super.onClick(which);
        // The row order (0 is "f", 1 is "m", 2 is "other") must match getSelectedIndex in the
        // activity, which preselects the row. Any other index changes nothing.
        switch (which) {
            case 0:
                activity.getViewModel().updateGender("f");
                break;
            case 1:
                activity.getViewModel().updateGender("m");
                break;
            case 2:
                activity.getViewModel().updateGender("other");
                break;
        }
    }
}
