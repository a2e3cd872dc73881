/*
 * Lets one listener class serve three kinds of bottom sheet. The kind number chosen at
 * construction decides which static onDialogShown method receives the host fragment and the shown
 * dialog.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps;

import android.content.DialogInterface;

import com.lorbetra.welvolor.ui.dailytracking.water.GoalWaterTrackerFragment;
import com.lorbetra.welvolor.ui.welcome_back.reminder.NotificationPermissionsDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

// Forwards a dialog's onShow callback to the bottom sheet selected by kind.
public final class OnShowDispatcher implements DialogInterface.OnShowListener {
   /**
    * A kind of 0 selects GoalStepsFragment, 1 selects GoalWaterTrackerFragment, and any other
    * value selects NotificationPermissionsDialog.
    */
   public final int kind;
   public final BottomSheetDialogFragment fragment;

   public OnShowDispatcher(BottomSheetDialogFragment host, int kind) {
      super();
      this.kind = kind;
      this.fragment = host;
   }

   @Override
   public final void onShow(DialogInterface dialog) {
      switch (this.kind) {
         case 0: {
            // The cast throws a ClassCastException if the host passed with kind 0 is not a
            // GoalStepsFragment.
            GoalStepsFragment.onDialogShown((GoalStepsFragment)this.fragment, dialog);
            break;
         }
         case 1: {
            GoalWaterTrackerFragment.onDialogShown((GoalWaterTrackerFragment)this.fragment, dialog);
            break;
         }
         default: {
            // This branch catches every kind other than 0 and 1, so the host must be a
            // NotificationPermissionsDialog or the cast throws a ClassCastException.
            NotificationPermissionsDialog.onDialogShown((NotificationPermissionsDialog)this.fragment, dialog);
         }
      }

   }
}
