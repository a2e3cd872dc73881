/*
 * init has to run before onStart, since context and serviceClass are lateinit and read there.
 * Callbacks live in a list that outlives each connection: onConnected registers every one on the
 * fresh controller and feeds it the current metadata and playback state, and onStop unregisters
 * them but keeps them for the next connect. Children of the service's root reach the open
 * onChildrenLoaded, which subclasses override to receive them.
 */
package com.lorbetra.welvolor.musicplayer.ui

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.media.MediaBrowserServiceCompat

/**
 * Connects a screen to a MediaBrowserServiceCompat: onStart connects and subscribes to the
 * service's root, onStop disconnects. Once connected, mediaController and transportControls drive
 * the session, and the registered callbacks hear its state and metadata changes.
 */
open class MediaBrowserHelper {

    private lateinit var context: Context
    private lateinit var serviceClass: Class<out MediaBrowserServiceCompat>
    /**
     * Kept across onStop, so a later connection registers the same callbacks again; no method here
     * removes an entry.
     */
    private val callbacks = mutableListOf<MediaControllerCompat.Callback>()
    /**
     * Null when neither connected nor connecting; onStart tests it so a second call doesn't build
     * another browser.
     */
    private var mediaBrowser: MediaBrowserCompat? = null

    var mediaController: MediaControllerCompat? = null
        private set

    val transportControls: MediaControllerCompat.TransportControls?
        get() = mediaController?.transportControls

    private val subscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            this@MediaBrowserHelper.onChildrenLoaded(parentId, children)
        }
    }

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // If onStop has already cleared the browser, the late connection is ignored.
            val browser = mediaBrowser ?: return
            mediaController = MediaControllerCompat(context, browser.sessionToken).also { controller ->
                callbacks.forEach { callback ->
                    controller.registerCallback(callback)
                    // Current values are pushed at once so a new callback doesn't wait for the
                    // next change to draw.
                    callback.onMetadataChanged(controller.metadata)
                    callback.onPlaybackStateChanged(controller.playbackState)
                }
            }
            browser.subscribe(browser.root, subscriptionCallback)
        }
    }

    fun init(context: Context, serviceClass: Class<out MediaBrowserServiceCompat>) {
        this.context = context
        this.serviceClass = serviceClass
    }

    fun registerCallback(callback: MediaControllerCompat.Callback) {
        callbacks.add(callback)
        // When already connected the controller gets it now; otherwise onConnected registers it.
        mediaController?.registerCallback(callback)
    }

    fun onStart() {
        if (mediaBrowser == null) {
            mediaBrowser = MediaBrowserCompat(context, ComponentName(context, serviceClass), connectionCallback, null)
                .apply { connect() }
        }
    }

    fun onStop() {
        mediaController?.let { controller -> callbacks.forEach { controller.unregisterCallback(it) } }
        mediaController = null
        mediaBrowser?.disconnect()
        mediaBrowser = null
    }

    open fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {}
}
