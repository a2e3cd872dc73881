/*
 * Dialog button listener that routes by kind. Kind 0 goes to the daypart quiz yes handler, 1 to
 * the music sleep timer handler and 2 to the workout download handler. Any other value rebuilds a
 * BrowserFragment's content. The owner must have the type its kind casts to, or ClassCastException
 * is thrown.
 */
package com.lorbetra.welvolor.daypartsdetail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import browser.BrowserFragment;
import browser.BrowserSheet;

import com.lorbetra.welvolor.music.MusicActivity;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;

public final class DialogDispatchClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogDispatchClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            case 0: DaypartsDetailActivity.onQuizYesClick((DaypartsDetailActivity)this.owner, dialogInterface, n); break;
            case 1: MusicActivity.onSleepTimerDialogConfirmed((MusicActivity)this.owner, dialogInterface, n); break;
            case 2: WorkoutDetailActivity.onDownloadDialogConfirmed((WorkoutDetailActivity)this.owner, dialogInterface, n); break;
            // Builds a new view with createView(false) and sets it as the dialog's content only
            // when the fragment has a dialog. The stored listener is reattached only when it is
            // non-null, so a fragment lacking either one just has the view built.
            default: {
                BrowserFragment fragment = (BrowserFragment)this.owner;
                View containerView = fragment.createView(false);
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.setContentView(containerView);
                }
                BrowserSheet.Listener listener = fragment.listener;
                if (listener != null) {
                    fragment.attachListener(listener);
                }
                return;
            }
        }
    }
}
