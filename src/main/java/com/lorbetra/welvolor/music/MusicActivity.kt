/*
 * Plays one music track through a media-browser connection to MusicService and shows its progress,
 * artwork, sleep timer and download state, while a presenter supplies the song data and handles
 * favourites, looping, sharing and downloads. onCreate attaches the presenter with the values from
 * the launch bundle and prepares the browser. updateUi then connects it, and once the service's
 * items load, playback starts and a one-second polling loop refreshes the seek bar, the time
 * labels and the timer text. A controller callback turns playback states into play/pause icons and
 * a slow zoom animation on the background image. Fields such as currentPosition, isPlaying and
 * postponedAction are shared by the callbacks, the poll loop and the click handlers, and analytics
 * maps are sent on clicks, on pause and on close.
 */
package com.lorbetra.welvolor.music

import com.lorbetra.welvolor.R
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.milliSecondsToTimer
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.music.models.SongDetails
import com.lorbetra.welvolor.musicplayer.MusicService
import com.lorbetra.welvolor.musicplayer.SleepTimerManager
import com.lorbetra.welvolor.musicplayer.SleepTimerManager.TimerValues
import com.lorbetra.welvolor.musicplayer.ui.MediaBrowserHelper
import com.lorbetra.welvolor.offlineplayback.model.DownloadState
import com.lorbetra.welvolor.offlineplayback.utils.ImagePersistUtils
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToLong

/**
 * Implements MusicScreen.View, so the presenter drives the screen through the overridden view
 * methods below.
 */
class MusicActivity : BaseActivity(), MusicScreen.View {

    @Inject
    lateinit var presenter: com.lorbetra.welvolor.music.MusicPresenter
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var dataSourceFactory: DefaultHttpDataSource.Factory
    @Inject
    lateinit var sendEvent: SendEvent
    @Inject
    lateinit var sleepTimerManager: SleepTimerManager
    @Inject
    lateinit var tracingOfTimeTracker: TracingOfTimeTracker
    /**
     * Read lazily from the launch intent; every value derived from it falls back when the bundle
     * is absent.
     */
    private val musicBundle by lazy { intent?.getBundleExtra(MUSIC_BUNDLE_KEY) }
    /**
     * A missing id becomes "0", which is then passed to the presenter and used in analytics.
     */
    private val musicIdFromBundle: String by lazy { musicBundle?.getString(MUSIC_ID_KEY) ?: "0" }
    private val musicSource: String? by lazy { musicBundle?.getString(MUSIC_SOURCE_KEY) }
    /**
     * Null only when the whole bundle is missing; Bundle.getLong returns 0 for an absent key in a
     * present bundle.
     */
    private val musicSourceId: Long? by lazy { musicBundle?.getLong(MUSIC_SOURCE_ID_KEY) }
    /**
     * Counts seeks and pauses, which sendPlaybackEvents reports.
     */
    private val musicPlayingState by lazy { MusicPlayState() }
    /**
     * Set from the bundle id in onCreate and reset to "0" when the controller reports null
     * metadata; click and favourite events use this id.
     */
    private var musicIdForEvents = "0"

    override val SCREEN_NAME: String
        get() = "musicPlayer"
    override val SCREEN_CONTENT_TYPE: String
        get() = "music"
    override var SCREEN_CONTENT_ID: String? = null
    /**
     * Starts true, so the first play click goes through startPlayback rather than a plain resume.
     */
    private var isFinished = true
    private var isPlaying = false
    private var currentPosition = 0L
    private var totalDuration = 0L
    /**
     * Main-looper handler for the polling loop; playbackReport re-posts itself every second and
     * onStop removes it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val playbackReport = Runnable(::reportPlaybackState)
    /**
     * Set only by updateUi, so onStart reconnects the browser only after the presenter has
     * delivered song data.
     */
    private var musicDataReady = false
    private var kenBurnsAnimation: ValueAnimator? = null
    private var picassoInstance: Picasso? = null
    /**
     * A sleep-timer call that reportPlaybackState runs once at the first poll where isPlaying is
     * true, then clears.
     */
    private var postponedAction: (() -> Unit)? = null
    /**
     * True while the timer icon is tinted and the remaining-time label is shown, so ticks and
     * finish only touch those views when this changes.
     */
    private var timerIconsAppearance = false
    /**
     * Written by timer ticks but shown only by reportPlaybackState, so the label refreshes at the
     * poll rate.
     */
    private var timeToRender = ""

    private val mediaBrowserListener = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat?) {
            // A null state yields position 0, which makes the next play click use startPlayback.
            currentPosition = playbackState?.position ?: 0L
            playbackState?.let {
                isPlaying = it.state == PlaybackStateCompat.STATE_PLAYING
                if (it.state == PlaybackStateCompat.STATE_PAUSED) {
                    // Incremented on every PAUSED report from the controller, not only on pause
                    // clicks.
                    musicPlayingState.pauseCount += 1
                }
                isFinished = it.state == PlaybackStateCompat.STATE_STOPPED
                if (isPlaying) {
                    tracingOfTimeTracker.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.MUSIC_PLAYING)
                    findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_play).gone()
                    findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_pause).visible()
                    findViewById<ImageView>(com.lorbetra.welvolor.R.id.background_image_music).visible()
                    resumeKenBurnsEffect()
                } else if (isFinished) {
                    // A STOPPED state leaves the screen through the same path as the back button,
                    // including the close event and the service intent.
                    onBackPressed()
                } else {
                    // Any other state, such as paused or buffering, shows the play button and
                    // freezes the zoom.
                    findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_play).visible()
                    findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_pause).gone()
                    pauseKenBurnsEffect()
                }
            }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Only null metadata resets the id; new non-null metadata leaves it unchanged.
            if (metadata == null) {
                musicIdForEvents = "0"
            }
        }
    }

    private val mediaBrowserHelper = object : MediaBrowserHelper() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            super.onChildrenLoaded(parentId, children)
            // Autostarts only when no position is known, so reconnecting to a track already in
            // progress does not restart it.
            if (currentPosition == 0L) {
                startPlayback()
            }
            // Starts the one-second polling loop after the service's items are loaded.
            handler.postDelayed(playbackReport, 1000)
        }
    }

    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // The poll loop's own progress updates arrive with fromUser false and are ignored, so
            // only drags seek.
            if (fromUser) {
                // Progress is a percentage: 25 with totalDuration 120000 seeks to 30000 ms.
                val durationInMillis = convertPercentageToMilliseconds(progress, totalDuration)
                mediaBrowserHelper.transportControls?.seekTo(durationInMillis)
                if (sleepTimerManager.service?.currentTimerValue == TimerValues.TILL_THE_END) {
                    // After a seek, a TILL_THE_END timer is queued to be set again once playback
                    // reports playing.
                    postponedAction = { sleepTimerManager.service?.setTimer(TimerValues.TILL_THE_END) }
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Remembers the starting progress so onStopTrackingTouch can tell the direction of the
            // drag.
            musicPlayingState.progress = seekBar.progress
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // A drag that ends where it began counts as a backward seek.
            if (seekBar.progress - musicPlayingState.progress > 0) {
                musicPlayingState.timesSeekedForward++
            } else {
                musicPlayingState.timesSeekedBackward++
            }
        }
    }

    /**
     * Registered in onStart and cleared in onStop, so ticks reach the screen only while it is
     * visible.
     */
    private val sleepTimerCallbacks = object : SleepTimerManager.Client {
        override fun onTimerTick(remainingMillis: Long) {
            if (!timerIconsAppearance) {
                // On the first tick the icon is tinted with the accent colour and the
                // remaining-time label is shown.
                findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_sleep_timer).setColorFilter(
                    ContextCompat.getColor(this@MusicActivity, R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<TextView>(com.lorbetra.welvolor.R.id.sleep_timer_time_left).visibility = View.VISIBLE
                timerIconsAppearance = true
            }
            // Only formats the text; reportPlaybackState copies it into the label.
            timeToRender = remainingMillis.milliSecondsToTimer()
        }

        override fun onTimerFinished() {
            setUiAsTimerFinished()
        }
    }

    override val eventHandler: EventHandler
        get() = sendEvent

    /**
     * Called from onPause, so one summary is sent on each pause of the screen.
     */
    private fun sendPlaybackEvents() {
        val screenMap = mutableMapOf(
            "eventType" to "video_metadata",
            "forwardScroll" to musicPlayingState.timesSeekedForward.toString(),
            "backScroll" to musicPlayingState.timesSeekedBackward.toString(),
            "pause" to musicPlayingState.pauseCount.toString(),
            "totalTimePlayed" to (currentPosition / 1000).toString(),
            "screenName" to "musicPlayer",
            "screenContentType" to "music",
            "screenContentId" to musicIdFromBundle
        )
        sendEvent.sendSnowplowEvent(screenMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before initializeClickListeners looks up its views.
        super.onCreate(savedInstanceState)
        setContentView(com.lorbetra.welvolor.R.layout.activity_music)
        // Injection must come before the presenter is used, because reading an unset lateinit
        // property throws.
        App.getAppComponent().inject(this)
        initializeClickListeners()
        presenter.attach(
            this,
            musicIdFromBundle,
            musicSourceId,
            musicSource,
            intent?.getBooleanExtra(OFFLINE_PLAY, false) ?: false
        )
        musicIdForEvents = musicIdFromBundle
        // The pause button stays hidden until the controller reports a playing state.
        findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_pause).gone()
        // Only prepares the helper and registers the callback; the connection is started by
        // updateUi or onStart.
        mediaBrowserHelper.init(this, MusicService::class.java)
        mediaBrowserHelper.registerCallback(mediaBrowserListener)
    }

    /**
     * Sends the start click twice: first with content keys under its own event name, then reshaped
     * into screen-level keys for sendSnowplowEvent.
     */
    private fun sendPlaybackStartEvent() {
        val playStart = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to "musicPlayer",
            "elementName" to "play_button",
            "elementType" to "button",
            "eventAction" to "start_click",
            "contentType" to "music",
            "contentId" to musicIdForEvents,
        )
        sendEvent.send("musicPlayer_music_start", playStart)
        playStart.remove("contentType")
        playStart.remove("contentId")
        playStart["clickType"] = "startClick"
        playStart["screenContentType"] = "music"
        playStart["screenContentId"] = musicIdForEvents
        playStart["eventType"] = "click"
        sendEvent.sendSnowplowEvent(playStart)
    }

    /**
     * Mirrors sendPlaybackStartEvent for the pause button.
     */
    private fun sendPlaybackStopEvent() {
        val playStop = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to "musicPlayer",
            "elementName" to "pause_button",
            "elementType" to "button",
            "eventAction" to "pause_click",
            "contentType" to "music",
            "contentId" to musicIdForEvents,
        )
        sendEvent.send("musicPlayer_music_pause", playStop)
        playStop.remove("contentType")
        playStop.remove("contentId")
        playStop["clickType"] = "pauseClick"
        playStop["screenContentType"] = "music"
        playStop["screenContentId"] = musicIdForEvents
        playStop["eventType"] = "click"
        sendEvent.sendSnowplowEvent(playStop)
    }


    /**
     * Super is not called; the screen is left through navigateToParent after the close event, a
     * transport stop and the service intent.
     */
    override fun onBackPressed() {

        val map = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to "musicPlayer",
            "elementName" to "close_button",
            "elementType" to "button",
            "eventAction" to "click",
        )
        map["clickType"] = "click"
        map["eventType"] = "click"
        map["screenContentType"] = SCREEN_CONTENT_TYPE
        map["screenContentId"] = musicIdForEvents
        sendEvent.sendSnowplowEvent(map)
        mediaBrowserHelper.transportControls?.stop()
        val stopServiceIntent = Intent("DESTROYFROMPLAYER", Uri.EMPTY, this, MusicService::class.java)
        // FLAG_IMMUTABLE meets Android's requirement that a PendingIntent declare its mutability;
        // request code 0 is shared with the completed intent but the different action keeps them
        // distinct PendingIntents.
        val pendingIntent = PendingIntent.getService(this, 0, stopServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        pendingIntent.send()
        var parent = ""
        // The parent name comes from the launch extras under Navigator.parent(); it stays empty if
        // absent.
        intent?.extras?.let { bundle ->
            parent = bundle.getString(Navigator.parent()) ?: ""
        }
        navigateToParent(parent)
    }

    override fun onDestroy() {
        // Detaches the presenter, then cancels the animator so its update listener stops touching
        // views, then shuts down the Picasso instance.
        presenter.detach()
        kenBurnsAnimation?.cancel()
        kenBurnsAnimation = null
        picassoInstance?.shutdown()
        picassoInstance = null
        super.onDestroy()
    }

    override fun onPause() {
        sendPlaybackEvents()
        super.onPause()
    }

    override fun onResume() {
        // Set before super.onResume so the id is already in place when the base onResume runs.
        SCREEN_CONTENT_ID = musicIdForEvents
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Reconnects only after updateUi has run at least once.
        if (musicDataReady) {
            mediaBrowserHelper.onStart()
        }
        sleepTimerManager.client = sleepTimerCallbacks
        // Clears the timer UI when the service reports OFF; with no service bound, the UI is left
        // as it is.
        if (sleepTimerManager.service?.currentTimerValue == TimerValues.OFF) {
            setUiAsTimerFinished()
        }
    }

    override fun onStop() {
        super.onStop()
        // Disconnects the browser, stops the poll loop and detaches the timer client, so nothing
        // updates the screen while it is stopped.
        mediaBrowserHelper.onStop()
        handler.removeCallbacks(playbackReport)
        sleepTimerManager.client = null
    }

    /**
     * Does nothing when there is no controller or state, or when it is already playing; otherwise
     * asks the service to play the item with id "1".
     */
    private fun startPlayback() {
        if (mediaBrowserHelper.mediaController?.playbackState != null && mediaBrowserHelper.mediaController!!.playbackState.state != PlaybackStateCompat.STATE_PLAYING) {
            mediaBrowserHelper.transportControls?.playFromMediaId("1", null)
        }
    }

    private fun navigateToParent(parent: String) {
        // For these parents the screen finishes and returns to the existing back stack; any other
        // value, including empty, is resolved with getTarget and navigated to.
        val needToFinish = parent == SandwichPage.MeditationPage.screenName || parent == SandwichPage.MusicForFocus.screenName || parent == SandwichPage.SleepPage.screenName || parent == "searchActivity" || parent == "downloadsActivity"

        if (needToFinish) {
            finish()
        } else {
            navigator.goTo(this, parent.getTarget())
        }
    }

    /**
     * Polls the controller once: position 30000 with duration 120000 gives progress 25 and the
     * labels for both times.
     */
    private fun reportPlaybackState() {
        currentPosition = mediaBrowserHelper.mediaController?.playbackState?.position ?: 0L
        // Without metadata the duration falls back to 100000000 ms, so progress stays near 0.
        totalDuration = (mediaBrowserHelper.mediaController?.metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 100000000).toLong()
        // With a zero or negative duration the views are not updated and the loop is not
        // re-posted, so polling stops until onChildrenLoaded posts again.
        if (totalDuration > 0) {
            findViewById<SeekBar>(com.lorbetra.welvolor.R.id.music_progress).progress = (currentPosition * 100 / totalDuration).toInt()
            // Past 80% the track counts as completed
            if (findViewById<SeekBar>(com.lorbetra.welvolor.R.id.music_progress).progress > 80) {
                // Sent on every poll while past 80%: 97200 of 120000 gives 81 and sends it, while
                // 96000 gives exactly 80 and does not.
                setServiceCompletedStatusFromPlayer()
            }
            findViewById<TextView>(com.lorbetra.welvolor.R.id.music_position).text = currentPosition.milliSecondsToTimer()
            findViewById<TextView>(com.lorbetra.welvolor.R.id.music_duration).text = totalDuration.milliSecondsToTimer()
            findViewById<TextView>(com.lorbetra.welvolor.R.id.sleep_timer_time_left).text = timeToRender

            handler.postDelayed(playbackReport, 1000)
        }
        // Runs queued timer actions only once playback is confirmed, whether or not the duration
        // was valid.
        if (postponedAction != null && isPlaying) {
            postponedAction?.invoke()
            postponedAction = null
        }
    }

    /**
     * Creates the animator once, scaling 1.0 to 1.5 over 38000 ms and back forever, so a full
     * cycle takes 76 s; later calls only resume it if paused.
     */
    private fun resumeKenBurnsEffect() {
        if (kenBurnsAnimation == null) {
            kenBurnsAnimation = ValueAnimator.ofFloat(1.0f, KEN_BURNS_FINAL_SCALE_VALUE).apply {
                duration = KEN_BURNS_TIME
                addUpdateListener {
                    findViewById<ImageView>(com.lorbetra.welvolor.R.id.background_image_music).scaleX = it.animatedValue as Float
                    findViewById<ImageView>(com.lorbetra.welvolor.R.id.background_image_music).scaleY = it.animatedValue as Float
                }
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        } else if (kenBurnsAnimation!!.isPaused) {
            kenBurnsAnimation?.resume()
        }
    }

    private fun pauseKenBurnsEffect() {
        // Pauses only a running animator; an animator that was never created stays null.
        if (kenBurnsAnimation != null && kenBurnsAnimation?.isRunning == true) {
            kenBurnsAnimation?.pause()
        }
    }

    private fun convertPercentageToMilliseconds(percentage: Int, durationInMillis: Long): Long {
        // Dividing by 100.0 keeps the fraction, since 25 / 100 in Int arithmetic would give 0.
        return ((percentage / 100.0) * durationInMillis).roundToLong()
    }

    override fun share(
            songId: Long,
            title: String,
            duration: String?,
            picture: String,
            shareText: String,
            url: String
    ) {
        // A null duration becomes an empty string; the remaining share arguments are fixed values.
        navigator.goToSharingActivity(this,
                ShareType.MUSIC,
                songId,
                title,
                duration.orEmpty(),
                picture,
                false,
                shareText,
                Uri.EMPTY.toString())
    }

    /**
     * Called by the presenter: marks the data ready, connects the browser and fills the text and
     * favourite views.
     */
    override fun updateUi(songDetails: SongDetails) {
        musicDataReady = true
        mediaBrowserHelper.onStart()
        if (songDetails.picture.isNotEmpty()) {
            // The previous Picasso instance is shut down before a new one with the error listener
            // replaces it.
            picassoInstance?.shutdown()
            picassoInstance = Picasso
                    .Builder(this)
                    .listener { picasso, uri, e -> onPictureLoadError(songDetails, picasso, uri, e) }
                    .build().apply {
                        load(songDetails.picture).into(findViewById<ImageView>(com.lorbetra.welvolor.R.id.background_image_music), null)
                    }
        }
        // An empty author leaves the label blank instead of showing "By ".
        findViewById<TextView>(com.lorbetra.welvolor.R.id.text_author).text = if (songDetails.author.isNotEmpty()) "By ${songDetails.author}" else ""
        findViewById<TextView>(com.lorbetra.welvolor.R.id.text_deep).text = songDetails.title
        findViewById<TextView>(com.lorbetra.welvolor.R.id.text_description).text = songDetails.description
        findViewById<CheckBox>(com.lorbetra.welvolor.R.id.favorite_heart_check).isChecked = songDetails.isFavorite
    }

    // Falls back to the locally stored image when loading the remote one fails
    private fun onPictureLoadError(songDetails: SongDetails, picasso: Picasso, uri: Uri?, e: Exception?) {
        // The local copy is named by ImagePersistUtils from title, id and duration inside
        // filesDir; if no such file exists, the view keeps what it had.
        val editImageCaching = ImagePersistUtils.generateName(songDetails.title, songDetails.id, songDetails.duration)
        val cachedFile = File(this.filesDir, editImageCaching)
        if (cachedFile.exists()) {
            picasso.load(cachedFile).into(findViewById<ImageView>(com.lorbetra.welvolor.R.id.background_image_music), null)
        }
    }

    private fun initializeClickListeners() {
        findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_back_arrow).setOnClickListener { onBackPressed() }
        findViewById<TextView>(com.lorbetra.welvolor.R.id.music_go_back_textview).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(com.lorbetra.welvolor.R.id.download_button).setOnClickListener { presenter.downloadMusicClicked() }
        // This listener replaces the one set above for the same view, so a back-arrow click calls
        // presenter.onBackButtonEvent before onBackPressed.
        findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_back_arrow).setOnClickListener {
            presenter.onBackButtonEvent()
            onBackPressed()
        }
        findViewById<TextView>(com.lorbetra.welvolor.R.id.music_go_back_textview).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(com.lorbetra.welvolor.R.id.share_button).setOnClickListener { presenter.shareClicked() }
        findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_play).setOnClickListener {
            sendPlaybackStartEvent()
            // A finished track or one with no known position starts again through startPlayback;
            // otherwise playback resumes.
            if (isFinished || currentPosition == 0L) {
                startPlayback()
            } else {
                mediaBrowserHelper.transportControls?.play()
            }
        }
        findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_pause).setOnClickListener {
            sendPlaybackStopEvent()
            mediaBrowserHelper.transportControls?.pause()
        }
        // Skips 10000 ms forward or back from the last polled position.
        findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_ffwd).setOnClickListener { mediaBrowserHelper.transportControls?.seekTo(currentPosition + 10000) }
        findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_rew).setOnClickListener { mediaBrowserHelper.transportControls?.seekTo(currentPosition - 10000) }
        findViewById<SeekBar>(com.lorbetra.welvolor.R.id.music_progress).setOnSeekBarChangeListener(seekBarChangeListener)
        // Reports the new checked state together with musicIdForEvents.
        findViewById<CheckBox>(com.lorbetra.welvolor.R.id.favorite_heart_check).setOnClickListener { view -> (view as? CheckBox)?.let { presenter.onFavoriteChanged(it.isChecked, musicIdForEvents) } }
        // Changes not made by a press, such as from setLoopButtonActive, are ignored, so the
        // presenter is not told about its own update.
        findViewById<AppCompatCheckBox>(com.lorbetra.welvolor.R.id.music_repeat).setOnCheckedChangeListener { buttonView, isChecked -> if (!buttonView.isPressed) return@setOnCheckedChangeListener else presenter.loopingModeChanged(isChecked) }
        findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_sleep_timer).setOnClickListener { onSleepTimerClick(it) }
    }

    fun onSleepTimerClick(view: android.view.View) {
        // Labels follow the TimerValues declaration order, so an item's index is the enum ordinal;
        // the current value is preselected, or index 0 without a service.
        val timerLabels = TimerValues.values().map { getString(it.textLabel) }.toTypedArray()

        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                this,
                com.lorbetra.welvolor.R.style.SleepTimerTheme
            )
        )
            .setTitle(R.string.a_explore_SleepTimer)
            .setSingleChoiceItems(
                timerLabels,
                sleepTimerManager.service?.currentTimerValue?.ordinal ?: 0,
                ::onSleepTimerItemSelected
            )
            .setPositiveButton(R.string.alert_button_ok, ::onSleepTimerDialogConfirmed)
        builder.create().show()
    }

    /**
     * Choosing an item does nothing; the selection is read when OK is pressed.
     */
    private fun onSleepTimerItemSelected(dialog: DialogInterface, ignored: Int) {}

    /**
     * Reads the checked row from the dialog list; while paused, the service only shows that timer
     * value, and the actual setTimer is queued for reportPlaybackState.
     */
    private fun onSleepTimerDialogConfirmed(dialog: DialogInterface, ignored: Int) {
        val alert = dialog as? AlertDialog
        alert?.let {
            val listView = it.listView
            listView?.let {
                val selectedIndex = listView.checkedItemPosition
                if (mediaBrowserHelper.mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PAUSED) {
                    sleepTimerManager.service?.showTimer(TimerValues.values()[selectedIndex])
                }
                // The timer itself is set once playback is running
                postponedAction = { sleepTimerManager.service?.setTimer(TimerValues.values()[selectedIndex]) }
            }
        }
    }

    /**
     * Restores the white icon and hides the label only if they were shown.
     */
    private fun setUiAsTimerFinished() {
        if (timerIconsAppearance) {
            findViewById<ImageView>(com.lorbetra.welvolor.R.id.music_sleep_timer).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            findViewById<TextView>(com.lorbetra.welvolor.R.id.sleep_timer_time_left).visibility = View.INVISIBLE
            timeToRender = ""
            timerIconsAppearance = false
        }
    }

    private fun setServiceCompletedStatusFromPlayer() {
        // Sent from reportPlaybackState while progress is above 80%.
        val stopServiceIntent = Intent("COMPLETEDFROMPLAYER", Uri.EMPTY, this, MusicService::class.java)
        val pendingIntent = PendingIntent.getService(this, 0, stopServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        pendingIntent.send()
    }

    companion object {
        const val MUSIC_BUNDLE_KEY = "musicBundle"
        const val MUSIC_ID_KEY = "musicIdFromBundle"
        const val MUSIC_SOURCE_KEY = "musicSource"
        const val MUSIC_SOURCE_ID_KEY = "musicSourceId"
        const val OFFLINE_PLAY = "offline_play"

        /**
         * Duration in ms of one zoom direction.
         */
        const val KEN_BURNS_TIME: Long = 38000
        const val KEN_BURNS_FINAL_SCALE_VALUE = 1.5f
    }

    private fun onDownloadDialogDismissed(dialog: DialogInterface, ignored: Int) {}

    /**
     * Confirming the download dialog asks the presenter to download the track.
     */
    private fun onDownloadDialogConfirmed(dialog: DialogInterface, ignored: Int) {
        presenter.downloadMusic()
    }

    private fun onRemoveDialogDismissed(dialog: DialogInterface, ignored: Int) {}

    /**
     * Confirming the remove dialog asks the presenter to remove the track.
     */
    private fun onRemoveDialogConfirmed(dialog: DialogInterface, ignored: Int) {
        presenter.removeMusic()
    }

    override fun showErrorToast(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Downloaded and not-downloaded states show the button with their icon and hide the spinner;
     * downloading swaps in the spinner; any other state leaves the views unchanged.
     */
    override fun putDownloadButtonInState(downloadState: DownloadState) {
        when (downloadState) {
            DownloadState.DOWNLOADED -> {
                findViewById<ImageView>(com.lorbetra.welvolor.R.id.download_button).apply {
                    visibility = View.VISIBLE
                    this@MusicActivity.findViewById<ProgressBar>(com.lorbetra.welvolor.R.id.loading_progress).visibility = View.GONE
                    setImageResource(R.drawable.ic_downloaded)
                }
            }
            DownloadState.NOT_DOWNLOADED -> {
                findViewById<ImageView>(com.lorbetra.welvolor.R.id.download_button).apply {
                    visibility = View.VISIBLE
                    this@MusicActivity.findViewById<ProgressBar>(com.lorbetra.welvolor.R.id.loading_progress).visibility = View.GONE
                    setImageResource(R.drawable.ic_download)
                }
            }
            DownloadState.DOWNLOADING -> {
                findViewById<ImageView>(com.lorbetra.welvolor.R.id.download_button).visibility = View.GONE
                findViewById<ProgressBar>(com.lorbetra.welvolor.R.id.loading_progress).visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Buttons are styled after show(), because AlertDialog.getButton returns null before the
     * dialog is created.
     */
    override fun showDownloadDialog() {
        val downloadTypeStr = getString(R.string.a_download_type_audio).lowercase(Locale.ROOT)
        val dialog = AlertDialog.Builder(this)
            .setTitle(
                getString(R.string.a_download_title),
            )
            .setMessage(
                getString(
                    R.string.a_download_body,
                    downloadTypeStr
                )
            )
            .setNegativeButton(com.lorbetra.welvolor.R.string.cancel, ::onDownloadDialogDismissed)
            .setPositiveButton(R.string.a_download_download, ::onDownloadDialogConfirmed)
            .show()

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).let { button ->
            button.isAllCaps = false
            button.setTextColor(ContextCompat.getColor(button.context, R.color.black_2c))
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).let { button ->
            button.isAllCaps = false
            button.setTextColor(ContextCompat.getColor(button.context, R.color.colorAccent))
        }
    }

    /**
     * Same layout as the download dialog, with the delete button in red.
     */
    override fun showRemoveDialog() {
        val downloadTypeStr = getString(R.string.a_download_type_audio).lowercase(Locale.ROOT)
        val dialog = AlertDialog.Builder(this)
            .setTitle(
                getString(
                    R.string.a_download_delete_title, downloadTypeStr
                )
            )
            .setMessage(
                getString(
                    R.string.a_download_delete_body,
                    downloadTypeStr
                )
            )
            .setNegativeButton(com.lorbetra.welvolor.R.string.cancel, ::onRemoveDialogDismissed)
            .setPositiveButton(R.string.a_download_delete_delete, ::onRemoveDialogConfirmed)
            .show()

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).let { button ->
            button.isAllCaps = false
            button.setTextColor(ContextCompat.getColor(button.context, R.color.black_2c))
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).let { button ->
            button.isAllCaps = false
            button.setTextColor(ContextCompat.getColor(button.context, R.color.material_color_red_500))
        }
    }

    /**
     * Setting isChecked here fires the repeat listener, but its isPressed check skips the
     * presenter.
     */
    override fun setLoopButtonActive(isActive: Boolean) {
        findViewById<AppCompatCheckBox>(com.lorbetra.welvolor.R.id.music_repeat).isChecked = isActive
    }
}
