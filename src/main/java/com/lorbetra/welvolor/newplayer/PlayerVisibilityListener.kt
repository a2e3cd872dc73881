/*
 * Controller-visibility listener that switches the screen between two sets of views. While the
 * controls are visible it shows the title, back arrow, bottom buttons and, when cast devices may
 * exist, the route button, and hides the timer and progress bar; on any other visibility it does
 * the reverse. It also fades custom_playbackview, using the layout's tag to mark a fade-out in
 * progress. On GONE it starts a 250 ms fade to transparent, and HideControllerRunnable hides the
 * controller and clears the tag when the fade ends.
 */
package com.lorbetra.welvolor.newplayer

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.mediarouter.app.MediaRouteButton

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView

internal class PlayerVisibilityListener(
    internal val activity: NewWorkoutPlayerActivity
) : PlayerControlView.VisibilityListener {

    override fun onVisibilityChange(visibility: Int) {
        val layout = activity.findViewById<FrameLayout>(R.id.custom_playbackview)

        when (visibility) {
            View.VISIBLE -> {
                // The route button appears only when cast devices may be available; the other
                // branch always hides it.
                if (activity.isChromecastAvailable()) {
                    val mediaRouteButton =
                        activity.findViewById<MediaRouteButton>(R.id.media_route_button)
                    mediaRouteButton.visible()
                }
                // hiding images from frontend
                activity.hideFrontUIComponents()
                activity.findViewById<TextView>(R.id.workout_title).visible()

                activity.findViewById<ImageView>(R.id.back_arrow).visible()
                activity.displayBottomControlButtons()
            }
            else -> {
                val mediaRouteButton =
                    activity.findViewById<MediaRouteButton>(R.id.media_route_button)
                activity.findViewById<TextView>(R.id.timer_text).visible()
                activity.findViewById<SeekBar>(R.id.video_progress).visible()
                activity.findViewById<TextView>(R.id.workout_title).gone()
                activity.findViewById<ImageView>(R.id.back_arrow).gone()
                activity.hideBottomControlButtons()
                mediaRouteButton.gone()
            }
        }

        // animate the screen if it's not already in motion
        if (layout.tag != "IN_ANIMATION") {
            // INVISIBLE causes no fade. While the tag is set, the visibility callbacks caused by
            // showController and hideController skip animating.
            when (visibility) {
                View.VISIBLE -> {
                    layout.animate().alpha(1.0f).setDuration(250).start()
                }
                View.GONE -> {
                    layout.tag = "IN_ANIMATION"
                    // Showing the controller fires onVisibilityChange(VISIBLE) again; that call
                    // restores the visible-state views but skips the fade because the tag is
                    // already set.
                    activity.findViewById<PlayerView>(R.id.player_view).showController()

                    layout.animate()
                        .alpha(0f)
                        .setDuration(250)
                        .withEndAction(HideControllerRunnable(this, layout))
                        .start()
                }
            }
        }
    }
}
