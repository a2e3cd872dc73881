/*
 * Routes a dialog button click to one of three static handlers, chosen by kind, and passes along
 * the dialog and button value it received. kind 0 calls MusicActivity's download confirmation and
 * 1 its remove confirmation. Any other value, including a negative one, goes to the
 * SalesPageDialogFragment account-hold dismissal.
 */
package com.lorbetra.welvolor.music;

import android.content.DialogInterface;

import com.lorbetra.welvolor.sales.SalesPageDialogFragment;

public final class MusicDialogClickDispatcher implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;

   public MusicDialogClickDispatcher(int value, Object object) {
      this.kind = value;
      this.target = object;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      switch (this.kind) {
         case 0:
            // target is cast to the type the chosen handler expects, so pairing a kind with the
            // wrong target type throws ClassCastException here.
            MusicActivity.onDownloadDialogConfirmed((MusicActivity)this.target, dialogInterface, i);
            break;
         case 1:
            MusicActivity.onRemoveDialogConfirmed((MusicActivity)this.target, dialogInterface, i);
            break;
         default:
            SalesPageDialogFragment.onAccountHoldDismissClicked((SalesPageDialogFragment)this.target, dialogInterface, i);
      }
   }
}
