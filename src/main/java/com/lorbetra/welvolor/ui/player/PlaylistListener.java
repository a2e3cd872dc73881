package com.lorbetra.welvolor.ui.player;

/**
 * Told by the player screen when the playlist position it plays changes.
 */
public interface PlaylistListener {
    void onPlaylistPositionChanged(int position);
}
