/*
 * Routes a dialog button press to a static handler, forwarding the pressed dialog and the which
 * index together with two stored objects whose types depend on action.
 */
package com.lorbetra.welvolor.settings.reminders;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;
import com.lorbetra.welvolor.ui.dialogs.ProfileDialog;

import java.util.concurrent.atomic.AtomicInteger;

// Dispatches a dialog click to one of two handlers, chosen by action.
public final class WorkoutRemindersDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Typed as Object so one class serves both handlers; onClick casts it, and a mismatch with
     * action causes a ClassCastException at click time.
     */
    public final Object target;
    public final Object argument;

    public WorkoutRemindersDialogListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                WorkoutRemindersSettingsActivity.onSettingsDialogClick((WorkoutRemindersSettingsActivity) this.target, (AlertDialog.Builder) this.argument, dialogInterface, which);
                return;
            default:
                // Any action other than 0 expects target to be a SingleButtonCallback and argument
                // an AtomicInteger.
                ProfileDialog.onGenderSelected((DialogCallbacks.SingleButtonCallback) this.target, (AtomicInteger) this.argument, dialogInterface, which);
                return;
        }
    }
}
