package com.lorbetra.welvolor.ui.views.player;

import android.media.MediaPlayer;

/**
 * Starts the selected workout music once it is prepared.
 */
final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {

    static final MusicPreparedListener instance = new MusicPreparedListener();

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
