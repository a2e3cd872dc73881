package com.lorbetra.welvolor.ui.views.player;

/**
 * Shows the time into the current set on the progress bar.
 */
final class SetProgressRunnable implements Runnable {

    private final PlaybackControlView view;
    private final long setPosition;

    SetProgressRunnable(PlaybackControlView view, long setPosition) {
        this.view = view;
        this.setPosition = setPosition;
    }

    @Override
    public void run() {
        view.setProgressValue(setPosition);
    }
}
