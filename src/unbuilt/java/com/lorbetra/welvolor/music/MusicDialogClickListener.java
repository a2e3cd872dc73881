/*
 * Dialog click listener that needs no target: kind 0 calls
 * MusicActivity.onDownloadDialogDismissed, and every other value calls onRemoveDialogDismissed,
 * each with the dialog and the clicked button.
 */
package com.lorbetra.welvolor.music;

import android.content.DialogInterface;

public final class MusicDialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;

   public MusicDialogClickListener(int value) {
      this.kind = value;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      switch (this.kind) {
         case 0:
            MusicActivity.onDownloadDialogDismissed(dialogInterface, i);
            break;
         default:
            MusicActivity.onRemoveDialogDismissed(dialogInterface, i);
      }
   }
}
