/*
 * Relays each system UI visibility change for one view to a shared helper, along with a fixed flag
 * value and the new visibility.
 */
package com.lorbetra.welvolor.core.extentions;

import android.view.View;

public final class FullscreenVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
      public final View view;

      public FullscreenVisibilityListener(View view) {
         this.view = view;
      }

      @Override
      public final void onSystemUiVisibilityChange(int visibility) {
         ActivityExtKt.keepFullScreenVisibility(this.view, 5380, visibility);
      }
   }
