/*
 * Plays a workout full screen. A short sound-logo clip plays first, then the workout video (HLS
 * streamed, progressive, or from the offline download cache), with a second player looping
 * background music. When a cast session appears, playback moves to the cast player. The activity
 * is the View side of NewWorkoutPlayerContract: taps, keys and buttons go to the presenter, and
 * the presenter answers through seekToPosition, goForwardSeconds, showBingeScreen, endPlayback and
 * the other View methods. All progress lives in one PlayingState, which is built in
 * initializePlayback or restored from the saved bundle, changed by listeners and by a report loop
 * on a main-thread handler, and saved in onSaveInstanceState. initializePlayer builds the players
 * and releasePlayer frees them; on API above 23 that pair runs in onStart/onStop, otherwise in
 * onResume/onPause.
 */
package com.lorbetra.welvolor.newplayer

import com.google.android.exoplayer2.MediaItem
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.mediarouter.app.MediaRouteButton

import com.airbnb.lottie.LottieAnimationView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.core.extentions.fadeInObjectAnimator
import com.lorbetra.welvolor.core.extentions.fadeOutObjectAnimator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.rotationObjectAnimator
import com.lorbetra.welvolor.core.extentions.translationXObjectAnimator
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.core.utils.setDrawableEnd
import com.lorbetra.welvolor.core.utils.setDrawableStart
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.loadingtime.PerformanceTracker
import com.lorbetra.welvolor.loadingtime.PerformanceTrackingScenario
import com.lorbetra.welvolor.newvideoplayer.models.PlayingState
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer
import com.lorbetra.welvolor.npsrating.NPSFeatureActivity
import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.lorbetra.welvolor.ui.utils.switchToFullScreen
import com.lorbetra.welvolor.ui.workouts.music.PlaybackSpeedSettingsActivity
import com.lorbetra.welvolor.ui.workouts.music.WorkoutMusicActivity
import com.lorbetra.welvolor.ui.workouts.music.getSong
import com.lorbetra.welvolor.ui.workouts.music.songFiles
import com.lorbetra.welvolor.ui.workouts.music.songTitles
import com.lorbetra.welvolor.ui.workouts.streak.WorkoutStreakActivity
import com.lorbetra.welvolor.workout.WorkoutState
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.slider.Slider

import java.text.DecimalFormat

import javax.inject.Inject

import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import timber.log.Timber

const val DEFAULT_MUSIC_VOLUME = -1f

class NewWorkoutPlayerActivity : AppCompatActivity(), NewWorkoutPlayerContract.View, SessionAvailabilityListener, CoroutineScope {

    /**
     * Coroutines started from this scope run on the IO dispatcher under job, so cancelling job in
     * onDestroy cancels them all; job is lateinit and only exists after onCreate.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    private lateinit var job: Job
    /**
     * Workout being played, taken from the launching intent's bundle or, after recreation, from
     * the restored PlayingState. onCreate dereferences it with !!, so the activity cannot get past
     * creation without one.
     */
    private var workout: WorkoutForPlayer? = null


    private var trackSelector: DefaultTrackSelector? = null

    // Cast controls
    private var castPlayer: CastPlayer? = null
    /**
     * Reset to false whenever a cast item is loaded and set to true by the first READY on the cast
     * player, which seeks the remote to the local position; this limits that seek to once per
     * load.
     */
    private var remoteSeekedToLocalPosition = false
    /**
     * Non-null only when Google Play services report SUCCESS and CastContext.getSharedInstance did
     * not throw; initializePlayer creates castPlayer only in that case.
     */
    private var castContext: CastContext? = null

    // Exoplayer stuff
    private var currentPlayer: SimpleExoPlayer? = null
    /**
     * Second player for background music, looping a raw resource; null whenever no music is
     * loaded, and built from scratch by each initSongPlayer call.
     */
    private var songPlayer: SimpleExoPlayer? = null

    private var mediaSource: MediaSource? = null

    /**
     * Opens the NPS feature screen only while NPS_SPEED_FEATURE_WAS_SHOWN is unset and
     * show_playback_speed is true, and stores the shown flag right after launching, so later calls
     * return early.
     */
    private fun showNPSPlaybackSpeed() {
        if (keyValueStorage.getBoolean(NPS_SPEED_FEATURE_WAS_SHOWN, false)) {
            return
        }
        if (keyValueStorage.getBoolean("show_playback_speed", false)) {
            startActivity(Intent(this, NPSFeatureActivity::class.java))
            keyValueStorage.putBoolean(NPS_SPEED_FEATURE_WAS_SHOWN, true)
        }
    }

    @Inject
    lateinit var presenter: NewWorkoutPlayerPresenter

    @Inject
    lateinit var performanceTracker: PerformanceTracker

    @Inject
    lateinit var downloadManager: DownloadManager

    /**
     * Cache that holds downloaded workouts; prepareOfflinePlayback reads offline media through it,
     * with the injected HTTP factory behind it.
     */
    @Inject
    lateinit var downloadCache: SimpleCache

    @Inject
    lateinit var dataSourceFactory: DefaultHttpDataSourceFactory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var keyValueStorage: KeyValueStorage

    /**
     * keyValueStorage and storage are both injected KeyValueStorage; the NPS flags use
     * keyValueStorage, the music preferences in initializeMusicPlayer use storage.
     */
    @Inject
    lateinit var storage: KeyValueStorage

    private val audioManager: AudioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Index into songFiles chosen on the music screen. onCreate seeds it from the presenter and
     * applySettings replaces it (-1 when the result has no selected_song); initializeMusicPlayer
     * prefers it over stored or recommended songs whenever songFiles has an entry at that index.
     */
    private var selectedSongFromMusicSelectionScreen: Int? = null

    /**
     * Speed applied when initializePlayer builds the player; it also divides the report interval,
     * e.g. 1.5 gives 1000 / 1.5 = 666 ms between reports. changeSpeedSettings only updates this
     * field, so a new value reaches the player the next time initializePlayer runs.
     */
    private var speedPlayerMultiplier = 1f
    /**
     * Main-looper handler that runs the playbackReport loop; onStop removes the pending posts.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks in onStop cancels exactly what
     * playWorkoutVideo and reportPlaybackState posted.
     */
    private val playbackReport = Runnable {
        reportPlaybackState()
    }

    /**
     * X of the last touch-down on the player view, written by onDown; while it is null,
     * onDoubleTap does nothing.
     */
    private var lastPlayerViewTouchDownX: Float? = null

    /**
     * Created on the first touch, long after construction has initialized mGestureListener, even
     * though that property is declared further down.
     */
    private val mDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(this, mGestureListener)
    }

    /**
     * Network source factory shared by the HLS and progressive branches of buildMediaSource.
     */
    private val mediaDataSourceFactory: DataSource.Factory by lazy {
        val userAgent = Util.getUserAgent(this, "newVideoPlayer")
        val defaultBandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        DefaultDataSourceFactory(this, userAgent, defaultBandwidthMeter)
    }

    /**
     * Built on first use, in initializeListeners during onCreate, after setContentView and
     * injection, so player_root_view and presenter both exist. The popup fills the screen, can
     * extend past the window edges, closes on outside touches and never takes focus, so the back
     * key still reaches onBackPressed, which dismisses it. The English-only note is hidden when
     * presenter.isVoiceEnabledForMyLanguage() is true.
     */
    private val volumePopupWindow: PopupWindow by lazy {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val root = findViewById<ConstraintLayout>(R.id.player_root_view)
        val view: View = inflater.inflate(R.layout.edit_volume_settings_layout, root, false)
        val popupWindow = PopupWindow(
                view, // Custom view to show in popup window
                LinearLayout.LayoutParams.MATCH_PARENT, // Width of popup window
                LinearLayout.LayoutParams.MATCH_PARENT // Window height
        )
        val popupWindowTexts = popupWindow.contentView
        val englishOnlyText = popupWindowTexts.findViewById<TextView>(R.id.english_only_tv)
        englishOnlyText.visibility = if(presenter.isVoiceEnabledForMyLanguage()) View.INVISIBLE else View.VISIBLE
        popupWindow.animationStyle = R.style.popupWindowAnimation
        popupWindow.isClippingEnabled = false
        popupWindow.elevation = 4.0F
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = false
        popupWindow
    }

    /**
     * Must be set by the end of onCreate, either from the saved bundle or by initializePlayback;
     * listeners and lifecycle methods read it without checking.
     */
    private lateinit var playingState: PlayingState
    
    /**
     * Registered in onCreate for the system volume-changed broadcast and unregistered in
     * onDestroy; each broadcast redraws the system-volume icon in the popup.
     */
    private val remoteControlReceiver: RemoteControlReceiver = RemoteControlReceiver {
        renderCurrentSystemVolume()
    }

    /**
     * Player-view gestures, which count only after the sound logo has finished: a double tap asks
     * the presenter to skip forward on the right half or back on the left half, and a single tap
     * toggles the controller.
     */
    private val mGestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {

        // Returning true claims the gesture; otherwise the detector would not report the later tap
        // events.
        override fun onDown(e: MotionEvent): Boolean {
            this@NewWorkoutPlayerActivity.lastPlayerViewTouchDownX = e.x
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            if (lastPlayerViewTouchDownX != null) {
                if (playingState.soundLogoShown) {
                    val playerView = findViewById<PlayerView>(R.id.player_view)
                    // The midpoint uses integer division: on a 1080 px wide view a touch at x =
                    // 540 or more seeks forward and one at 539 seeks back.
                    if (lastPlayerViewTouchDownX!! >= playerView.width / 2) {
                        presenter.tenSecondsForwardClicked()
                    } else {
                        presenter.tenSecondsBackClicked()
                    }
                }
            }
            return super.onDoubleTap(e)
        }

        // Confirmed single taps arrive only after the double-tap timeout, so a double tap never
        // also toggles the controller.
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            if (playingState.soundLogoShown) {
                val playerView = findViewById<PlayerView>(R.id.player_view)
                if (playerView.isControllerVisible) {
                    playerView.hideController()
                } else {
                    playerView.showController()
                }
            }
            return super.onSingleTapConfirmed(e)
        }
    }

    //PLAYER STUFF

    private fun initializePlayback(workout: WorkoutForPlayer) {
        // Builds a fresh state for a workout that has none yet. The total from
        // presenter.calculateTotalWorkoutTime is rounded to whole seconds (1,234,500 ms gives
        // 1235), and playback starts at 0 with the sound logo still to play.
        val totalWorkoutTimeInMilliseconds = presenter.calculateTotalWorkoutTime(workout.videoParts)
        val totalWorkoutTimeInSeconds = millisToSeconds(totalWorkoutTimeInMilliseconds)
        playingState = PlayingState(
                workout = workout,
                soundLogoShown = false,
                totalWorkoutTime = totalWorkoutTimeInSeconds,
                currentTime = 0L,
                playbackId = 0L,
                bingeWasShown = false
        )
        // For binge workouts the presenter's seek is posted to the player view, which defers it to
        // a later main-thread message, after the current lifecycle callback returns.
        if (workout.isBingeWorkout) {
            findViewById<PlayerView>(R.id.player_view)?.post {
                presenter.seekToWorkout(playingState)
            }
        }
    }

    /**
     * Rounds to the nearest second, with halves going up: 1499 ms gives 1 and 1500 ms gives 2.
     */
    private fun millisToSeconds(milliseconds: Long) = (milliseconds / 1000.0).roundToInt()

    /**
     * Creates the cast player (only when castContext exists) and a new local player set up from
     * playingState: speed, voice volume, volume icon, controller-visibility handling and resize
     * mode. It then either starts the sound logo or, if the logo already ran, resumes the workout
     * video and music. playingState must already be set, and the previous player must already be
     * released; on API above 23, onResume calls this again only when currentPlayer is null.
     */
    @SuppressLint("SetTextI18n")
    private fun initializePlayer() {

        if (castContext != null) {
            castPlayer = CastPlayer(castContext!!)
            castPlayer?.setSessionAvailabilityListener(this)
            val castControlView = findViewById<PlayerControlView>(R.id.cast_control_view)
            castControlView.player = castPlayer
        }

        // The speed is formatted without trailing zeros (1.0 becomes 1, 1.50 becomes 1.5) before
        // it is put into the workout_player_speed string.
        findViewById<TextView>(R.id.exo_speed_container).text = this@NewWorkoutPlayerActivity.getString(R.string.workout_player_speed, trailingZerosFormatter.format(speedPlayerMultiplier))
        trackSelector = DefaultTrackSelector(this)
        currentPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector!!)
        currentPlayer?.playbackParameters = PlaybackParameters(speedPlayerMultiplier)
        // The local player's volume is the voice-instruction level, kept separate from the music
        // volume on songPlayer.
        currentPlayer?.volume = playingState.currentForegroundMusicVolume

        // Voice volume 0..1 becomes 0..100 for the icon: 0.5 gives 50 and ic_sound_2.
        val drawableVolumeIcon = getDrawableVolumeIcon((playingState.currentForegroundMusicVolume * 100).toInt())
        if (drawableVolumeIcon != null) {
            findViewById<TextView>(R.id.exo_volume_container).setDrawableStart(drawableVolumeIcon)
        }

        findViewById<PlayerView>(R.id.player_view).player = currentPlayer
        currentPlayer?.addListener(eventListener)
        // When the controller toggles, the presenter decides from the visibility and playingState
        // whether the timer and progress bar hide or show.
        findViewById<PlayerView>(R.id.player_view).setControllerVisibilityListener { visibility ->
            val shouldHide = presenter.shouldHideByVisibility(visibility, playingState)
            if (shouldHide) {
                hideFrontUIComponents()
            } else {
                findViewById<SeekBar>(R.id.video_progress).visible()
                findViewById<TextView>(R.id.timer_text).visible()
            }
        }
        // The width is fixed and the height follows the video's aspect ratio.
        findViewById<PlayerView>(R.id.player_view).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        // On a first start only the logo plays; the workout video and music are set up later, when
        // the logo reaches STATE_ENDED or the user presses back.
        if (!playingState.soundLogoShown) {
            playSoundLogo()
        } else {
            // Sound logo was already shown, continue with the workout video
            playWorkoutVideo()
            initializeMusicPlayer()
        }
    }

    /**
     * The asset URI has no streaming extension, so buildMediaSource takes the progressive branch.
     * The controller is turned off so no controls show while the logo plays.
     */
    private fun playSoundLogo() {
        currentPlayer?.prepare(buildMediaSource(Uri.parse(SOUND_LOGO_ASSET)))
        findViewById<PlayerView>(R.id.player_view).useController = false
        currentPlayer?.playWhenReady = true
    }

    /**
     * Prepares the presenter's workout URL, turns on the controls and restores position and paused
     * state from playingState, so it serves both a first start (position 0) and a resume after the
     * player was rebuilt. It also starts the report loop and stops the WorkoutPlayerStart
     * measurement that onResume started.
     */
    private fun playWorkoutVideo() {
        val videoUri = presenter.getVideoUrl(playingState)

        currentPlayer?.prepare(buildMediaSource(Uri.parse(videoUri)))
        findViewById<PlayerView>(R.id.player_view).useController = true
        findViewById<SeekBar>(R.id.video_progress).visible()
        findViewById<TextView>(R.id.timer_text).visible()
        currentPlayer?.seekTo(playingState.currentTime)
        currentPlayer?.playWhenReady = !playingState.isPaused
        // The first report comes after one second of playback time, e.g. 500 ms at 2x.
        handler.postDelayed(playbackReport, (1000 / this.speedPlayerMultiplier).toLong())
        performanceTracker.stop(PerformanceTrackingScenario.WorkoutPlayerStart)
    }

    /**
     * Wraps a raw resource id taken from songFiles in an extractor source; initSongPlayer is its
     * only caller here.
     */
    private fun buildRawMediaSource(rawSoundResource: Int): MediaSource {
        val rawResourceUri: Uri = RawResourceDataSource.buildRawResourceUri(rawSoundResource)
        return ExtractorMediaSource(
                rawResourceUri,
                DefaultDataSourceFactory(this, "Exoplayer"),
                DefaultExtractorsFactory(),
                null,
                null)
    }

    /**
     * Chooses a source by the content type inferred from the URI. HLS URIs stream through the
     * network factory, or come from the download cache for offline workouts. URIs of the "other"
     * type play progressively. DASH, SS and any unlisted type throw IllegalStateException.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return when (val type = Util.inferContentType(uri)) {
            C.TYPE_DASH -> {
                throw IllegalStateException("Unsupported type: $type")
            }
            C.TYPE_SS -> {
                throw IllegalStateException("Unsupported type: $type")
            }
            C.TYPE_HLS -> {
                if (workout == null || workout!!.offlinePlayback) {
                    prepareOfflinePlayback(workout!!.id)
                } else {
                    HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
                }
            }
            C.TYPE_OTHER -> {
                ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
            }
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Scans the download index and takes the first download whose request data is non-empty and
     * decodes to a DownloadPayload with this workout id; entries with empty data are skipped. use
     * closes the cursor even when the loop breaks early. With no match it throws a
     * RuntimeException; otherwise the matched request plays from downloadCache, with the HTTP
     * factory behind it.
     */
    private fun prepareOfflinePlayback(workoutId: Long): MediaSource {
        var downloadRequest: DownloadRequest? = null
        val cursor = downloadManager.downloadIndex.getDownloads()
        cursor.use {
            while (it.moveToNext()) {
                val download = cursor.download
                val payloadData = download.request.data
                if (payloadData.isNotEmpty()) {
                    val payload = DownloadPayload.convertFromBytes(payloadData)
                    if (payload.id == workoutId) {
                        downloadRequest = download.request
                        break
                    }
                }
            }
        }

        if(downloadRequest == null) {
            throw RuntimeException("It seems, that you are trying to play offline workout, that actually is not downloaded")
        }


        return DownloadHelper.createMediaSource(
                downloadRequest!!,
                CacheDataSourceFactory(
                        downloadCache,
                        dataSourceFactory
                )
        )
    }

    /**
     * Chooses the background song and starts songPlayer, in this order. First, a song picked on
     * the music screen, if songFiles has that index. Next, nothing when music was turned off.
     * Otherwise, and only after the logo, the first recommended song when
     * SUGGESTED_WORKOUT_MUSIC_ON is true (default true), else the stored SELECTED_WORKOUT_SONG
     * index (default 5). With an empty recommendation list the current song is kept. A
     * Resources.NotFoundException is logged, and initSongPlayer is skipped.
     */
    private fun initializeMusicPlayer() {
        if (selectedSongFromMusicSelectionScreen != null) {
            val selectedSongFile = songFiles.getOrNull(selectedSongFromMusicSelectionScreen!!)
            if (selectedSongFile != null) {
                playingState.currentBackgroundMusic = selectedSongFile
                initSongPlayer()
                return
            }
        }

        // NO_MUSIC_SHOULD_PLAY is set by applySettings when no valid song was picked; from then on
        // the method stops here until a valid song is picked again.
        if (playingState.currentBackgroundMusic == NO_MUSIC_SHOULD_PLAY) return

        if (playingState.soundLogoShown) {
            try {
                if (storage.getBoolean("SUGGESTED_WORKOUT_MUSIC_ON", true)) {
                    if (workout!!.recommendedSongs!!.isNotEmpty()) {
                        val firstSongIndex = workout!!.recommendedSongs?.get(0) ?: ""
                        playingState.currentBackgroundMusic = getSong(firstSongIndex)
                    }
                } else {
                    val songIndex = storage.getInt("SELECTED_WORKOUT_SONG", 5)
                    playingState.currentBackgroundMusic = getSong(songIndex)
                }
                initSongPlayer()
            } catch (ex: Resources.NotFoundException) {
                Timber.d(ex.localizedMessage)
            }
        }
    }

    /**
     * Releases any previous song player first, so at most one exists, then loops the current song
     * at the stored music volume. It starts playing only when the logo is done and playback is not
     * paused; otherwise it stays prepared until resumeVideoPlaying sets playWhenReady.
     */
    private fun initSongPlayer() {
        releaseMusicPlayer()
        songPlayer = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector(this))
        songPlayer?.repeatMode = Player.REPEAT_MODE_ALL
        songPlayer?.volume = playingState.currentBackgroundMusicVolume
        val rawMediaSource = buildRawMediaSource(playingState.currentBackgroundMusic)
        songPlayer?.prepare(rawMediaSource)
        if (playingState.soundLogoShown && !playingState.isPaused) {
            songPlayer?.playWhenReady = true
        }
    }

    /**
     * Media stream volume as a truncated percentage: 7 of 15 steps gives 700 / 15 = 46.
     */
    private fun getCurrentVolumeLevel(): Int {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return currentVolume * 100 / maxVolume
    }

    /**
     * Maps a 0..100 level to an icon: 0 gives ic_volume_off tinted color_volume_off, 1–39
     * ic_sound_1, 40–69 ic_sound_2, and 70 or anything outside those ranges ic_sound_3; every
     * non-zero level is tinted white. For example, 46 gives ic_sound_2.
     */
    @SuppressLint("ResourceAsColor")
    private fun getDrawableVolumeIcon(currentVolumeLevel: Int): Drawable? {
        val drawableId = when (currentVolumeLevel) {
            0 -> R.drawable.ic_volume_off
            in 1..39 -> R.drawable.ic_sound_1
            in 40..69 -> R.drawable.ic_sound_2
            else -> R.drawable.ic_sound_3
        }
        val drawable = ContextCompat.getDrawable(this, drawableId)
        val drawableColor = ContextCompat.getColor(this, if (currentVolumeLevel == 0) R.color.color_volume_off else R.color.white)
        drawable?.setColorFilter(PorterDuffColorFilter(drawableColor, PorterDuff.Mode.SRC_ATOP))
        return drawable
    }

    /**
     * true shows the local player view and hides the cast controls. false does the reverse and
     * also hides the timer and progress bar, which reportPlaybackState updates only for the local
     * player.
     */
    private fun setCurrentPlayer(currentPlayer: Boolean) {
        if (currentPlayer) {
            findViewById<PlayerView>(R.id.player_view).visible()
            findViewById<PlayerControlView>(R.id.cast_control_view).hide()
        } else {
            findViewById<PlayerView>(R.id.player_view).gone()
            findViewById<PlayerControlView>(R.id.cast_control_view).show()
            hideFrontUIComponents()
        }
    }

    /**
     * PlayerVisibilityListener and the cast and confirm flows use this and
     * displayBottomControlButtons to switch the speed, music and volume buttons together.
     */
    internal fun hideBottomControlButtons() {
        findViewById<TextView>(R.id.exo_speed_container).gone()
        findViewById<TextView>(R.id.exo_music_container).gone()
        findViewById<TextView>(R.id.exo_volume_container).gone()
    }

    internal fun displayBottomControlButtons() {
        findViewById<TextView>(R.id.exo_speed_container).visible()
        findViewById<TextView>(R.id.exo_music_container).visible()
        findViewById<TextView>(R.id.exo_volume_container).visible()
    }

    internal fun hideFrontUIComponents() {
        findViewById<TextView>(R.id.timer_text).gone()
        findViewById<SeekBar>(R.id.video_progress).gone()
    }

    /**
     * Frees both local players and the cast player and drops the references, so initializePlayer
     * can build new ones. The listener is removed before release so a released player sends no
     * more state callbacks. The position is not saved here; onPause writes it into playingState
     * first.
     */
    private fun releasePlayer() {
        releaseMusicPlayer()
        currentPlayer?.removeListener(eventListener)
        currentPlayer?.release()
        currentPlayer = null
        castPlayer?.release()
        castPlayer = null
        mediaSource = null
        trackSelector = null
    }

    /**
     * Does nothing when no song player exists.
     */
    private fun releaseMusicPlayer() {
        if (songPlayer != null) {
            songPlayer?.stop()
            songPlayer?.release()
            songPlayer = null
        }
    }

    /**
     * One step of the handler loop. It reads the active player's position into playingState,
     * records the current second in secondsWatched (each second once), passes the state to the
     * presenter with the bingeWorkout or workout key, and posts itself again. While casting it
     * also appends every sampled second to secondsStreamed (repeats allowed), and it moves
     * currentTime only after 5000 ms. Locally it also updates the progress bar and the
     * remaining-time label.
     */
    private fun reportPlaybackState() {
        if (isChromecastStreaming()) {
            castPlayer?.let {
                val currentSecond = millisToSeconds(it.currentPosition)
                if (it.currentPosition > 5000) {
                    playingState.currentTime = it.currentPosition
                }
                playingState.secondsStreamed.add(currentSecond)
                if (!playingState.secondsWatched.contains(currentSecond)) {
                    playingState.secondsWatched.add(currentSecond)
                }
                val workoutKey = if (workout?.isBingeWorkout == true) "bingeWorkout" else "workout"
                presenter.reportPlayingState(playingState, workoutKey)
            }
        } else {
            currentPlayer?.let {
                // Progress is a percentage of the item's duration: 90,000 ms into a 600,000 ms
                // video gives 15.
                findViewById<SeekBar>(R.id.video_progress).progress = (it.currentPosition * 100 / it.duration).toInt()
                playingState.currentTime = it.currentPosition
                val currentSecond = millisToSeconds(it.currentPosition)
                if (!playingState.secondsWatched.contains(currentSecond)) {
                    playingState.secondsWatched.add(currentSecond)
                }
                // The label shows time remaining: 600,000 − 90,000 = 510,000 ms is shown as 8:30.
                findViewById<TextView>(R.id.timer_text).text = milliSecondsToTimer(it.duration - it.currentPosition)
                val workoutKey = if (workout?.isBingeWorkout == true) "bingeWorkout" else "workout"
                presenter.reportPlayingState(playingState, workoutKey)
            }
        }
        // The post happens whether or not a player exists, so the loop keeps running until onStop
        // removes it.
        handler.postDelayed(playbackReport, (1000 / this.speedPlayerMultiplier).toLong())
    }

    /**
     * Listener on the local player. Buffering shows the loading animation and hides the pause
     * button, and READY hides the animation. The first STATE_ENDED is the logo finishing: it marks
     * the logo as shown and switches to the workout video and music. A later end may complete the
     * workout.
     */
    private val eventListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                ExoPlayer.STATE_BUFFERING -> {
                    findViewById<LottieAnimationView>(R.id.loading_icon).visible()
                    findViewById<View>(R.id.exo_pause).gone()
                }
                ExoPlayer.STATE_READY -> {
                    findViewById<LottieAnimationView>(R.id.loading_icon).gone()
                }
                ExoPlayer.STATE_ENDED -> {
                    if (!playingState.soundLogoShown) {
                        playingState.soundLogoShown = true
                        playWorkoutVideo()
                        initializeMusicPlayer()
                    } else {
                        // The workout completes when it was opened from a challenge detail, or
                        // when the binge dialog is not visible and either it was already shown or
                        // the presenter has no binged workouts; otherwise this listener does
                        // nothing.
                        val shouldComplete = workout?.parent == NavigationTarget.ChallengeDetail.key
                                || ((playingState.bingeWasShown || presenter.bingedWorkouts.isNullOrEmpty()) && !bingeScreenDialog.isVisible)
                        val workoutKey = if (workout?.isBingeWorkout == true) "bingeWorkout" else "workout"
                        if (shouldComplete) {
                            presenter.workoutCompleted(playingState, false, workoutKey)
                        }
                    }
                }
            }
        }
    }

    /**
     * Listener on the cast player, added in onCastSessionAvailable. IDLE with the remote client's
     * idle reason FINISHED completes the workout; the first READY after a load seeks the remote to
     * the local position.
     */
    private val eventRemoteListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                ExoPlayer.STATE_IDLE -> {
                    val isMediaFinished = castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.idleReason == MediaStatus.IDLE_REASON_FINISHED
                    if (isMediaFinished) {
                        val workoutKey = if (workout?.isBingeWorkout == true) "bingeWorkout" else "workout"
                        presenter.workoutCompleted(playingState, false, workoutKey)
                    }
                }
                ExoPlayer.STATE_READY -> {
                    if (isChromecastStreaming()) {
                        if (!remoteSeekedToLocalPosition) {
                            castPlayer?.seekTo(playingState.currentTime)
                            remoteSeekedToLocalPosition = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts scrubs on the controller time bar by comparing the release position with
     * playingState.currentTime; a release at the same position counts as backward.
     */
    private val timeBarScrubListener = object : TimeBar.OnScrubListener {
        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            Timber.i("here 1")
        }

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            Timber.i("here 2")
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            Timber.i("here 3")
            if (position - playingState.currentTime > 0) {
                playingState.timesSeekedForward++
            } else {
                playingState.timesSeekedBackward++
            }
        }
    }
    //END OF PLAYER STUFF

    override fun showBingeScreen(bingeWorkouts: Array<WorkoutForPlayer>, nextActivityText: String, buttonText: String) {
        // Returns without showing anything when no workout is loaded. Otherwise it connects the
        // dialog's four callbacks to the activity, shows it, informs the presenter, calls
        // updatePlaybackDependingOnCast(false) and marks the binge as shown, which the
        // end-of-video check reads.
        val workout = workout ?: return
        bingeScreenDialog.apply {
            bingeOptionOne = {
                this@NewWorkoutPlayerActivity.bingeOptionOne()
            }
            bingeOptionTwo = {
                this@NewWorkoutPlayerActivity.bingeOptionTwo()
            }
            resumePlayback = {
                resumePlaybackAfterBinge()
            }
            backToWorkout = {
                onBackPressed()
            }
            show(bingeWorkouts, workout.bingeSpeech, nextActivityText, buttonText, supportFragmentManager)
        }
        presenter.showBingeScreen()
        updatePlaybackDependingOnCast(false)
        playingState.bingeWasShown = true
    }

    /**
     * Takes the first entry of presenter.bingedWorkouts and returns if that entry or the list is
     * null. Otherwise it sends onSelectBingeWorkoutEvent with 1 and 2 and passes the entry's first
     * and second components to onBingeSelected.
     */
    internal fun bingeOptionOne() {
        presenter.bingedWorkouts?.let {
            val firstChoice = it[0] ?: return
            presenter.onSelectBingeWorkoutEvent(workout!!.id.toString(), 1, 2)
            presenter.onBingeSelected(firstChoice.first, firstChoice.second)
        }
    }

    /**
     * Same as bingeOptionOne, for the second entry and with event arguments 2 and 2.
     */
    internal fun bingeOptionTwo() {
        presenter.bingedWorkouts?.let {
            val secondChoice = it[1] ?: return
            presenter.onSelectBingeWorkoutEvent(workout!!.id.toString(), 2, 2)
            presenter.onBingeSelected(secondChoice.first, secondChoice.second)
        }
    }

    /**
     * If no video part is titled Savasana or Cooldown (case-insensitive), the workout completes;
     * otherwise updatePlaybackDependingOnCast(true) is called.
     */
    internal fun resumePlaybackAfterBinge() {
        if (playingState.hasOnlyWorkout()) {
            val workoutKey = if (workout?.isBingeWorkout == true) "bingeWorkout" else "workout"
            presenter.workoutCompleted(playingState, false, workoutKey)
        } else {
            updatePlaybackDependingOnCast(true)
        }
    }

    /**
     * While casting, sets playWhenReady on the cast control view's player to isPlaying. Locally it
     * ignores isPlaying and calls pausePressed, which toggles: a playing video pauses and a paused
     * one resumes.
     */
    private fun updatePlaybackDependingOnCast(isPlaying: Boolean) {
        if (isChromecastStreaming()) {
            findViewById<PlayerControlView>(R.id.cast_control_view)?.player?.playWhenReady = isPlaying
        } else {
            pausePressed()
        }
    }

    private fun PlayingState.hasOnlyWorkout(): Boolean {
        return !workout.videoParts.any { it.title.equals("Savasana", true) || it.title.equals("Cooldown", true) }
    }

    /**
     * True unless castContext reports NO_DEVICES_AVAILABLE.
     */
    internal fun isChromecastAvailable(): Boolean {
        return castContext?.castState != CastState.NO_DEVICES_AVAILABLE
    }

    /**
     * Casting is judged from the UI: a cast player must exist and the cast control view must be
     * visible, which setCurrentPlayer(false) arranges when a session starts.
     */
    private fun isChromecastStreaming(): Boolean {
        if (castPlayer != null) {
            val castControlView = findViewById<PlayerControlView>(R.id.cast_control_view)
            if (castControlView.isVisible) {
                return true
            }
        }
        return false
    }

    /**
     * The pattern prints at most two decimals and drops trailing zeros: 1.0 becomes 1 and 0.75
     * stays 0.75.
     */
    private val trailingZerosFormatter = DecimalFormat("###.##")

    /**
     * Applies the music screen's result. It stores the chosen index, sets the music volume to 1
     * when need_adjust_full_volume_music is set, and passes the apply-to-all choice to the
     * presenter. For a valid index it reports music-select events only if the song differs from
     * the current one. An out-of-range index, -1 included, turns music off and releases
     * songPlayer. The new song starts in initializeMusicPlayer from onResume, which runs after the
     * result is delivered.
     */
    private fun applySettings(data: Intent?) {
        selectedSongFromMusicSelectionScreen = data?.getIntExtra("selected_song", -1)
        val maxPosition = data?.getIntExtra("max_position", 0) ?: 0
        val shouldAdjustMusicVolume = data?.getBooleanExtra("need_adjust_full_volume_music", false) ?: false
        val volume = if (shouldAdjustMusicVolume) 1f else playingState.currentBackgroundMusicVolume
        playingState.currentBackgroundMusicVolume = volume
        val applyMusicToAllWorkout = data?.getBooleanExtra("apply_music_to_all_workout", false) ?: false
        val selectedSong = selectedSongFromMusicSelectionScreen ?: -1
        presenter.applyMusicToAllWorkout(applyMusicToAllWorkout, selectedSong)
        if (selectedSong >= 0 && selectedSong < songFiles.size) {
            val titleForSong = songTitles[selectedSong]
            var suggestedSongPosition = data?.getIntExtra("suggested_song_index", -1) ?: -1
            // The reported position is 1-based: suggested_song_index 0 becomes 1, and with no
            // suggestion a selectedSong of 3 becomes 4.
            suggestedSongPosition = if (suggestedSongPosition != -1) suggestedSongPosition + 1 else selectedSong + 1
            if (songFiles[selectedSong] != playingState.currentBackgroundMusic) {
                presenter.workoutMusicSelectEvent(suggestedSongPosition, maxPosition, titleForSong, playingState.workout.id.toString())
                presenter.workoutMusicSelectSNPL(suggestedSongPosition, maxPosition, titleForSong, playingState.currentForegroundMusicVolume, playingState.workout.id.toString())
            }
        } else {
            playingState.currentBackgroundMusic = NO_MUSIC_SHOULD_PLAY
            releaseMusicPlayer()
        }
    }

    /**
     * Reads speed_value from the result. The default is the player's current speed, or 0 when
     * there is no player.
     */
    private fun changeSpeedSettings(data: Intent?) {
        val speedValue = this.currentPlayer?.playbackParameters?.speed ?: 0f
        val newPlayerSpeedMultiplier = data?.getFloatExtra("speed_value", speedValue) ?: speedValue
        this.speedPlayerMultiplier = newPlayerSpeedMultiplier
    }

    /**
     * Formats a duration as H:M:SS or M:SS, with hours only when non-zero, minutes unpadded and
     * seconds padded to two digits: 3,725,000 ms gives 1:2:05 and 65,000 ms gives 1:05.
     */
    @Suppress("SameParameterValue")
    private fun milliSecondsToTimer(milliseconds: Long): String {
        var finalTimerString = ""
        var secondsString: String
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = (milliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        if (hours > 0) {
            finalTimerString = "$hours:"
        }
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "$seconds"
        }
        finalTimerString = "$finalTimerString$minutes:$secondsString"
        return finalTimerString
    }

    /**
     * Rounds to the nearest millisecond: 50 percent of 1,235,000 ms gives 617,500.
     */
    private fun convertPercentageToMilliseconds(percentage: Int, totalDurationInMilliseconds: Long): Long {
        return ((totalDurationInMilliseconds) * (percentage / 100.0)).roundToLong()
    }

    /**
     * Only ConnectionResult.SUCCESS counts; any other status leaves castContext null in onCreate.
     */
    private fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        return result == ConnectionResult.SUCCESS
    }

    /**
     * Connects the controls once, from onCreate. Popup sliders write volumes into playingState and
     * the matching player. The speed and music buttons open screens that return results. The skip,
     * seek and gesture actions go to the presenter, and the confirm overlay either ends the
     * workout or resumes it. Its first access to volumePopupWindow builds the popup.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initializeListeners() {
        val popupWindowTexts = volumePopupWindow.contentView
        // The voice slider sets the local player's volume and the volume icon; a value of 0 shows
        // the muted icon in color_volume_off.
        popupWindowTexts.findViewById<Slider>(R.id.voice_instructions_slider).addOnChangeListener { _, value, _ ->
            playingState.currentForegroundMusicVolume = value
            val drawableVolumeIcon = getDrawableVolumeIcon((value * 100).toInt())
            if (drawableVolumeIcon != null) {
                findViewById<TextView>(R.id.exo_volume_container).setDrawableStart(drawableVolumeIcon)
            }
            this.currentPlayer?.volume = value
        }

        // The music slider affects only songPlayer; with no song player the value is still kept in
        // playingState, and the next initSongPlayer uses it.
        popupWindowTexts.findViewById<Slider>(R.id.asana_music_slider).addOnChangeListener { _, value, _ ->
            playingState.currentBackgroundMusicVolume = value
            this.songPlayer?.volume = value
        }
        val closeButton = popupWindowTexts.findViewById<ImageView>(R.id.edit_volume_close_btn)
        closeButton.setOnClickListener {
            this.volumePopupWindow.dismiss()
        }
        findViewById<DefaultTimeBar>(R.id.exo_progress).addListener(this.timeBarScrubListener)
        findViewById<TextView>(R.id.exo_speed_container).setOnClickListener {
            presenter.speedClickEvent()
            val speedSettingsActivityIntent = Intent(this, PlaybackSpeedSettingsActivity::class.java).apply {
                putExtra("current_speed_value", this@NewWorkoutPlayerActivity.speedPlayerMultiplier)
            }
            // The chosen speed comes back through onActivityResult under
            // SPEED_SETTINGS_REQUEST_CODE.
            startActivityForResult(speedSettingsActivityIntent, SPEED_SETTINGS_REQUEST_CODE)
        }
        findViewById<TextView>(R.id.exo_music_container).setOnClickListener {
            presenter.musicClickEvent(workout!!.id.toString())
            // Passes the workout, the apply-to-all flag, the current song's index in songFiles (-1
            // when it is not found, e.g. while music is off), the music volume and the recommended
            // songs; the result returns under MUSIC_SETTINGS_REQUEST_CODE.
            val speedSettingsActivityIntent = Intent(this, WorkoutMusicActivity::class.java).apply {
                putExtra(EXTRA_WORKOUT_STATE, workout)
                putExtra("apply_music_to_all_workout", presenter.getIsAppliedMusicToAllWorkout())
                putExtra(SELECTED_MUSIC, songFiles.indexOf(playingState.currentBackgroundMusic))
                putExtra(IS_MUSIC_SELECTION, true)
                putExtra(SELECTED_VOLUME, this@NewWorkoutPlayerActivity.songPlayer?.volume)
                putExtra(SELECTED_RECOMMENDED_SONGS, workout!!.recommendedSongs?.toTypedArray())

            }
            startActivityForResult(speedSettingsActivityIntent, MUSIC_SETTINGS_REQUEST_CODE)
        }

        // Each time the popup opens, the sliders are set from the live players (0 for a missing
        // player) and the system-volume icon is refreshed; the popup is then shown at bottom-start
        // over the content root.
        findViewById<TextView>(R.id.exo_volume_container).setOnClickListener {
            val voiceSlider = volumePopupWindow.contentView.findViewById<Slider>(R.id.voice_instructions_slider)
            voiceSlider.value = this@NewWorkoutPlayerActivity.currentPlayer?.volume ?: 0f
            val musicSlider = volumePopupWindow.contentView.findViewById<Slider>(R.id.asana_music_slider)
            musicSlider.value = this@NewWorkoutPlayerActivity.songPlayer?.volume ?: 0f
            renderCurrentSystemVolume()
            volumePopupWindow.showAtLocation((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0), Gravity.START or Gravity.BOTTOM, 0, 0)
        }
        findViewById<View>(R.id.exo_pause).setOnClickListener {
            pausePressed()
        }
        findViewById<View>(R.id.exo_play).setOnClickListener {
            resumeVideoPlaying()
        }
        findViewById<TextView>(R.id.workout_title).setOnClickListener {
            backArrowPressed()
        }
        findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
            backArrowPressed()
        }
        // The forward and back buttons only bump counters and ask the presenter to skip.
        findViewById<View>(R.id.exo_ffwd).setOnClickListener {
            presenter.tenSecondsForwardClicked()
            playingState.timesClickedForward++
        }
        findViewById<View>(R.id.exo_rew).setOnClickListener {
            presenter.tenSecondsBackClicked()
            playingState.timesClickedBack++
        }
        findViewById<Button>(R.id.skip_button).setOnClickListener {
            skipClicked()
        }
        // Every touch goes to the gesture detector and is consumed, so the player view's own touch
        // handling never runs; tap behavior comes only from mGestureListener.
        findViewById<PlayerView>(R.id.player_view).setOnTouchListener { _, event ->
            this.mDetector.onTouchEvent(event)
            true
        }
        findViewById<SeekBar>(R.id.video_progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // A user drag turns a percentage of the total workout time into a position: 25
                    // on a 1235 s workout seeks to 308,750 ms. Updates from reportPlaybackState
                    // have fromUser false and are ignored.
                    val newPosition = convertPercentageToMilliseconds(progress, playingState.totalWorkoutTime * 1000L)
                    if (newPosition - playingState.currentTime > 0) {
                        playingState.timesSeekedForward++
                    } else {
                        playingState.timesSeekedBackward++
                    }
                    presenter.playerSeekToPosition(newPosition)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // Tapping the overlay hides it and, when not casting, restores the controls and player
        // view and resumes, the same as the continue button.
        findViewById<RelativeLayout>(R.id.confirm_layout).setOnClickListener {
            val confirmLayout = findViewById<RelativeLayout>(R.id.confirm_layout)
            confirmLayout.visibility = View.GONE
            if (!isChromecastStreaming()) {
                displayBottomControlButtons()
                findViewById<PlayerView>(R.id.player_view).visible()
                resumeVideoPlaying()
            }
        }
        // Saves the final position and calls workoutCompleted with navigateUp false.
        findViewById<Button>(R.id.workout_cancel).setOnClickListener {
            presenter.workoutCancelledEvent(workout!!.id.toString())
            playingState.currentTime = currentPlayer?.currentPosition ?: 0
            val workoutKey = if (workout?.isBingeWorkout == true) "bingeWorkout" else "workout"
            presenter.workoutCompleted(playingState, false, workoutKey)
        }
        // The long press is consumed, so it does not also fire the cancel click.
        findViewById<Button>(R.id.workout_cancel).setOnLongClickListener {
            true
        }
        findViewById<Button>(R.id.workout_continue).setOnClickListener {
            val confirmLayout = findViewById<RelativeLayout>(R.id.confirm_layout)
            confirmLayout.gone()
            if (!isChromecastStreaming()) {
                displayBottomControlButtons()
                findViewById<PlayerView>(R.id.player_view).visible()
                resumeVideoPlaying()
            }
        }
        findViewById<MediaRouteButton>(R.id.media_route_button).setOnClickListener {
            presenter.workoutBroadcastEvent(workout!!.id.toString())
        }
    }

    /**
     * Shows the system media volume as the end icon of system_volume_tv; it runs when the popup
     * opens and on each volume-changed broadcast.
     */
    @SuppressLint("InflateParams")
    private fun renderCurrentSystemVolume() {
        val drawableVolumeIcon = getCurrentVolumeLevel()
        val volumeIcon = getDrawableVolumeIcon(drawableVolumeIcon)
        if (volumeIcon != null) {
            volumePopupWindow.contentView.findViewById<TextView>(R.id.system_volume_tv)
                    .setDrawableEnd(volumeIcon)
        }
    }

    /**
     * Order matters here. Injection must come before any presenter use, including the popup that
     * initializeListeners builds. A workout restored with saved state replaces the one from the
     * intent. A fresh playingState is built only when nothing was restored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()

        // Marks the window secure, so its content is kept out of screenshots and non-secure
        // displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_new_workout_player)
        switchToFullScreen()
        App.getAppComponent().inject(this)
        selectedSongFromMusicSelectionScreen = presenter.selectedMusicPositionForWorkout
        val bundle = intent?.getBundleExtra("workoutBundle")
        if (bundle != null && bundle.containsKey("selected_workout")) {
            workout = bundle.getParcelable("selected_workout")
        }
        // After recreation the saved PlayingState is used, restoring position, logo status,
        // volumes and counters, and initializePlayback is skipped.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(PLAYING_STATE)) {
                @Suppress("DEPRECATION")
                playingState = savedInstanceState.getParcelable(PLAYING_STATE) as PlayingState
                workout = playingState.workout
            }
        }

        if (workout != null) {
            presenter.fetchBinges(workout!!)
        }

        if (!::playingState.isInitialized) {
            if (workout != null) {
                initializePlayback(workout!!)
                findViewById<TextView>(R.id.workout_title).text = workout!!.title
            }
        }

        // Requires a workout: with none from the intent or saved state, this !! throws.
        presenter.startedWorkoutViewEvent(workout!!.id.toString())

        // Cast is optional: any exception while getting CastContext is logged and leaves
        // castContext null, which skips the cast player and the media route button setup.
        try {
            if (isGooglePlayServicesAvailable(this)) {
                castContext = CastContext.getSharedInstance(this)
            }
        } catch (ex: Exception) {
            Timber.d(ex.localizedMessage)
        }

        if (castContext != null) {
            CastButtonFactory.setUpMediaRouteButton(this, findViewById(R.id.media_route_button))
        }
        registerReceiver(remoteControlReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
        initializeListeners()
    }

    /**
     * On API above 23 the players are built here and released in onStop, so they stay alive across
     * onPause while the activity is still visible.
     */
    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT > 23) {
            initializePlayer()
        }
    }

    /**
     * Rebuilds music and the title and attaches the presenter before any callback can reach the
     * view. createPlayback runs only while playbackId is 0, and updatePlayingStateId later stores
     * the id. The player is built here on API 23 and below, or when none exists yet. The
     * WorkoutPlayerStart measurement starts here and is stopped by playWorkoutVideo.
     */
    override fun onResume() {
        super.onResume()
        initializeMusicPlayer()
        workout?.let {
            findViewById<TextView>(R.id.workout_title).text = it.title
        }
        presenter.attach(this)
        if (playingState.playbackId == 0L) {
            presenter.createPlayback(playingState)
        }
        if (Build.VERSION.SDK_INT <= 23 || currentPlayer == null) {
            initializePlayer()
        }
        switchToFullScreen()
        hideFrontUIComponents()
        performanceTracker.start(PerformanceTrackingScenario.WorkoutPlayerStart)
    }

    /**
     * One dialog instance per activity, reused every time the binge screen is shown.
     */
    private val bingeScreenDialog: BingeScreenDialog by lazy { BingeScreenDialog() }

    /**
     * Saves the position and whether playback was really running: isPaused is false only when the
     * player wanted to play and was READY, so a buffering or missing player counts as paused. On
     * API 23 and below the players are released here.
     */
    override fun onPause() {
        super.onPause()
        playingState.currentTime = currentPlayer?.currentPosition ?: 0
        playingState.isPaused = !(currentPlayer?.playWhenReady == true && currentPlayer?.playbackState == ExoPlayer.STATE_READY)
        if (Build.VERSION.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    /**
     * playingState holds everything needed to resume after recreation; onCreate reads it back
     * under PLAYING_STATE.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(PLAYING_STATE, playingState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Undoes onCreate: it unregisters the volume receiver, releases any remaining player, cancels
     * the coroutine job and detaches the presenter.
     */
    override fun onDestroy() {
        unregisterReceiver(remoteControlReceiver)
        if (currentPlayer != null) {
            releasePlayer()
        }
        job.cancel()
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled music or speed screen, changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            MUSIC_SETTINGS_REQUEST_CODE -> applySettings(data)
            SPEED_SETTINGS_REQUEST_CODE -> changeSpeedSettings(data)
        }
    }

    /**
     * D-pad left and right ask the presenter to skip back or forward. Space and escape act like
     * back, which skips the logo or toggles pause. Other keys get the default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    presenter.tenSecondsBackClicked()
                } else {
                    presenter.tenSecondsForwardClicked()
                }
                true
            }
            KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_ESCAPE -> {
                onBackPressed()
                true
            }
            else -> super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Back never finishes the activity from here. It closes the volume popup if it is open, shows
     * the exit confirmation while casting, skips the sound logo on its first run, and otherwise
     * toggles pause.
     */
    override fun onBackPressed() {
        if (this.volumePopupWindow.isShowing) {
            volumePopupWindow.dismiss()
        } else {
            if (isChromecastStreaming()) {
                backArrowPressed()
                return
            }
            if (!playingState.soundLogoShown) {
                playingState.soundLogoShown = true
                playWorkoutVideo()
                initializeMusicPlayer()
            } else {
                pausePressed()
            }
        }
    }

    /**
     * Replaces the player view with the cancel/continue overlay, hides the bottom buttons and
     * pauses.
     */
    private fun backArrowPressed() {
        val confirmLayout = findViewById<RelativeLayout>(R.id.confirm_layout)
        confirmLayout.visible()
        findViewById<PlayerView>(R.id.player_view).gone()
        hideBottomControlButtons()
        pauseVideoPlaying()
    }

    /**
     * Also stops the report loop; playWorkoutVideo starts it again.
     */
    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > 23) {
            releasePlayer()
        }
        this.handler.removeCallbacks(this.playbackReport)
    }

    /**
     * Called by the presenter when playback is over. Both paths send the workout metadata, finish
     * the activity and may then show the NPS speed screen. With shouldGoToStreak the streak screen
     * opens for this workout; otherwise the navigator goes to the target for the workout's parent
     * key, using an empty key when there is none.
     */
    override fun endPlayback(shouldGoToStreak: Boolean) {
        if (shouldGoToStreak) {
            val codeId = workout!!.id.toString()
            presenter.workoutMetaData(codeId, playingState)
            finish()
            workout?.run {
                startActivity(WorkoutStreakActivity.getIntent(this@NewWorkoutPlayerActivity, WorkoutState(
                        id,
                        title,
                        imageUrl,
                        duration.toLong())))
                showNPSPlaybackSpeed()
            }
        } else {
            val codeId = workout!!.id.toString()
            presenter.workoutMetaData(codeId, playingState)
            val parent = workout?.parent ?: ""
            navigator.goTo(this, getTarget(parent))
            finish()
            showNPSPlaybackSpeed()
        }
    }

    /**
     * Starts the chosen binge workout through the navigator, taking collection membership and
     * image URL from the current workout, then completes the current workout with navigateUp
     * false.
     */
    override fun launchBinge(binge: WorkoutForPlayer, metadata: Map<Int, WorkoutMeta>) {
        navigator.playWorkout(
                this,
                binge.id,
                binge.title,
                metadata,
                binge.videoUri,
                binge.videoMP4,
                binge.thumb,
                binge.duration,
                binge.bingeSpeech,
                binge.isBingeWorkout,
                binge.source,
                workout?.belongsToCollection,
                binge.recommendedSongs,
                binge.parent,
                imageUrl = workout?.imageUrl ?: "")
        val workoutKey = if (workout?.isBingeWorkout == true) "bingeWorkout" else "workout"
        presenter.workoutCompleted(playingState, false, workoutKey)
    }

    /**
     * Hands over only after the sound logo; a session that starts during the logo switches
     * nothing. It hides the local UI, releases music and loads the workout's MP4 URL as a buffered
     * movie on the cast player. It then pauses locally and re-arms the single seek, so the first
     * READY moves the remote to the local position. Load errors are logged.
     */
    override fun onCastSessionAvailable() {
        switchToFullScreen()
        if (playingState.soundLogoShown) {
            setCurrentPlayer(false)
            hideBottomControlButtons()
            releaseMusicPlayer()
            val videoUrl = workout?.videoMP4
            val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            movieMetadata.putString(MediaMetadata.KEY_TITLE, workout?.title.orEmpty())
            val mediaItem = MediaInfo.Builder(videoUrl.orEmpty())
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(MimeTypes.VIDEO_MP4)
                    .setMetadata(movieMetadata).build()

            val mediaItems = arrayOf(MediaQueueItem.Builder(mediaItem).build())
            try {
                castPlayer?.loadItem(mediaItems[0], 0)
                val castControlView = findViewById<PlayerControlView>(R.id.cast_control_view)
                castControlView.player?.addListener(eventRemoteListener)
                pauseVideoPlaying()
                remoteSeekedToLocalPosition = false
            } catch (ex: Exception) {
                Timber.i(ex.localizedMessage)
            }
        }
    }

    /**
     * setCurrentPlayer(true) runs first, so isChromecastStreaming is false from then on and
     * seekToPosition targets the local player at the cast player's last position; local playback
     * and music then resume.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCastSessionUnavailable() {
        setCurrentPlayer(true)
        castPlayer?.let {
            presenter.playerSeekToPosition(it.currentPosition)
        }
        displayBottomControlButtons()
        resumeVideoPlaying()
    }

    /**
     * Toggle: when the player wants to play it pauses and counts the pause; otherwise it resumes.
     * It does nothing when there is no local player.
     */
    private fun pausePressed() {
        currentPlayer?.let {
            if (it.playWhenReady) {
                pauseVideoPlaying()
                playingState.timesClickedPause++
            } else {
                resumeVideoPlaying()
            }
        }
    }

    /**
     * Clears the paused flag, plays, hides the controller and restarts music, building the song
     * player when none exists.
     */
    private fun resumeVideoPlaying() {
        playingState.isPaused = false
        currentPlayer?.playWhenReady = true
        val playerView = findViewById<PlayerView>(R.id.player_view)
        playerView.hideController()
        val songPlayer = songPlayer
        if (songPlayer != null) {
            songPlayer.playWhenReady = true
        } else {
            initializeMusicPlayer()
        }
    }

    private fun pauseVideoPlaying() {
        playingState.isPaused = true
        currentPlayer?.let {
            playingState.currentTime = it.currentPosition
            it.playWhenReady = false
        }
        songPlayer?.let {
            playingState.currentTime = it.currentPosition
            it.playWhenReady = false
        }
    }

    private fun skipClicked() {
        presenter.skipClicked(playingState)
    }

    /**
     * text is a string resource id; it is resolved with getString even when the button is hidden.
     */
    override fun updateSkipButton(isVisible: Boolean, text: Int) {
        findViewById<Button>(R.id.skip_button).visibility = if (isVisible) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.skip_button).text = getString(text)
    }

    override fun updatePlayingStateId(playbackId: Long) {
        this.playingState.playbackId = playbackId
    }

    override fun goToSalesPage() {
        navigator.showSalesScreen(this, NavigationTarget.Previous)
    }

    /**
     * How far the seek label slides, in pixels, read from the dimen resource.
     */
    private val playerSeekAnimationTranslationX by lazy {
        resources.getDimension(R.dimen.player_seek_animation_translation_x)
    }

    /**
     * Asks the presenter to seek to the local position plus 10,000 ms (42,000 gives 52,000) and
     * plays the forward animation; nothing happens without a local player.
     */
    override fun goForwardSeconds(seconds: Int) {
        currentPlayer?.let {
            presenter.playerSeekToPosition(it.currentPosition + 10 * 1000)
            forwardAnimation()
        }
    }

    /**
     * Same going back: 42,000 gives 32,000, and a position under ten seconds produces a negative
     * target, which is passed on as is.
     */
    override fun goBackwardSeconds(seconds: Int) {
        currentPlayer?.let {
            presenter.playerSeekToPosition(it.currentPosition - 10 * 1000)
            backwardAnimation()
        }
    }

    /**
     * Hides the resting label and shows player_ffwd_text10 at full opacity. It then builds the
     * animators: a slide right while the ffwd icon tilts to 30 degrees, then a fade-out of the
     * moving label while the resting label fades in and the icon turns back. The resting label's x
     * is captured so the moving label can be put back there afterwards.
     */
    private fun forwardAnimation() {
        val playerForwardTenTextOld = findViewById<TextView>(R.id.player_ffwd_text)
        playerForwardTenTextOld.alpha = 0f
        val playerForwardTenText = findViewById<TextView>(R.id.player_ffwd_text10)
        playerForwardTenText.visible()
        playerForwardTenText.alpha = 1f
        val initialTranslationX = findViewById<TextView>(R.id.player_ffwd_text).x
        val translationXTenText = findViewById<TextView>(R.id.player_ffwd_text10).translationXObjectAnimator(playerSeekAnimationTranslationX)
        val translationRotation = findViewById<View>(R.id.exo_ffwd).rotationObjectAnimator(30f)
        val slideOutTenText = findViewById<TextView>(R.id.player_ffwd_text10).fadeOutObjectAnimator()
        val slideInTxt = findViewById<TextView>(R.id.player_ffwd_text).fadeInObjectAnimator()
        val rotationBack = findViewById<View>(R.id.exo_ffwd).rotationObjectAnimator(0f)
        val animationView = findViewById<TextView>(R.id.player_ffwd_text10)
        playSeekAnimation(
                translationXTenText,
                translationRotation,
                slideOutTenText,
                slideInTxt,
                rotationBack,
                animationView,
                initialTranslationX)
    }

    /**
     * Mirror of forwardAnimation for the back labels: the label slides left by the same distance
     * and the rewind icon tilts to -30 degrees.
     */
    private fun backwardAnimation() {
        val playerBackTenTextOld = findViewById<TextView>(R.id.player_back_text)
        playerBackTenTextOld.alpha = 0f
        val playerBackTenText = findViewById<TextView>(R.id.player_back_text10)
        playerBackTenText.visible()
        playerBackTenText.alpha = 1f
        val initialTranslationX = findViewById<TextView>(R.id.player_back_text).x
        val translationXTenText = findViewById<TextView>(R.id.player_back_text10).translationXObjectAnimator(-playerSeekAnimationTranslationX)
        val translationRotation = findViewById<View>(R.id.exo_rew).rotationObjectAnimator(-30f)
        val slideOutTenText = findViewById<TextView>(R.id.player_back_text10).fadeOutObjectAnimator()
        val slideInTxt = findViewById<TextView>(R.id.player_back_text).fadeInObjectAnimator()
        val rotationBack = findViewById<View>(R.id.exo_rew).rotationObjectAnimator(0f)
        val animationView = findViewById<TextView>(R.id.player_back_text10)
        playSeekAnimation(
                translationXTenText,
                translationRotation,
                slideOutTenText,
                slideInTxt,
                rotationBack,
                animationView,
                initialTranslationX)
    }

    /**
     * The slide plays together with the rotation, and the fade-out, fade-in and rotation back play
     * together after the slide. On end or cancel, onAnimatorFinished returns the moving label to
     * the captured x, hides it and removes the set's listeners.
     */
    private fun playSeekAnimation(
            translationXTenText: ObjectAnimator,
            translationRotation: ObjectAnimator,
            slideOutTenText: ObjectAnimator,
            slideInTxt: ObjectAnimator,
            rotationBack: ObjectAnimator,
            animationView: View,
            initialTranslationX: Float,
    ) {

        AnimatorSet().apply {
            play(translationXTenText).with(translationRotation)
            play(translationXTenText).before(slideOutTenText)
            play(slideOutTenText).with(slideInTxt).with(rotationBack)
            addListener(onEnd = { onAnimatorFinished(animationView, initialTranslationX) })
            addListener(onCancel = { onAnimatorFinished(animationView, initialTranslationX) })
            start()
        }
    }

    /**
     * An extension on AnimatorSet, so removeAllListeners acts on the set that just finished.
     */
    internal fun AnimatorSet.onAnimatorFinished(animationView: View, initialTranslationX: Float) {
        animationView.x = initialTranslationX
        animationView.gone()
        removeAllListeners()
    }

    /**
     * Seek target for the presenter: it seeks whichever player is active and writes the position
     * into playingState at once, so the next scrub or seek-bar comparison uses it.
     */
    override fun seekToPosition(newPosition: Long) {
        if (!isChromecastStreaming()) {
            currentPlayer?.seekTo(newPosition)
        } else {
            castPlayer?.seekTo(newPosition)
        }
        playingState.currentTime = newPosition
    }

    override fun showErrorMessage(msg: String) {

    }

    companion object {
        /**
         * Loaded through the asset URI scheme from the app's bundled assets.
         */
        const val SOUND_LOGO_ASSET: String = "asset:///SoundLogoVideo.mp4"
        const val PLAYING_STATE: String = "PLAYING_STATE"
        const val MUSIC_SETTINGS_REQUEST_CODE = 2019
        const val SPEED_SETTINGS_REQUEST_CODE = 2020
        const val EXTRA_WORKOUT_STATE = "extra_workout_state"
        const val SELECTED_MUSIC: String = "SELECTED_MUSIC"
        const val IS_MUSIC_SELECTION: String = "IS_MUSIC_SELECTION"
        const val SELECTED_VOLUME: String = "SELECTED_VOLUME"
        const val SELECTED_RECOMMENDED_SONGS: String = "SELECTED_RECOMMENDED_SONGS"
        const val NPS_SPEED_FEATURE_WAS_SHOWN: String = "NPS_SPEED_FEATURE_WAS_SHOWN"
        /**
         * Value stored in currentBackgroundMusic to mean music is off; the other values there are
         * raw resource ids taken from songFiles.
         */
        const val NO_MUSIC_SHOULD_PLAY = -1

    }
}
