package com.lorbetra.welvolor.ui.player;

import android.view.Surface;

/**
 * Tries again to hand a surface to the player, which did not exist yet at the first try.
 */
final class SurfaceRetryTask implements Runnable {

    private final PlayerActivity activity;
    private final Surface surface;

    SurfaceRetryTask(PlayerActivity activity, Surface surface) {
        this.activity = activity;
        this.surface = surface;
    }

    @Override
    public void run() {
        activity.setVideoSurface(surface);
    }
}
