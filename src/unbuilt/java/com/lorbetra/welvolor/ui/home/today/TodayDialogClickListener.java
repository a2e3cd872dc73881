/*
 * Routes dialog button clicks to one of two static handlers, chosen by kind. Kind 0 sends the
 * dialog and button index to TodayFragment; any other value, such as 1, sends them to
 * WorkoutDetailActivity.
 */
package com.lorbetra.welvolor.ui.home.today;

import android.content.DialogInterface;

import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;

public final class TodayDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public TodayDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                TodayFragment.onDialogMultiButtonClick(dialogInterface, i);
                return;
            default:
                WorkoutDetailActivity.onDialogMultiButtonClick(dialogInterface, i);
                return;
        }
    }
}
