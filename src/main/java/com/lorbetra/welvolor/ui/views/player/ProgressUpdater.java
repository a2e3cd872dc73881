package com.lorbetra.welvolor.ui.views.player;

/**
 * One tick of the control view's progress loop.
 */
final class ProgressUpdater implements Runnable {

    private final PlaybackControlView view;

    ProgressUpdater(PlaybackControlView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updateProgress();
    }
}
