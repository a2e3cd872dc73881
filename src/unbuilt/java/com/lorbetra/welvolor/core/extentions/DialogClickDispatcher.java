/*
 * One dialog click listener class whose index, fixed at construction, picks one of four static
 * handlers in different screens; the dialog and the clicked button id pass through unchanged.
 */
package com.lorbetra.welvolor.core.extentions;

import android.content.DialogInterface;

import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity;
import com.lorbetra.welvolor.music.MusicActivity;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;

public final class DialogClickDispatcher
    implements
        DialogInterface
            .OnClickListener { 
	public final int index;
	
	public DialogClickDispatcher(int index) {
 		this.index = index;
	}
	
	// Routes the click to the handler selected by index.
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch(this.index) { 
			case 0: ActivityExtKt.dismissDialog(dialog, which);
			break;
			case 1: DaypartsDetailActivity.dismissDialog(dialog, which);
			break;
			case 2: MusicActivity.onSleepTimerDialogDismissed(dialog, which);
			break;
			// Any index besides 0, 1 and 2, negatives included, ends up here.
			default: WorkoutDetailActivity.onDownloadDialogCancel(dialog, which);
		}
	} 
	
}
