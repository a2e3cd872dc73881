/*
 * Dialog button listener that picks its target by kind. A kind of 0 sends the click to
 * DaypartsDetailActivity.onQuizNoClick, and any other value sends it to
 * WorkoutDetailActivity.onRemoveDialogConfirmed, passing the dialog and the button index through.
 */
package com.lorbetra.welvolor.daypartsdetail;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;

    public ActivityDialogClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // The activity's real class must match the branch its kind selects, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                DaypartsDetailActivity.onQuizNoClick((DaypartsDetailActivity)this.activity, dialogInterface, n); break;
            default:
                WorkoutDetailActivity.onRemoveDialogConfirmed((WorkoutDetailActivity)this.activity, dialogInterface, n); break;
        }
    }
}
