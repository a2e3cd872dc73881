/*
 * Builds the media-style notification for the music service from the current state of a media
 * session. Pending intents and actions for play, pause and stopping the service are created once
 * per instance and reused. Each buildNotification call first creates the "now playing" channel
 * when needed, reads metadata and playback state through a controller for the given token, picks
 * play or pause, always adds the stop action, and applies MediaStyle. The channel ID string is
 * repeated in three places and must match for notifications to post on the created channel.
 */
package com.lorbetra.welvolor.musicplayer.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver
import com.lorbetra.welvolor.musicplayer.MusicService
import com.lorbetra.welvolor.musicplayer.R

/**
 * Simple object that builds notifications for [MediaSession] objects.
 */
class NotificationBuilder(private val context: Context) {
    private val platformNotificationManager: NotificationManager = context
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Each service intent differs only by action; because intent matching compares actions, the
     * three getService calls with request code 0 still yield separate pending intents.
     */
    private val destroyIntent = Intent("STOP").apply {
        data = Uri.EMPTY
        setClass(context, MusicService::class.java)

    }
    private val destroyPendingIntent = PendingIntent.getService(
        context,
        0,
        destroyIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )

    /**
     * Sent when the notification is dismissed, routed through MediaButtonReceiver as a
     * media-button ACTION_STOP, unlike killService, which sends "STOP" directly to MusicService.
     */
    private val stopPendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)
    private val killService: NotificationCompat.Action =
        NotificationCompat.Action(R.drawable.ic_cancel,
            context.getString(R.string.notification_stop_music), destroyPendingIntent)

    private val playIntent = Intent("PLAY").apply {
        data = Uri.EMPTY
        setClass(context, MusicService::class.java)
    }
    private val playPendingIntent = PendingIntent.getService(
        context,
        0,
        playIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )
    private val playAction = NotificationCompat.Action(R.drawable.exo_controls_play,
        context.getString(R.string.notification_play), playPendingIntent
    )

    private val pauseIntent = Intent("PAUSE").apply {
        data = Uri.EMPTY
        setClass(context, MusicService::class.java)
    }
    private val pausePendingIntent = PendingIntent.getService(
        context,
        0,
        pauseIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )
    private val pauseAction = NotificationCompat.Action(R.drawable.exo_controls_pause,
        context.getString(R.string.notification_pause), pausePendingIntent
    )

    /**
     * Returns a new [Notification] built from the information currently held
     * by [MediaSession].
     *
     * This implementation makes use of [NotificationCompat.MediaStyle].
     */
    fun buildNotification(sessionToken: MediaSessionCompat.Token): Notification {
        if (shouldCreateNowPlayingChannel()) {
            createNowPlayingChannel()
        }

        val controller = MediaControllerCompat(context, sessionToken)
        val description = controller.metadata.description
        val playbackState = controller.playbackState
        val builder = NotificationCompat.Builder(context, "com.lorbetra.welvolor.musicplayer.NOW_PLAYING")
        // Indices into the actions added below: 0 is play or pause, 1 is killService.
        var compactView = intArrayOf(0, 1)

        // Buffering counts as playing, so pause is offered while the stream loads.
        if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING
            || playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            builder.addAction(pauseAction)
        } else if ((playbackState.actions and PlaybackStateCompat.ACTION_PLAY).toInt() != 0
            || (playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE).toInt() != 0
            && playbackState.state == PlaybackStateCompat.STATE_PAUSED
        ){
            builder.addAction(playAction)
        } else {
            // No play/pause action was added, so killService is now at index 0 and is the only
            // compact action.
            compactView = intArrayOf(0)
        }

        builder.addAction(killService)

        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
        mediaStyle.setMediaSession(sessionToken)
        mediaStyle.setShowActionsInCompactView(*compactView)
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)

        with (builder) {
            setSubText(description.subtitle)
            setContentTitle(description.title)
            // Stop the service when the notification is swiped away
            setDeleteIntent(stopPendingIntent)
            setLargeIcon(description.iconBitmap)
            // Rebuilding for each state change updates the notification without repeated sound or
            // vibration.
            setOnlyAlertOnce(true)
            // Make the transport controls visible on the lockscreen
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Add an app icon
            setSmallIcon(R.drawable.ic_music_note_black_24dp)
            // Take advantage of MediaStyle features
            setStyle(mediaStyle)
        }

        return builder.build()
    }

    /**
     * IMPORTANCE_LOW keeps the channel silent; the ID must equal the one given to the builder and
     * the existence check.
     */
    private fun createNowPlayingChannel() {
        val name = context.getString(R.string.notification_channel)
        val descriptionText = context.getString(R.string.notification_channel_description)
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel("com.lorbetra.welvolor.musicplayer.NOW_PLAYING", name, importance)
        mChannel.description = descriptionText
        // Register the channel with the system
        platformNotificationManager.createNotificationChannel(mChannel)
    }

    /**
     * Checks whether the notification channel  already exists.
     *
     * @return Whether the notification channel exists.
     */
    private fun nowPlayingChannelExists(): Boolean {
        return platformNotificationManager.getNotificationChannel("com.lorbetra.welvolor.musicplayer.NOW_PLAYING") != null
    }

    /**
     * Channels exist only from API 26, so older devices skip both the lookup and the creation.
     */
    private fun shouldCreateNowPlayingChannel() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !nowPlayingChannelExists()

}
