package com.lorbetra.welvolor.ui.views.player;

/**
 * Brings the set labels back after the set overlay has been shown for a while.
 */
final class SetOverlayHider implements Runnable {

    private final PlaybackControlView view;

    SetOverlayHider(PlaybackControlView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.hideSetOverlay();
    }
}
