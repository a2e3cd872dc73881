package com.lorbetra.welvolor.ui.player;

import android.view.SurfaceHolder;

/**
 * Hands the player view's surface to the player when it is created or changed, and takes it away
 * when it is destroyed.
 */
final class SurfaceCallback implements SurfaceHolder.Callback {

    private final PlayerActivity activity;

    SurfaceCallback(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        activity.setVideoSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        activity.restoreSurface(holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (activity.player != null) {
            activity.player.clearVideoSurface(holder.getSurface());
        }
    }
}
