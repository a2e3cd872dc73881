/*
 * Handles the confirm click of the birthday dialog. It reads the date from the BirthdayWheelView
 * with id wheel_one and passes it to the activity's view model through updateDateOfBirth.
 */
package com.lorbetra.welvolor.settings.personalization;

import androidx.appcompat.app.AlertDialog;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;
import com.lorbetra.welvolor.ui.views.profile.BirthdayWheelView;

import timber.log.Timber;

import java.util.Date;

public final class BirthdayDialogCallback extends DialogCallbacks.SingleButtonCallback {
    public final PersonalizationSettingsActivity activity;

    public BirthdayDialogCallback(PersonalizationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        super.onClick(dialog);
        if (dialog.findViewById(R.id.wheel_one) != null) {
            BirthdayWheelView wheel = dialog.findViewById(R.id.wheel_one);
            // Both the wheel and its date value must be non-null, and getTime() turns that value
            // into a java.util.Date. A null at either step leaves date null.
            Date date = wheel != null && (wheel.getDate() != null) ? wheel.getDate().getTime() : null;
            // With no date the view model is not updated, though the click has already gone to the
            // base class.
            if (date == null)
                return;
            activity.getViewModel().updateDateOfBirth(date);
        } else {
            Timber.d("But view is null :-|");
        }
    }
}
