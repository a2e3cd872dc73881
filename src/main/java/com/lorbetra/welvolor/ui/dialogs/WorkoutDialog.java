/*
 * Builds the workout dialogs on one pattern: a titleless Dialog in the FadeDialog style with a
 * transparent background, a close icon and a main button. The skip-preview hint also logs each
 * show, close, button press and switch change to MultiTracker under the skip_preview event, and
 * stores the switch state as a database flag. The download and delete confirmations share
 * getConfirmDialog and differ only in their layout.
 */
package com.lorbetra.welvolor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;

public class WorkoutDialog {


    public static Dialog getAlwaysSkipPreviewDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.FadeDialog);
        // 1 = Window.FEATURE_NO_TITLE
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_workout_skip_preview_hint);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // The page_view event fires on every show, so a dialog shown twice logs it twice.
        dialog.setOnShowListener(dialogInterface -> MultiTracker.getInstance().logEvent("skip_preview", "interaction=page_view"));

        dialog.findViewById(R.id.ic_close).
                setOnClickListener(view -> {
                    MultiTracker.getInstance().logEvent("skip_preview", "interaction=click_close");
                    dialog.dismiss();
                });

        // The switch starts in whatever state the layout sets, and the stored flag is not read
        // back here. Each toggle logs e.g. "state=true" and writes player_skip_preview when a
        // database instance exists; with no database the toggle is only logged.
        SwitchCompat switchCompat = dialog.findViewById(R.id.switchPreviewSkip);
        switchCompat.setOnCheckedChangeListener((compoundButton, state_on) -> {
            MultiTracker.getInstance().logEvent("skip_preview", "state=" + (state_on ? "true" : "false"));
            if (App.getDatabaseInstance() != null) {
                App.getDatabaseInstance().setFlag("player_skip_preview", state_on);
            }
        });

        dialog.findViewById(R.id.button).
                setOnClickListener(view -> {
                    MultiTracker.getInstance().logEvent("skip_preview", "interaction=click_got_it");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
        return dialog;
    }

    public static Dialog getWorkoutDownloadConfirmationDialog(Context context, View.OnClickListener onClickListener) {
        return getConfirmDialog(context, R.layout.dialog_workout_download_confirmation, onClickListener);
    }

    public static Dialog getWorkoutDeleteDialog(Context context, View.OnClickListener onClickListener) {
        return getConfirmDialog(context, R.layout.dialog_workout_download_delete, onClickListener);
    }

    /**
     * The close icon only dismisses; the button dismisses and then forwards the click.
     */
    private static Dialog getConfirmDialog(Context context, int layout, View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.FadeDialog);
        // 1 = Window.FEATURE_NO_TITLE
        dialog.requestWindowFeature(1);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Unlike the skip-preview and sales dialogs, these handlers dismiss without first checking
        // isShowing.
        dialog.findViewById(R.id.ic_close).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.button).setOnClickListener(view -> {
            dialog.dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        });
        return dialog;
    }
}
