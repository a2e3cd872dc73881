/*
 * Pauses playback through the media session's transport controls when the system broadcasts that
 * audio is becoming noisy, such as when headphones are unplugged. Callers pair register() and
 * unregister(), and the registered flag turns repeated calls of either into no-ops.
 */
package com.lorbetra.welvolor.musicplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

import timber.log.Timber

internal class BecomingNoisyReceiver(
        private val context: Context,
        sessionToken: MediaSessionCompat.Token
) : BroadcastReceiver() {
    /**
     * Tracks whether this receiver is currently registered with the context, so that it is never
     * registered twice or unregistered when it was not registered.
     */
    private var registered = false

    private val noisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    /**
     * Built once from the session token and used only to send pause.
     */
    private val controller = MediaControllerCompat(context, sessionToken)

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            controller.transportControls.pause()
        }
    }

    fun register() {
        if (!registered) {
            context.registerReceiver(this, noisyIntentFilter)
            registered = true
        }
    }

    fun unregister() {
        if (registered) {
            try {
                context.unregisterReceiver(this)
            } catch (e: IllegalArgumentException) {
                // Unregistering throws if the system no longer holds this receiver; the error is
                // only logged, and the flag is still cleared.
                Timber.d(e.localizedMessage)
            }
            registered = false
        }
    }
}
