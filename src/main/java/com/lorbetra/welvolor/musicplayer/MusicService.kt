/*
 * Runs background music playback as a media browser service. An ExoPlayer is wired to a
 * MediaSessionCompat through MediaSessionConnector, and a MediaControllerCompat on that same
 * session feeds state and metadata changes back into MediaControllerCallback. That callback drives
 * the foreground notification, the becoming-noisy receiver, sleep timer pause and resume, and a
 * once-a-second progress poll that sends start analytics and creates a server playback record.
 * Playback ids, positions and durations are shared mutable fields read by the analytics and
 * playback-update helpers. onCreate must finish injection and session setup before any callback
 * runs, and destroyService reports completion and closes the server playback before it releases
 * the player.
 */
package com.lorbetra.welvolor.musicplayer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.core.extentions.from
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.music.MusicSelectionUseCase
import com.lorbetra.welvolor.musicplayer.library.BrowseTree
import com.lorbetra.welvolor.musicplayer.library.MusicSource
import com.lorbetra.welvolor.musicplayer.library.MusicSourceImpl
import com.lorbetra.welvolor.musicplayer.ui.NotificationBuilder
import com.lorbetra.welvolor.playback.net.PlaybacksRepository
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import timber.log.Timber

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.Job

import kotlinx.coroutines.Dispatchers

import com.google.android.exoplayer2.util.Util

/**
 * As a CoroutineScope bound to job plus the main dispatcher, launched repository calls resume on
 * the main thread, so they can write fields that the controller callbacks also read.
 */
class MusicService : MediaBrowserServiceCompat(), CoroutineScope {
    /**
     * Injected fields stay unset until onCreate runs injectFromAppModule, and reading a lateinit
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var playbacksRepository: PlaybacksRepository

    @Inject
    lateinit var musicSelectionUseCase: MusicSelectionUseCase

    @Inject
    lateinit var keyValueStorage: KeyValueStorage

    @Inject
    lateinit var sleepTimerManager: SleepTimerManager

    @Inject
    lateinit var sendEvent: SendEvent

    @Inject
    lateinit var downloadCache: SimpleCache

    @Inject
    lateinit var downloadManager: DownloadManager

    /**
     * 0 means no server playback exists. createPlayback sets 1 while its request is pending and
     * the returned id afterwards, and updatePlayback sets it back to 0.
     */
    private var playbackId: Long = 0
    private var sourceId: Long = 0
    private var playbackSource: String = ""

    /**
     * Kept as a string and parsed with toLong() when a playback is created or updated. It becomes
     * "0" when the metadata carries no media id.
     */
    private var musicId: String = "0"

    /**
     * Both are milliseconds, refreshed on each progress tick and read by destroyService to judge
     * completion.
     */
    private var totalDuration = 0L
    private var currentPosition = 0L

    private var offlinePlay: Boolean = false

    /**
     * Set when pause or buffering cancels the sleep timer. timeLeft holds the last remaining
     * milliseconds from onTick, so the next PLAYING state can restart the countdown from there.
     */
    private var timerPaused = false
    private var timeLeft = 0L

    /**
     * Lazy so it is built only after onCreate assigns mediaSource; onLoadChildren is its reader.
     */
    private val browseTree: BrowseTree by lazy {
        BrowseTree(mediaSource)
    }
    private lateinit var mediaSource: MusicSource


    private val musicAudioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    /**
     * Built on first use. The true flag passed to setAudioAttributes lets ExoPlayer request and
     * release audio focus itself.
     */
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(applicationContext).apply {
            setAudioAttributes(musicAudioAttributes, true)
        }.build()
    }

    private lateinit var callback: MediaControllerCallback
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaController: MediaControllerCompat

    private var mediaSessionConnector: MediaSessionConnector? = null

    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    private lateinit var packageValidator: PackageValidator
    private var isForegroundService = false
    /**
     * When true, the next playback state change skips the notification update and clears the flag.
     */
    private var isStopping: Boolean = false

    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var notificationBuilder: NotificationBuilder
    private var currentTimer: CountDownTimer? = null

    /**
     * playbackReport reposts itself through this handler to form the one-second progress poll.
     */
    private val handler: Handler = Handler()
    private val playbackReport = Runnable { checkAndSendStartEvent() }

    private lateinit var becomingNoisyReceiver: BecomingNoisyReceiver

    /**
     * Registered with sleepTimerManager in onCreate, so timer choices made elsewhere run their
     * countdown here in the service.
     */
    private val sleepTimerCallbacks = object : SleepTimerManager.Service() {
        override fun setTimer(value: SleepTimerManager.TimerValues, fromPlayer: Boolean) {
            super.setTimer(value, fromPlayer)
            when (value) {
                SleepTimerManager.TimerValues.OFF -> {
                    // startTimer's onFinish has already cleared the timer and told the client,
                    // then calls back with fromPlayer true. Returning here keeps onTimerFinished
                    // from firing twice.
                    if (fromPlayer) return
                    currentTimer?.let { it.cancel() }
                    currentTimer = null
                    sleepTimerManager.client?.onTimerFinished()
                }
                SleepTimerManager.TimerValues.TILL_THE_END -> {
                    // Counts down what remains of the track. For example, a duration of 600,000 ms
                    // at position 150,000 ms gives a 450,000 ms countdown.
                    val duration = mediaController.metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                    val position = (mediaController.playbackState?.position ?: 0L).toInt()

                    startTimer((duration - position).toInt())
                }
                else -> {
                    startTimer(value.length)
                }
            }
        }

        override fun showTimer(value: SleepTimerManager.TimerValues) {
            sleepTimerManager.client?.onTimerTick(value.length.toLong())
        }
    }

    /**
     * isStarted stops the start event after its first send. completedFromPLayer is set only by the
     * COMPLETEDFROMPLAYER intent action.
     */
    private var isStarted = false
    private var isCompleted = false
    private var completedFromPLayer = false

    /**
     * These thresholds are fractions, not percents, compared with calculatePercentage. At least
     * 0.8 of the track counts as completed, and more than 0.05 counts as started.
     */
    private val SUCCESFUL_COMPLETION_PERCENTAGE: Double = 0.8
    private val STARTED_PERCENTAGE: Double = 0.05

    private fun sendCloseEvent() {
        val properties = linkedMapOf<String, String>(
            USER_ENGAGEMENT_EVENT,
            "screenName" to "lockScreen",
            "elementName" to "close_button",
            "elementType" to "button",
            "eventAction" to "click"
        )
        properties["clickType"] = "click"
        properties["eventType"] = "click"
        properties["screenContentType"] = "music"
        properties["screenContentId"] = musicId
        sendEvent.sendSnowplowEvent(properties)
    }

    private fun sendCompletedEvent() {
        // For example, totalDuration 240,000 with currentPosition 200,000 gives about 0.83, so
        // both sends happen. At 150,000 the fraction is 0.625 and nothing is sent.
        if (calculatePercentage(totalDuration.toInt(), currentPosition.toInt()) >= SUCCESFUL_COMPLETION_PERCENTAGE) {
            val properties = linkedMapOf<String, String>(
                USER_ENGAGEMENT_EVENT,
                "screenName" to "musicPlayer",
                "screenContentType" to "music",
                "screenContentId" to musicId
            )
            sendEvent.send("mindfulness_completed", properties)
            // These keys are put only after send() returns; the same map then goes to
            // sendSnowplowEvent.
            properties["eventType"] = "video"
            properties["status"] = "completed"
            sendEvent.sendSnowplowEvent(properties)
            isCompleted = true
        }
    }

    private fun sendPlaybackStartEvent() {
        val properties = linkedMapOf<String, String>(
            USER_ENGAGEMENT_EVENT,
            "screenName" to "lockScreen",
            "elementName" to "play_button",
            "elementType" to "button",
            "eventAction" to "start_click"
        )
        properties["clickType"] = "startClick"
        properties["eventType"] = "click"
        properties["screenContentType"] = "music"
        properties["screenContentId"] = musicId
        sendEvent.sendSnowplowEvent(properties)
    }

    private fun sendPlaybackStopEvent() {
        val properties = linkedMapOf<String, String>(
            USER_ENGAGEMENT_EVENT,
            "screenName" to "lockScreen",
            "elementName" to "pause_button",
            "elementType" to "button",
            "eventAction" to "pause_click"
        )
        properties["clickType"] = "pauseClick"
        properties["eventType"] = "click"
        properties["screenContentType"] = "music"
        properties["screenContentId"] = musicId
        sendEvent.sendSnowplowEvent(properties)
    }

    private fun sendStartEvent() {
        // The comparison is strictly greater than 0.05, so on a 600,000 ms track the position must
        // pass 30,000 ms.
        if (calculatePercentage(totalDuration.toInt(), currentPosition.toInt()) > STARTED_PERCENTAGE) {
            val properties = linkedMapOf<String, String>(
                USER_ENGAGEMENT_EVENT,
                "screenName" to "musicPlayer",
                "screenContentType" to "music",
                "screenContentId" to musicId
            )
            sendEvent.send("mindfulness_started", properties)
            properties["eventType"] = "video"
            properties["status"] = "started"
            sendEvent.sendSnowplowEvent(properties)
            isStarted = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This must come first, because the session, media source and preparer below all read
        // injected fields.
        InjectHelper.injectFromAppModule(applicationContext, this)
        val sessionActivityPendingIntent =
            packageManager?.getLaunchIntentForPackage(packageName).let { sessionIntent ->
                PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_MUTABLE)
            }
        mediaSession = MediaSessionCompat(this, "MusicService")
        mediaSession.setSessionActivity(sessionActivityPendingIntent)
        mediaSession.isActive = true
        // Publishing the token lets MediaBrowser clients connect to this session.
        sessionToken = mediaSession.sessionToken

        callback = MediaControllerCallback()
        // A controller on the service's own session lets MediaControllerCallback see every state
        // and metadata change the connector publishes.
        mediaController = MediaControllerCompat(this, mediaSession)
        mediaController.registerCallback(callback)

        notificationBuilder = NotificationBuilder(this)
        notificationManager = NotificationManagerCompat.from(this)

        becomingNoisyReceiver = BecomingNoisyReceiver(this, mediaSession.sessionToken)

        // Assigned before any browseTree access, since browseTree captures mediaSource when it is
        // first read.
        mediaSource = MusicSourceImpl(applicationContext, musicSelectionUseCase)
        // Only a Success result changes offlinePlay; any other response leaves it false. This has
        // to run before the PlaybackPreparer below, which receives the value once at construction.
        when(val musicSelectionResponse = musicSelectionUseCase.getMusicSelection()) {
            is Success -> {
                val musicSelection = musicSelectionResponse.data
                offlinePlay = musicSelection.offlinePlay
            }
            else -> {}
        }

        // Once the player is ready, publish the real track duration in the session metadata
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    // Copies the current metadata and overwrites only its duration with
                    // ExoPlayer's value. The TILL_THE_END timer and the progress poll read that
                    // duration.
                    val updatedMetadata = MediaMetadataCompat.Builder()
                        .from(mediaController.metadata)
                        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, exoPlayer.duration)
                        .build()
                    mediaSession.setMetadata(updatedMetadata)
                }
            }
        })

        // The connector turns session transport commands into ExoPlayer calls and publishes
        // ExoPlayer state back to the session. The preparer handles prepare and play-from
        // requests, and the navigator handles queue skips.
        mediaSessionConnector = MediaSessionConnector(mediaSession).also { connector ->
            val playbackPreparer = PlaybackPreparer(
                mediaSource,
                exoPlayer,
                getDataSourceFactory(this),
                offlinePlay,
                downloadCache,
                downloadManager
            )
            connector.setPlayer(exoPlayer)
            connector.setPlaybackPreparer(playbackPreparer)

            val uampNextExtension = UampQueueNavigator(mediaSession)
            connector.setQueueNavigator(uampNextExtension)
        }

        packageValidator = PackageValidator(this, R.xml.allowed_media_browser_callers)

        // Re-applies the repeat mode whenever the stored flag changes. Only a Boolean true selects
        // REPEAT_MODE_ONE; null or any other value turns repeat off.
        keyValueStorage.observeValue(
            "ENABLE_LOOPING",
            Boolean::class
        ) { isLoopingEnabled ->
            exoPlayer.repeatMode = if ((isLoopingEnabled as? Boolean) == true) Player.REPEAT_MODE_ONE
            else Player.REPEAT_MODE_OFF
        }

        // Set last, so timer requests cannot reach the service before mediaController exists.
        sleepTimerManager.service = sleepTimerCallbacks
    }

    private fun getDataSourceFactory(context: Context): DataSource.Factory {
        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(context, "uamp.next"))
        )
        return dataSourceFactory
    }

    private fun calculatePercentage(total: Int, position: Int): Double {
        // Returns a fraction of 1. When total is 0, the double division gives NaN for position 0,
        // which fails both thresholds, and Infinity otherwise, which passes both.
        val percentage = (position.toDouble()/total)
        return percentage
    }

    private fun checkAndSendStartEvent() {
        val playbackState = mediaController.playbackState
        currentPosition = playbackState?.position ?: 0L

        val mediaMetadata = mediaController.metadata
        // Uses the standard duration key. Without metadata it falls back to 100,000,000 ms, which
        // keeps the fraction tiny (30,000 / 100,000,000 = 0.0003), so no start event fires.
        totalDuration = (mediaMetadata?.getLong("android.media.metadata.DURATION") ?: 100000000L)

        // Until the start event is sent, each tick also calls createPlayback. Its playbackId guard
        // blocks a second request while one is pending or done.
        if (!isStarted) {
            sendStartEvent()
            createPlayback()
        }
        // Reposts itself one second later, so polling continues until onDestroy removes
        // playbackReport.
        handler.postDelayed(playbackReport, 1000)
    }

    private fun createPlayback() {
        if (playbackId == 0L) {
            // Placeholder id until the server returns the real one
            playbackId = 1L
            launch {
                val playbackResponse = playbacksRepository.createPlayback(musicId.toLong(), playbackSource, sourceId, "Song")
                if (playbackResponse is Success) {
                    playbackId = playbackResponse.data.playbackId
                }

                // A failure that carries an error puts the id back to 0, so a later tick can
                // request again.
                if (playbackResponse is Failure) {
                    playbackResponse.error?.also {
                        playbackId = 0L
                    }
                }
            }
        }
    }

    private fun destroyService(fromManual: Boolean) {
        // The order matters here: completion and the server update use the last polled position
        // before the player is stopped and released.
        val percentage = calculatePercentage(totalDuration.toInt(), currentPosition.toInt())
        isCompleted = percentage >= SUCCESFUL_COMPLETION_PERCENTAGE
        // completedFromPLayer only causes sendCompletedEvent to be called. That method rechecks
        // the fraction, so at 0.5 nothing is sent.
        if (isCompleted || completedFromPLayer) {
            sendCompletedEvent()
        }
        // isCompleted here reflects only the fraction, not completedFromPLayer.
        updatePlayback(isCompleted, percentage)
        if (fromManual) {
            sendCloseEvent()
        }
        isStopping = false
        exoPlayer.stop()
        // After release, the lazily built player cannot be used again by this service instance.
        exoPlayer.release()
        stopSelf()
        becomingNoisyReceiver.unregister()
        removeNowPlayingNotification()
        notificationManager.cancelAll()
        currentTimer?.let { it.cancel() }
        currentTimer = null
    }

    private fun pauseTimer() {
        if (currentTimer != null) {
            currentTimer!!.cancel()
            currentTimer = null
            timerPaused = true
        }
    }

    private fun removeNowPlayingNotification() {
        stopForeground(true)
    }

    private fun resumeTimer() {
        // Restarts from the last onTick value, so a resume can lose up to one tick (one second).
        startTimer(timeLeft.toInt())
    }

    private fun startTimer(timeInMillis: Int) {
        // Cancelling first means only one countdown runs when a new value is chosen.
        currentTimer?.cancel()
        currentTimer = object : CountDownTimer(timeInMillis.toLong(), 1000) {
            override fun onFinish() {
                currentTimer = null
                timeLeft = 0L
                sleepTimerManager.client?.onTimerFinished()
                mediaController.transportControls.pause()
                sendPlaybackStopEvent()
                sleepTimerManager.service?.setTimer(SleepTimerManager.TimerValues.OFF, true)
            }

            override fun onTick(secondsToFinish: Long) {
                // The tick value is the milliseconds remaining. The client receives it plus 1,000,
                // so 4,200 left is shown as 5,200.
                sleepTimerManager.client?.onTimerTick(1000 + secondsToFinish)
                timeLeft = secondsToFinish
            }
        }
        currentTimer?.start()
    }

    private fun updatePlayback(completed: Boolean, process: Double) {
        // Copied into a local before the reset below, so the coroutine sends the id that was
        // current at call time.
        val id = playbackId
        if (id > 0) {
            launch {
                Timber.d("Updating playback")
                playbacksRepository.updatePlayback(musicId.toLong(), id, completed, process, playbackSource, sourceId)
            }
            // Reset immediately, so a second call cannot update the same record and a later tick
            // can create a new playback.
            playbackId = 0L
        }
    }

    override fun onDestroy() {
        isStopping = false
        // Deactivating and releasing the session ends controller connections. Clearing the timer
        // service and the poll runnable stops timer requests and analytics ticks after teardown.
        mediaSession.apply {
            isActive = false
            release()
        }
        sleepTimerManager.service = null
        handler.removeCallbacks(playbackReport)
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot {
        // Unknown callers can still connect, but they get the "@empty@" root instead of "/".
        return if (packageValidator.isKnownCaller(clientPackageName, clientUid)) {
            BrowserRoot("/", null)
        } else {
            BrowserRoot("@empty@", null)
        }
    }

    override fun onLoadChildren(
        parentMediaId: String,
        result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // whenReady returns false while the source is still loading. detach() then lets the result
        // be sent later from the callback, because a Result must otherwise be sent before
        // onLoadChildren returns.
        if (!mediaSource.whenReady { successfullyInitialized ->
            if (successfullyInitialized) {
                val children =
                    browseTree[parentMediaId]?.map { item ->
                        MediaBrowserCompat.MediaItem(
                            item.description,
                            item.getLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS").toInt()
                        )
                    }
                // An unknown parent id yields null children, which is sent as-is.
                result.sendResult(children)
            } else {
                result.sendResult(null)
            }
        }) {
            result.detach()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, a null action or an unmatched action falls through to the default
        // handling.
        if (intent != null && intent.action != null) {
            when (intent.action) {
                "STOP" -> { destroyService(true) }
                "PLAY" -> {
                    mediaController.transportControls.play()
                    sendPlaybackStartEvent()
                }
                "PAUSE" -> {
                    mediaController.transportControls.pause()
                    sendPlaybackStopEvent()
                }
                "COMPLETEDFROMPLAYER" -> {
                    // Only marks the track; the completion event is judged later in
                    // destroyService.
                    completedFromPLayer = true
                }
                "DESTROYFROMPLAYER" -> {
                    destroyService(false)
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Removing the app's task ends playback without sending the manual close event.
        destroyService(false)
    }

    inner class MediaControllerCallback: MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Ids are refreshed only when a playback state already exists; otherwise the previous
            // source and music ids stay.
            mediaController.playbackState?.let { state ->
                sourceId = metadata?.getLong("metadata_key_source_id") ?: 0
                playbackSource = metadata?.getString("metadata_key_source") ?: ""
                musicId = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: "0"
                try {
                    updateNotification(state)
                } catch (e: Exception) { Timber.e(e, "Unable to update the now playing notification") }
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            state?.let {
                if (!isStopping) {
                    try {
                        updateNotification(it)
                    } catch (e: Exception) { Timber.e(e, "Unable to update the now playing notification") }
                } else {
                    isStopping = false
                }
                when (it.state) {
                    PlaybackStateCompat.STATE_PLAYING -> {
                        // Only a timer stopped by pauseTimer resumes. A PLAYING state with no
                        // paused timer leaves the timer alone.
                        if (timerPaused) {
                            timerPaused = false
                            resumeTimer()
                        }
                    }
                    PlaybackStateCompat.STATE_PAUSED,
                    PlaybackStateCompat.STATE_BUFFERING -> {
                        pauseTimer()
                    }
                }
            }
        }

        private fun updateNotification(state: PlaybackStateCompat) {
            val updatedState = state.state
            // Without metadata no notification is built, so nothing changes.
            if (mediaController.metadata == null) {
                return
            }

            val notification = if (updatedState != PlaybackStateCompat.STATE_NONE) {
                notificationBuilder.buildNotification(mediaSession.sessionToken)
            } else {
                null
            }

            when(updatedState) {
                PlaybackStateCompat.STATE_BUFFERING,
                PlaybackStateCompat.STATE_PLAYING -> {
                    becomingNoisyReceiver.register()

                    if (updatedState == PlaybackStateCompat.STATE_PLAYING) {
                        // Every PLAYING state calls the poll directly, and the poll then keeps
                        // reposting itself.
                        checkAndSendStartEvent()
                    }

                    // On the first transition, the service is started as a started service so it
                    // outlives browser unbinding, then promoted with startForeground. Later
                    // updates only replace the notification posted under the same id.
                    if (!isForegroundService) {
                        try {
                            startService(Intent(applicationContext, this@MusicService.javaClass))
                        } catch (e: IllegalStateException) {
                            // If starting is refused with IllegalStateException, Android O and
                            // later go through startForegroundService, and older versions retry a
                            // plain start.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                applicationContext.startService(Intent(applicationContext, this@MusicService.javaClass))
                            } else {
                                ContextCompat.startForegroundService(applicationContext, Intent(applicationContext, this@MusicService.javaClass))
                            }
                        }

                        startForeground(45881, notification)
                        isForegroundService = true
                    } else {
                        notification?.let {
                            notificationManager.notify(45881, it)
                        }
                    }
                }
                else -> {
                    becomingNoisyReceiver.unregister()

                    if (isForegroundService) {
                        // Passing false keeps the notification visible while playback is paused or
                        // stopped.
                        stopForeground(false)
                        isForegroundService = false

                        // STATE_NONE means nothing is loaded, so the service stops itself.
                        if (updatedState == PlaybackStateCompat.STATE_NONE) {
                            stopSelf()
                        }

                        if (notification == null) {
                            removeNowPlayingNotification()
                        } else {
                            notificationManager.notify(45881, notification)
                        }
                    } else {
                        // When not in the foreground, there is nothing to demote or update.
                        return
                    }
                }
            }
        }
    }
}
