package com.lorbetra.welvolor.ui.player;

import com.google.android.exoplayer2.Player;

/**
 * Every event source of the player screen in one listener: the player itself, bandwidth samples,
 * the renderers and media loading.
 */
public interface PlayerEventListener extends PlaybackEventListener, Player.Listener {
}
