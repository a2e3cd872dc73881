package com.lorbetra.welvolor.ui.views.player;

/**
 * Passes the cast framework's state changes to the control view.
 */
final class CastStateListener implements com.google.android.gms.cast.framework.CastStateListener {

    private final PlaybackControlView view;

    CastStateListener(PlaybackControlView view) {
        this.view = view;
    }

    @Override
    public void onCastStateChanged(int newState) {
        view.onCastStateChanged(newState);
    }
}
