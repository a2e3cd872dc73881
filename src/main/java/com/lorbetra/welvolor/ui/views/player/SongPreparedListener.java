package com.lorbetra.welvolor.ui.views.player;

import android.media.MediaPlayer;

/**
 * Starts a song picked in the music layout once it is prepared.
 */
final class SongPreparedListener implements MediaPlayer.OnPreparedListener {

    static final SongPreparedListener instance = new SongPreparedListener();

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
