/*
 * Forwards each system UI visibility change, together with the decor view given at construction,
 * to WorkoutMusicActivity's static onSystemUiVisibilityChanged.
 */
package com.lorbetra.welvolor.ui.workouts.music;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
   public final View decorView;

   public SystemUiVisibilityListener(View decorView) {
      this.decorView = decorView;
   }

   @Override
   public final void onSystemUiVisibilityChange(int visibility) {
      WorkoutMusicActivity.onSystemUiVisibilityChanged(visibility, this.decorView);
   }
}
