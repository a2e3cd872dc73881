package com.lorbetra.welvolor.ui.views.player;

import android.widget.CompoundButton;

/**
 * The music switch turns the workout music on or off.
 */
final class MusicSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final PlaybackControlView view;

    MusicSwitchListener(PlaybackControlView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        view.setMusicEnabled(isChecked);
    }
}
