package com.lorbetra.welvolor.settings.workoutdetailmusic;

import android.media.MediaPlayer;

/**
 * A single listener type covers both playback behaviours, selected by mode.
 */
public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    // 0: hand the prepared player to the activity; any other value: start playback directly
    public final int mode;

    /**
     * The mode is fixed at construction and cannot change once the listener is registered.
     */
    public PlaybackPreparedListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        switch (this.mode) {
            case 0:
                WorkoutDetailMusicSettingActivity.startPlayer(player);
                break;
            default:
                player.start();
                break;
        }
    }
}
