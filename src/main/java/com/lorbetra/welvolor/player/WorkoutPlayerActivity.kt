/*
 * onCreate reads the workout from the intent's bundle and restores the saved PlayingState or
 * starts a new one; onStart creates the server playback once and builds the player at the saved
 * position, and onStop stores that position and releases the player. While playing, a main-thread
 * runnable reposts itself every 1000 / speed ms to record watched seconds, move the seek bar and
 * report to the presenter. The presenter answers through the View methods, and the companion's
 * static handlers act on the activity passed in. PlayingState is the one record shared with the
 * presenter and kept in the saved instance state.
 */
package com.lorbetra.welvolor.player

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.BingeWorkoutData
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.newplayer.RemoteControlReceiver
import com.lorbetra.welvolor.newvideoplayer.models.PlayingState
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.ui.utils.switchToFullScreen
import com.lorbetra.welvolor.ui.workouts.music.PlaybackSpeedSettingsActivity
import com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday.WorkoutStreakFirstOfDayActivity
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayActivity
import com.lorbetra.welvolor.workout.WorkoutState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * The workout player that Navigator.playWorkout opens: plays the workout video (from the download
 * cache when it was downloaded, else streamed), reports the playing state to WorkoutPlayerPresenter
 * every second and carries out what the presenter asks for.
 */
class WorkoutPlayerActivity : AppCompatActivity(), WorkoutPlayerContract.View {

    /**
     * Filled by the inject call in onCreate, so none of these may be touched before it.
     */
    @Inject
    lateinit var presenter: WorkoutPlayerPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var tracingOfTimeTracker: TracingOfTimeTracker

    @Inject
    lateinit var downloadCache: SimpleCache

    @Inject
    lateinit var dataSourceFactory: DefaultHttpDataSource.Factory

    @Inject
    lateinit var downloadManager: DownloadManager

    @Inject
    lateinit var keyValueStorage: KeyValueStorage

    private lateinit var workout: WorkoutForPlayer
    private lateinit var playingState: PlayingState
    /**
     * Null from onStop until the next onStart builds a new one, hence the null-safe calls
     * throughout.
     */
    private var player: ExoPlayer? = null
    /**
     * Rate from the speed screen, 1f normal; it also sets the report interval, e.g. 2f gives 500
     * ms.
     */
    private var speed = 1f
    /** End of the last part in ms; a report at or past it completes the workout. */
    private var workoutEndMs = Long.MAX_VALUE

    /**
     * Main looper: the player is built on this thread and ExoPlayer must be used from the thread
     * that built it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One instance, so removeCallbacks in onStop cancels exactly the pending report.
     */
    private val playbackReport = Runnable { reportPlaybackState() }
    private val audioManager: AudioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private val remoteControlReceiver = RemoteControlReceiver(RenderCurrentSystemVolumeReference(this))

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // isFinishing keeps the end flow from starting for a screen that is already closing.
            if (playbackState == Player.STATE_ENDED && !isFinishing) {
                presenter.onEndedPlayback()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the video out of screenshots, screen recordings and the recent-apps
        // preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_workout_player)
        switchToFullScreen()
        // Must precede the first use of presenter and the other injected fields below.
        App.getAppComponent().inject(this)
        @Suppress("DEPRECATION")
        workout = intent.getBundleExtra("workoutBundle")!!.getParcelable("selected_workout")!!
        // Computed before PlayingState because a fresh state needs the total in whole seconds:
        // 1,799,600 ms gives 1799.6 and rounds to 1800.
        workoutEndMs = presenter.calculateTotalWorkoutTime(workout.videoParts)
        // A saved state wins after recreation, so position, playback id and sent-event flags carry
        // over.
        @Suppress("DEPRECATION")
        playingState = savedInstanceState?.getParcelable(PLAYING_STATE) ?: PlayingState(
            workout = workout,
            bingeWasShown = false,
            totalWorkoutTime = (workoutEndMs / 1000.0).roundToInt()
        )
        findViewById<TextView>(R.id.workout_title).text = workout.title
        // Attached first so calls back from the presenter find a view.
        presenter.attach(this)
        presenter.fetchBinges(workout)
        presenter.startedWorkoutViewEvent(workout.id.toString())
        attachPlayPauseListener()
        attachPrimaryButtonListeners()
        attachSecondaryButtonListeners()
        attachUiListeners()
        attachModalListeners()
        attachNavigationListeners()
        // Watches system volume changes; unregistered in onDestroy, the matching end of this call.
        registerReceiver(remoteControlReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
        renderCurrentSystemVolume()
    }

    override fun onStart() {
        super.onStart()
        // 0 means no playback created yet; updatePlayingStateId fills the id in, and since the
        // state survives recreation, a restart doesn't create another.
        if (playingState.playbackId == 0L) {
            presenter.createPlayback(playingState)
        }
        // The flag lives in PlayingState, so the started event goes out once per workout, not once
        // per onStart.
        if (!playingState.startedEventSent) {
            presenter.workoutStartedEvent(workout.id.toString(), contentKey())
            playingState.startedEventSent = true
        }
        initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        // Stop reporting first, then keep the position so initializePlayer resumes from it.
        handler.removeCallbacks(playbackReport)
        player?.let { playingState.currentTime = it.currentPosition }
        player?.release()
        player = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(PLAYING_STATE, playingState)
    }

    override fun onDestroy() {
        unregisterReceiver(remoteControlReceiver)
        presenter.detach()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the speed screen with data counts; the extra falls back to
        // the current speed.
        if (requestCode == SPEED_SETTINGS_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            speed = data.getFloatExtra(PlaybackSpeedSettingsActivity.SPEED_VALUE, speed)
            // While stopped the player is null; the new speed is then applied when
            // initializePlayer builds one.
            player?.playbackParameters = PlaybackParameters(speed)
        }
    }

    /**
     * Back pauses and shows the confirmation layout instead of closing the screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showConfirmLayout()
    }

    private fun initializePlayer() {
        // A downloaded workout is read from the download cache; anything missing there is fetched
        // through the injected HTTP factory.
        val cacheFactory = CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
        // A download keyed by the workout id decides the source; its request's MediaItem carries
        // the URI and cache key the cache factory finds in downloadCache.
        val downloaded = downloadManager.downloadIndex.getDownload(workout.id.toString()) != null
        val mediaItem = if (downloaded) {
            downloadManager.downloadIndex.getDownload(workout.id.toString())!!.request.toMediaItem()
        } else {
            // Not downloaded: the presenter picks the stream URL for this state.
            MediaItem.fromUri(Uri.parse(presenter.getVideoUrl(playingState)))
        }
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheFactory))
            .build().also {
                findViewById<PlayerView>(R.id.player_view).player = it
                it.addListener(playerListener)
                // Starts at the saved position in ms.
                it.setMediaItem(mediaItem, playingState.currentTime)
                it.playbackParameters = PlaybackParameters(speed)
                // Keeps a pause made before onStop across the rebuild.
                it.playWhenReady = !playingState.isPaused
                it.prepare()
            }
        // Kicks off the report loop at once; it then reposts itself.
        handler.post(playbackReport)
    }

    private fun reportPlaybackState() {
        player?.let {
            playingState.currentTime = it.currentPosition
            // Position rounded to whole seconds: 12,400 ms is second 12, 12,500 ms is second 13.
            val second = (it.currentPosition / 1000.0).roundToInt()
            // The check keeps each watched second recorded once.
            if (!playingState.secondsWatched.contains(second)) {
                playingState.secondsWatched.add(second)
            }
            // Duration is unknown (negative) until the media is prepared, so the bar waits; at
            // 30,000 of 120,000 ms it gets 25.
            if (it.duration > 0) {
                findViewById<SeekBar>(R.id.video_progress).progress = (it.currentPosition * 100 / it.duration).toInt()
            }
            presenter.reportPlayingState(playingState, contentKey(), workoutEndMs)
        }
        // Reposted even while player is null, and stopped only by onStop; at speed 1.5 the delay
        // is 1000 / 1.5 = 666.67, cut to 666 ms.
        handler.postDelayed(playbackReport, (1000 / speed).toLong())
    }

    private fun contentKey() = if (workout.isBingeWorkout) "bingeWorkout" else "workout"

    private fun showConfirmLayout() {
        // Paused while the confirmation shows; hiding it resumes playback.
        player?.pause()
        findViewById<View>(R.id.confirm_layout).visibility = View.VISIBLE
    }

    private fun hideConfirmLayout() {
        findViewById<View>(R.id.confirm_layout).visibility = View.GONE
        player?.play()
    }

    /**
     * Shows the system media volume next to the volume button.
     */
    fun renderCurrentSystemVolume() {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Percent of the maximum: 7 of 15 gives 700 / 15 = 46; coerceAtLeast(1) keeps a zero
        // maximum from dividing by zero.
        val level = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max.coerceAtLeast(1)
        findViewById<TextView>(R.id.exo_volume_container).text = getString(R.string.workout_player_volume, level)
    }

    private fun attachPlayPauseListener() {
        findViewById<View>(R.id.exo_play_pause).setOnClickListener(WorkoutPlayerActionClickListener(this, 0))
    }

    private fun attachPrimaryButtonListeners() {
        findViewById<View>(R.id.exo_ffwd).setOnClickListener(WorkoutPlayerActionClickListener(this, 1))
        findViewById<View>(R.id.exo_rew).setOnClickListener(WorkoutPlayerQuaternaryClickListener(this, 2))
        findViewById<Button>(R.id.skip_button).setOnClickListener(WorkoutPlayerPrimaryClickListener(this, 1))
    }

    private fun attachSecondaryButtonListeners() {
        findViewById<View>(R.id.exo_speed_container).setOnClickListener(WorkoutPlayerQuaternaryClickListener(this, 1))
        findViewById<View>(R.id.exo_volume_container).setOnClickListener(WorkoutPlayerTertiaryClickListener(this, 2))
        findViewById<View>(R.id.exo_music_container).setOnClickListener(WorkoutPlayerSecondaryClickListener(this, 1))
    }

    private fun attachUiListeners() {
        findViewById<TextView>(R.id.workout_title).setOnClickListener(WorkoutPlayerPrimaryClickListener(this, 0))
        findViewById<View>(R.id.player_view).setOnClickListener(WorkoutPlayerTertiaryClickListener(this, 0))
        findViewById<View>(R.id.confirm_layout).setOnClickListener(WorkoutPlayerQuaternaryClickListener(this, 0))
        findViewById<View>(R.id.media_route_button).setOnClickListener(WorkoutPlayerSecondaryClickListener(this, 0))
    }

    private fun attachModalListeners() {
        findViewById<Button>(R.id.workout_cancel).setOnClickListener(WorkoutPlayerMenuClickListener(this, 1))
        findViewById<Button>(R.id.workout_continue).setOnClickListener(WorkoutPlayerNavClickListener(this, 1))
        findViewById<View>(R.id.workout_finish).setOnClickListener(WorkoutPlayerMenuClickListener(this, 0))
    }

    private fun attachNavigationListeners() {
        findViewById<ImageView>(R.id.back_arrow).setOnClickListener(WorkoutPlayerNavClickListener(this, 0))
        findViewById<View>(R.id.skip_to_workout).setOnClickListener(WorkoutPlayerTertiaryClickListener(this, 1))
    }

    override fun seekToPosition(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    override fun endPlayback(success: Boolean) {
        // Success goes to the presenter's end-of-playback flow; otherwise metadata is sent and the
        // screen leaves for the parent's target, with getTarget given an empty string when parent
        // is null.
        if (success) return presenter.onEndedPlayback()
        presenter.workoutMetaData(workout.id.toString(), playingState)
        finish()
        navigator.goTo(this, getTarget(workout.parent ?: ""))
    }

    /** Reports the playback (workoutCompleted does so once) and its metadata, then leaves for [next]. */
    private fun endInto(next: Intent) {
        presenter.workoutCompleted(playingState, false, contentKey())
        presenter.workoutMetaData(workout.id.toString(), playingState)
        finish()
        startActivity(next)
    }

    override fun goToSalesPage() {
        navigator.showSalesScreen(this, NavigationTarget.Previous)
    }

    override fun launchBinge(first: WorkoutForPlayer, second: WorkoutForPlayer, popularWithMeta: Map<Int, WorkoutMeta>) {
        // The current workout is reported done before the second one opens, carrying the binge
        // data with this workout added.
        presenter.workoutCompleted(playingState, false, contentKey())
        navigator.playWorkout(
            activity = this,
            workoutId = second.id,
            title = second.title,
            metas = popularWithMeta,
            videoUri = second.videoUri,
            videoMP4 = second.videoMP4,
            thumb = second.thumb,
            duration = second.duration,
            bingeSpeech = second.bingeSpeech,
            isBingeWorkout = second.isBingeWorkout,
            source = second.source,
            belongsToCollection = second.belongsToCollection,
            recommendedSongs = second.recommendedSongs,
            parent = second.parent,
            imageUrl = second.imageUrl,
            bingeData = bingeWithThisWorkout()
        )
        finish()
    }

    override fun updatePlayingStateId(playingStateId: Long) {
        // Also marks the playback as created, so onStart won't ask for a new one.
        playingState.playbackId = playingStateId
    }

    /**
     * The presenter hands the skip button's text as a string resource id.
     */
    override fun updateSkipButton(show: Boolean, skipToSeconds: Int) {
        findViewById<Button>(R.id.skip_button).apply {
            visibility = if (show) View.VISIBLE else View.GONE
            if (show) setText(skipToSeconds)
        }
    }

    override fun goToCompletedFirstOfDay() = endInto(WorkoutStreakFirstOfDayActivity.getIntent(this,
        WorkoutState(workout.id, workout.title, workout.imageUrl, workout.duration.toLong())))

    /** The screen counts this workout onto those played before it in a row (the binge data Navigator.playWorkout hands on). */
    override fun goToCompletedOtherOfDay() {
        endInto(Intent(this, WorkoutStreakOtherOfDayActivity::class.java)
            .putExtra(WorkoutStreakOtherOfDayActivity.WORKOUT_ID, workout.id)
            .putExtra(WorkoutStreakOtherOfDayActivity.WORKOUT_STREAK_OTHER_INTENT_KEY, bingeWithThisWorkout()))
    }

    /** The workouts played in a row up to this one, with this one added: a binge hands it on to the next. */
    private fun bingeWithThisWorkout(): BingeWorkoutData {
        @Suppress("DEPRECATION")
        val previous = intent.getParcelableExtra<BingeWorkoutData>("PREVIOUS_BINGE_DATA") ?: BingeWorkoutData.default()
        // E.g. a previous count of 2 with durations 1200, plus this workout's 600, gives count 3
        // and 1800; without the extra it builds on BingeWorkoutData.default().
        return BingeWorkoutData(previous.countWorkout + 1, previous.summaryDurations + workout.duration)
    }

    override fun goForwardSeconds(seconds: Int) {
        // At 42,000 ms, 10 seconds forward seeks to 52,000; the press is counted whether or not a
        // player exists.
        player?.let { it.seekTo(it.currentPosition + seconds * 1000L) }
        playingState.timesClickedForward++
    }

    override fun goBackwardSeconds(seconds: Int) {
        // Clamped at 0: from 4,000 ms, 10 seconds back lands on 0, not -6,000.
        player?.let { it.seekTo((it.currentPosition - seconds * 1000L).coerceAtLeast(0)) }
        playingState.timesClickedBack++
    }

    override fun resumePlaybackAfterBinge() {
        player?.play()
    }

    companion object {
        private const val PLAYING_STATE = "playing_state"
        /**
         * Matched in onActivityResult to pick out the speed screen's answer.
         */
        private const val SPEED_SETTINGS_REQUEST_CODE = 3001

        @JvmStatic
        fun onPlayPauseClicked(activity: WorkoutPlayerActivity, view: View) {
            activity.player?.let {
                // Only pauses are counted; isPaused then follows playWhenReady, so a rebuilt
                // player keeps the choice.
                if (it.isPlaying) {
                    it.pause()
                    activity.playingState.timesClickedPause++
                } else {
                    it.play()
                }
                activity.playingState.isPaused = !it.playWhenReady
            }
        }

        @JvmStatic
        fun onForwardClicked(activity: WorkoutPlayerActivity, view: View) = activity.presenter.tenSecondsForwardClicked()

        @JvmStatic
        fun onRewindClicked(activity: WorkoutPlayerActivity, view: View) = activity.presenter.tenSecondsBackClicked()

        @JvmStatic
        fun onSkipClicked(activity: WorkoutPlayerActivity, view: View) {
            activity.presenter.skipClicked(activity.playingState)
        }

        @JvmStatic
        fun onSpeedClicked(activity: WorkoutPlayerActivity, view: View) {
            activity.presenter.speedClickEvent()
            // Sends the current speed; the chosen one returns under SPEED_VALUE.
            activity.startActivityForResult(
                Intent(activity, PlaybackSpeedSettingsActivity::class.java).putExtra("current_speed_value", activity.speed),
                SPEED_SETTINGS_REQUEST_CODE
            )
        }

        @JvmStatic
        fun onVolumeClicked(activity: WorkoutPlayerActivity, view: View) {
            // ADJUST_SAME leaves the level alone and FLAG_SHOW_UI only brings up the system volume
            // panel.
            activity.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI)
            activity.renderCurrentSystemVolume()
        }

        @JvmStatic
        fun onMusicClicked(activity: WorkoutPlayerActivity, view: View) {
            activity.presenter.musicClickEvent(activity.workout.id.toString())
        }

        @JvmStatic
        fun onTitleClicked(activity: WorkoutPlayerActivity, view: View) = activity.showConfirmLayout()

        @JvmStatic
        fun onPlayerViewClicked(activity: WorkoutPlayerActivity, view: View) {
            // The view must be the PlayerView itself; any other view throws ClassCastException
            // here.
            val playerView = view as PlayerView
            if (playerView.isControllerVisible) playerView.hideController() else playerView.showController()
        }

        @JvmStatic
        fun onConfirmLayoutClicked(activity: WorkoutPlayerActivity, view: View) = activity.hideConfirmLayout()

        @JvmStatic
        fun onCastClicked(activity: WorkoutPlayerActivity, view: View) =
            activity.presenter.workoutBroadcastEvent(activity.workout.id.toString())

        @JvmStatic
        fun onCancelClicked(activity: WorkoutPlayerActivity, view: View) {
            activity.presenter.workoutCancelledEvent(activity.workout.id.toString())
            // The position is stored before the report; 0 when the player was already released.
            activity.playingState.currentTime = activity.player?.currentPosition ?: 0
            activity.presenter.workoutCompleted(activity.playingState, true, activity.contentKey())
        }

        @JvmStatic
        fun onContinueClicked(activity: WorkoutPlayerActivity, view: View) = activity.hideConfirmLayout()

        @JvmStatic
        fun onFinishClicked(activity: WorkoutPlayerActivity, view: View) {
            // Same report as cancel, without the cancelled event.
            activity.playingState.currentTime = activity.player?.currentPosition ?: 0
            activity.presenter.workoutCompleted(activity.playingState, true, activity.contentKey())
        }

        @JvmStatic
        fun onBackArrowClicked(activity: WorkoutPlayerActivity, view: View) = activity.showConfirmLayout()

        /**
         * The presenter decides where to seek from the current state.
         */
        @JvmStatic
        fun onSkipToWorkoutClicked(activity: WorkoutPlayerActivity, view: View) =
            activity.presenter.seekToWorkout(activity.playingState)
    }
}
