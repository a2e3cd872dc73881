/*
 * Runs when the controller fade-out started by PlayerVisibilityListener finishes: it hides the
 * player controller and then clears the layout's tag, so later visibility changes can animate
 * again.
 */
package com.lorbetra.welvolor.newplayer

import android.widget.FrameLayout

import com.lorbetra.welvolor.R
import com.google.android.exoplayer2.ui.PlayerView

internal class HideControllerRunnable(
    private val listener: PlayerVisibilityListener,
    private val layout: FrameLayout
) : Runnable {

    override fun run() {
        listener.activity.findViewById<PlayerView>(R.id.player_view).hideController()

        // Clear the in-animation marker.
        layout.tag = ""
    }
}
