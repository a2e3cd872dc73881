/*
 * Four player callbacks with no return values; only songPlaying carries data, a string.
 */
package com.lorbetra.welvolor.ui.player;

public interface PlayerInteraction {
    void videoFinished();
    void videoCancelled();
    void songPlaying(String who);
    void skipIntro();
}
