package com.lorbetra.welvolor.ui.views.player;

import android.widget.SeekBar;

/**
 * The volume bar sets the music volume in percent; the value is saved when the drag ends.
 */
final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    private final PlaybackControlView view;

    VolumeSeekListener(PlaybackControlView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        view.musicVolume = progress / 100f;
        if (view.musicPlayer != null) {
            view.musicPlayer.setVolume(view.musicVolume, view.musicVolume);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        view.preferences.edit().putInt("workout_music_volume_int", seekBar.getProgress()).apply();
    }
}
