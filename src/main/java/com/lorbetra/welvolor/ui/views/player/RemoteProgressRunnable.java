/*
 * Applies one remote duration and position to the control view's set progress bar, with the bar's
 * maximum set to the whole duration.
 */
package com.lorbetra.welvolor.ui.views.player;

/**
 * With no set shown, the progress bar follows the whole video.
 */
final class RemoteProgressRunnable implements Runnable {

    private final PlaybackControlView view;
    private final long duration;
    private final long position;

    RemoteProgressRunnable(PlaybackControlView view, long duration, long position) {
        this.view = view;
        this.duration = duration;
        this.position = position;
    }

    @Override
    public void run() {
        // A zero or negative duration leaves the bar as it is. Otherwise a 90000 ms video at 30000
        // ms gives max 90000 and progress 30000.
        if (duration > 0) {
            view.setProgressBar.setMax((int) duration);
            view.setProgressBar.setProgress((int) position);
        }
    }
}
