/*
 * Drives the workout video player screen. It tracks playback position against the workout's timed
 * parts, decides when a workout counts as started or completed, and reports that progress to the
 * backend, challenges, Google Fit and analytics. The view attaches and detaches, and every call
 * into it goes through a nullable reference, so calls made while detached do nothing. Network work
 * runs in coroutines on the IO dispatcher and switches to the main dispatcher before touching the
 * view. The view is expected to call reportPlayingState repeatedly during playback; that path
 * fires the one-time started event and, once the end time is reached, the single completion
 * report.
 */
package com.lorbetra.welvolor.player

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Language
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.newvideoplayer.models.PlayingState
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutPart
import com.lorbetra.welvolor.newvideoplayer.models.toWorkoutPart
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.playback.net.PlaybacksRepository
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck
import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingInitialiseModel
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailRepository
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailApiResponse
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailRepository

import timber.log.Timber

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own CoroutineScope, so every bare launch below runs under this presenter's job on
 * Dispatchers.IO.
 */
class WorkoutPlayerPresenter @Inject constructor(
    private val sendEvent: SendEvent,
    private val repository: PlaybacksRepository,
    private val sendAppActionUseCase: SendAppActionUseCase,
    private val workoutDetailRepository: WorkoutDetailRepository,
    private val challengeDetailRepository: ChallengeDetailRepository,
    private val googleFitManager: GoogleFitManager,
    private val newProfileToolTipCheck: NewProfileToolTipCheck,
    private val storage: KeyValueStorage,
    private val userManager: UserManager,
    private val payWall: PayWall,
    private val workoutDetailDataManager: WorkoutDetailDataManager
) : WorkoutPlayerContract.Presenter, CoroutineScope {

    /**
     * Holds the two follow-up workouts loaded by fetchBinges, each paired with its raw metadata
     * map. It stays null until a load succeeds with exactly two entries.
     */
    var bingedWorkouts:  Array<Pair<WorkoutForPlayer, Map<Int, WorkoutMeta>>>? = null

    /**
     * Guards workoutStartedEvent so the started analytics fire at most once per presenter
     * instance.
     */
    private var isStarted = false
    /**
     * Nullable between detach and the next attach; all view calls use safe calls for that reason.
     */
    private var view: WorkoutPlayerContract.View? = null

    private val job: CompletableJob = Job()
    /**
     * IO is the default dispatcher for launches here, which is why view updates inside coroutines
     * are wrapped in withContext(Dispatchers.Main).
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    /**
     * Starts true so the first workoutCompleted call passes its getAndSet check. The flag is never
     * set back to true here, so later calls on this instance skip the completion work.
     */
    private var endPlaybackFlag = AtomicBoolean(true).apply {
        set(true)
    }

    override fun attach(view: WorkoutPlayerContract.View) {
        this.view = view
    }

    override fun detach() {
        this.view = null
    }

    /**
     * Registers a playback on the backend for the current workout. On success it hands the
     * returned playbackId to the view, and that id is later used by updatePlaybackProgress.
     */
    override fun createPlayback(playingState: PlayingState) {
        launch {
            val result = repository.createPlayback(playingState.workout.id, playingState.workout.source, playingState.workout.belongsToCollection, "V2::Workout")
            if (result is Success) {
                val data = result.data
                Timber.d("playback creation succesfull! id: ${data.playbackId}")
                // The view must be updated on the main thread, but this coroutine runs on IO.
                withContext(Dispatchers.Main) {
                    view?.updatePlayingStateId(data.playbackId)
                }
            }
            if (result is Failure) {
                result.error?.let { Timber.d(it) }
            }
        }
    }

    /**
     * Builds a player model for a binge workout from its detail response. Its video parts come
     * from the metadata values, ordered by end time, so lookups by time see them in playback
     * order. The collection, source and parent are copied from the workout being watched, so
     * challenge and progress reporting for the binge follows the same origin.
     */
    private fun convertToUiModel(response: WorkoutDetailApiResponse, currentWorkout: WorkoutForPlayer):
        WorkoutForPlayer {
        return WorkoutForPlayer(
            title = response.title,
            id = response.id,
            videoUri = response.video.playlistUrl,
            videoMP4 = response.video.highQualityMp4Url,
            thumb = response.image.thumb,
            imageUrl = response.image.portrait,
            duration = response.duration,
            isBingeWorkout = true,
            bingeSpeech = response.bingeSpeech,
            recommendedSongs = response.recommendedSongs,
            videoParts = response.metadata.values.map { it.toWorkoutPart() }.sortedBy { it.endTime },
            belongsToCollection = currentWorkout.belongsToCollection,
            source = currentWorkout.source,
            parent = currentWorkout.parent,
            parentId = currentWorkout.parentId,
            freeWorkout = response.isFreeWorkout
        )
    }

    /**
     * Loads the follow-up workouts for the given workout in the background and stores them in
     * bingedWorkouts. Any result that is not exactly two entries is logged and leaves the field
     * unchanged.
     */
    override fun fetchBinges(workout: WorkoutForPlayer) {
        // binges are not fetched for workouts opened from a challenge or the today tab
        if (workout.parent == NavigationTarget.ChallengeDetail.key ||
            workout.parent == NavigationTarget.TodayTab.key) return
        launch {
            val binges = workoutDetailRepository.loadBingesFor(workout.id)
            if (binges is Success) {
                val data = binges.data
                // The result is stored as a fixed pair, so only a response of exactly two items is
                // accepted.
                if (data.size == 2) {
                    val binge1 = convertToUiModel(data[0], workout)
                    val meta1 = data[0].metadata
                    val binge2 = convertToUiModel(data[1], workout)
                    val meta2 = data[1].metadata
                    bingedWorkouts = arrayOf(
                        Pair(binge1, meta1),
                        Pair(binge2, meta2)
                    )
                } else {
                    Timber.e("Binges array is wrong sized.")
                }
            }
            if (binges is Failure) {
                binges.error?.let { Timber.e(it) }
            }
        }
    }

    override fun getVideoUrl(playingState: PlayingState) = playingState.workout.videoUri

    /**
     * A binge is launched when the workout is free or when payWall.isOpen() returns true;
     * otherwise the view shows the sales page.
     */
    fun onBingeSelected(currentWorkout: WorkoutForPlayer, bingeWorkout: WorkoutForPlayer, meta: Map<Int, WorkoutMeta>) {
        if (bingeWorkout.freeWorkout || payWall.isOpen()) {
            view?.launchBinge(currentWorkout, bingeWorkout, meta)
        } else {
            // open paywall
            view?.goToSalesPage()
        }
    }

    /**
     * Called on each playback update. It updates the skip button for the current part, triggers
     * completion once the position reaches endTime, and fires the started event in a narrow
     * progress window.
     */
    override fun reportPlayingState(playingState: PlayingState, contentType: String, endTime: Long) {
        // Progress is the number of seconds watched divided by the total workout time, capped at
        // 1.0.
        val progress = calculatePercentage(playingState.totalWorkoutTime, playingState.secondsWatched.size)
        // Parts are treated as half-open ranges: a part covers its start time but not its end
        // time, so at a boundary the later part wins.
        val currentPart = playingState.workout.videoParts.find { it.startTime <= playingState.currentTime && it.endTime > playingState.currentTime }
        val title = currentPart?.title
        if (title != null) {
            // Titles are matched exactly and case-sensitively here, unlike the case-insensitive
            // lookups in calculateTotalWorkoutTime and skipClicked. A title with other casing
            // leaves the button as it was.
            when (title) {
                "Intro" -> view?.updateSkipButton(true, R.string.player_skip_intro)
                "Warmup" -> view?.updateSkipButton(true, R.string.player_skip_warmup)
                "Workout" -> view?.updateSkipButton(false, R.string.a_skip_workout)
                "Cooldown" -> view?.updateSkipButton(true, R.string.a_skip_cooldown)
                "Savasana" -> view?.updateSkipButton(true, R.string.a_skip_savasana)
            }
        }
        if (playingState.currentTime >= endTime) {
            // This can be called on every update after the end time, but workoutCompleted does its
            // work only once because of endPlaybackFlag.
            workoutCompleted(playingState, contentType = contentType)
        }
        // The started event fires only while progress is between 0.05 and 0.06. With a 1200-second
        // total that means 60 to 72 seconds watched, and isStarted stops it from repeating inside
        // that window.
        if (progress in STARTED_PERCENTAGE..0.06) {
            workoutStartedEvent(playingState.workout.id.toString(), contentType)
        }
    }

    override fun playerSeekToPosition(position: Long) {
        view?.seekToPosition(position)
    }

    /**
     * Chooses the completion screen from the stored "do_trained_today" flag: the first-of-day
     * screen when it is false or absent, the other screen when it is true.
     */
    override fun onEndedPlayback() {
        val doneOne = storage.getBoolean("do_trained_today", false)
        if (doneOne) {
            view?.goToCompletedOtherOfDay()
        } else if (!doneOne) {
            view?.goToCompletedFirstOfDay()
        }
    }

    /**
     * Finds where the counted workout time ends, in this order of preference: the end of the
     * Workout part, then the start of Cooldown, then the start of Savasana, then the end of the
     * last part. Titles are matched ignoring case. For example, with parts Intro 0–60, Workout
     * 300–1500 and Cooldown 1500–1700, it returns 1500.
     */
    override fun calculateTotalWorkoutTime(parts: List<WorkoutPart>): Long {
        val workout = parts.find { it.title.equals("Workout", true) }
        if (workout != null) return workout.endTime
        val cooldown = parts.find { it.title.equals("cooldown", true) }
        if (cooldown != null) return cooldown.startTime
        val savasana = parts.find { it.title.equals("savasana", true) }
        if (savasana != null) return savasana.startTime

        // fallback - just return last bit if we couldn't find Savasana
        return parts[parts.size - 1].endTime
    }

    /**
     * Sends the legacy intro-skip event and the matching Snowplow click event.
     */
    override fun skipIntroEvent(videoID: String) {
        val properties = sendEvent.createPropertiesMap("user_engagement", "workoutPlayer2",
            null, "workout", videoID)
        sendEvent.send("workout_intro_skip", properties)
        val properties2 = sendEvent.createSNPLPropertiesMap("click", "videoPlayer",
            "workout", videoID, "skip_intro_button", "button", clickType = "click")
        sendEvent.sendSnowplowEvent(properties2)
    }

    /**
     * Sends the legacy screen-view event, then a Snowplow view event keyed by the same video id.
     */
    override fun startedWorkoutViewEvent(videoID: String) {
        val properties = sendEvent.createPropertiesMap("screen_view", "workoutPlayer2",
            null, "workout", videoID)
        sendEvent.send("workoutPlayer", properties)
        // snowplow
        val snowPlowProperties = mutableMapOf(
            "screenName" to "videoPlayer",
            "screenContentType" to "workout",
            "screenContentId" to videoID
        )
        snowPlowProperties["eventType"] = "view"
        sendEvent.sendSnowplowEvent(snowPlowProperties)
    }

    /**
     * Sends a legacy event only, with a "chromecast" element name and an added elementType of
     * "button".
     */
    override fun workoutBroadcastEvent(videoID: String) {
        val properties = sendEvent.createPropertiesMap("user_engagement", "workoutPlayer2",
            "chromecast", "workout", videoID).toMutableMap().also {
            it["elementType"] = "button"
        }
        sendEvent.send("workout_broadcast", properties)
    }

    /**
     * Sends the legacy cancel event, plus a Snowplow navigation click on the close button. The
     * status is "started" because the workout is left before completing.
     */
    override fun workoutCancelledEvent(videoID: String) {
        val properties = sendEvent.createPropertiesMap("user_engagement", "workoutPlayer2",
            null, "workout", videoID).toMutableMap()
        sendEvent.send("workout_cancelled", properties)
        // snowplow
        val snowPlowProperties = mutableMapOf(
            "screenName" to "videoPlayer",
            "screenContentType" to "workout",
            "screenContentId" to videoID,
            "elementName" to "close_button",
            "elementType" to "button"
        )
        snowPlowProperties["eventType"] = "click"
        snowPlowProperties["clickType"] = "navigationClick"
        snowPlowProperties["status"] = "started"
        sendEvent.sendSnowplowEvent(snowPlowProperties)
    }

    /**
     * Sends completion analytics. The Snowplow contentType comes from the caller, while the legacy
     * event always uses "workout".
     */
    override fun workoutCompletedEvent(videoID: String, contentType: String) {
        val properties = sendEvent.createPropertiesMap("user_engagement", "workoutPlayer2",
            null, "workout", videoID)
        sendEvent.send("workout_completed", properties)
        // snowplow
        val snowPlowProperties = mutableMapOf(
            "screenName" to "videoPlayer",
            "screenContentType" to contentType,
            "screenContentId" to videoID
        )
        snowPlowProperties["eventType"] = "video"
        snowPlowProperties["status"] = "completed"
        sendEvent.sendSnowplowEvent(snowPlowProperties)
    }

    /**
     * Sends per-session playback counters, such as seeks, clicks and seconds watched or streamed,
     * first as a legacy event. The same map is then changed for Snowplow.
     */
    override fun workoutMetaData(workoutID: String, playingState: PlayingState) {
        val properties = sendEvent.createWorkoutMetaPropertiesMap("user_engagement", "workoutPlayer2", "workout",
            playingState.timesSeekedForward.toString(),
            playingState.timesSeekedBackward.toString(),
            playingState.timesClickedForward.toString(),
            playingState.timesClickedBack.toString(),
            playingState.timesClickedPause.toString(),
            playingState.secondsWatched.size.toString(),
            playingState.secondsStreamed.size.toString(),
            workoutID).toMutableMap()
        sendEvent.send("workout_metadata", properties)
        // snowplow
        properties.remove("eventType")
        properties.remove("contentID")
        properties.remove("contentType")
        properties.remove("screenName")
        properties["screenName"] = "videoPlayer"
        properties["eventType"] = "video_metadata"
        properties["screenContentId"] = workoutID
        properties["screenContentType"] = "workout"
        sendEvent.sendSnowplowEvent(properties)
    }

    override fun workoutMusicSelectEvent(
        position: Int,
        maxPosition: Int,
        name: String,
        videoID: String
    ) {
        val properties = sendEvent.createBGMusicPropertiesMap("user_engagement", "workoutMenuMusic",
            null, position.toString(), maxPosition.toString(), name, "music")
        sendEvent.send("workout_music_select", properties)
    }

    /**
     * Sends a Snowplow music click. The position argument is sent as initialIndex and maxPosition
     * as selectedIndex. When volume is exactly -1.0 the volume link fields are left out.
     */
    override fun workoutMusicSelectSNPL(position: Int, maxPosition: Int, name: String, volume: Float, videoID: String) {
        // snowplow
        val properties2 = if (volume == -1.0f) {
            sendEvent.createSNPLPropertiesMap("click", "videoMusicMenu",
                "workout", videoID, name, "music",
                clickType = "click") + ("initialIndex" to position.toString()) + ("selectedIndex" to maxPosition.toString())
        } else {
            sendEvent.createSNPLPropertiesMap("click", "videoMusicMenu",
                "workout", videoID, name, "music",
                clickType = "click") + ("initialIndex" to position.toString()) + ("selectedIndex" to maxPosition.toString()) +
                ("linkTargetValue" to volume.toString()) + ("linkTarget" to "music_volume")
        }
        sendEvent.sendSnowplowEvent(properties2)
    }

    /**
     * Fires once per presenter instance: isStarted is set after the legacy send, so later calls,
     * including repeats from reportPlayingState, do nothing.
     */
    override fun workoutStartedEvent(videoID: String, contentType: String) {
        if (!isStarted) {
            val properties = sendEvent.createPropertiesMap("user_engagement", "workoutPlayer2",
                null, "workout", videoID)
            sendEvent.send("workout_started", properties)
            isStarted = true
            // snowplow
            val snowPlowProperties = mutableMapOf(
                "screenName" to "videoPlayer",
                "screenContentType" to contentType,
                "screenContentId" to videoID
            )
            snowPlowProperties["eventType"] = "video"
            snowPlowProperties["status"] = "started"
            sendEvent.sendSnowplowEvent(snowPlowProperties)
        }
    }

    // try to calculate kCals for this set of frames
    // for now just premise all workouts are 1/2hr on average
    private fun calculateCalories(seconds: Int): Float {
        // average will be somewhere around 200, use that
        // we've got a frame each second so total time in mins is frames/60
        // assume it grows linearly towards 200kCal over 30 mins
        return Math.ceil((seconds / 60.0) * 6.67).toFloat()
    }

    // returns a fraction in 0..1
    private fun calculatePercentage(total: Int, watched: Int): Double {
        return if (watched > total) 1.0
        else watched.toDouble() / total
    }

    /**
     * Runs the end-of-playback reporting once. It computes progress, pushes it to the backend,
     * challenges and Google Fit, refreshes the today tab, and sends the completed event when
     * progress is at least 0.8.
     */
    override fun workoutCompleted(
        playingState: PlayingState,
        notifyView: Boolean,
        contentType: String
    ) {
        // the end of a playback is only reported once
        if (endPlaybackFlag.getAndSet(false)) {
            // need to calculate what % total workout time was seen for various reasons
            val progress = calculatePercentage(playingState.totalWorkoutTime, playingState.secondsWatched.size)
            updatePlaybackProgress(playingState, progress) // sends progress to backend
            updateChallengesProgress(playingState, progress) // sends progress for today tab challenges or challenge detail
            updateGoogleFitProgress(progress, playingState) // sends completion to google fit
            refreshTodayTab() // tab refresh
            val completed = progress >= SUCCESSFUL_COMPLETION_PERCENTAGE
            if (completed) {
                workoutCompletedEvent(playingState.workout.id.toString(), contentType)
            }
            newProfileToolTipCheck.setWorkoutCompleted() // update the value in storage
            if (notifyView) {
                // The view is told whether the 0.8 threshold was reached; when notifyView is false
                // only the reporting side effects happen.
                view?.endPlayback(completed)
            }
        }
    }

    /**
     * Dispatches the refresh action on this presenter's IO scope.
     */
    private fun refreshTodayTab() {
        launch {
            sendAppActionUseCase.invoke(AppActions.RefreshTodayTab)
        }
    }

    // tell backend we progressed workout to x%
    private fun updatePlaybackProgress(playingState: PlayingState, progress: Double) {
        // Launched in GlobalScope, so it is not tied to this presenter's job. The completed flag
        // sent here uses the same 0.8 threshold as the completed event.
        GlobalScope.launch {
            repository.updatePlayback(
                    playingState.workout.id, playingState.playbackId, progress >= SUCCESSFUL_COMPLETION_PERCENTAGE, progress
            )
        }
    }

    /**
     * Posts challenge progress only for workouts opened from a challenge detail or the today tab,
     * only when progress reaches 0.8, and only when a challenge day is set. The day sent is
     * challengeDay + 1, so day 3 posts 4.
     */
    private fun updateChallengesProgress(playingState: PlayingState, progress: Double) {
        GlobalScope.launch {
            if ((playingState.workout.parent == NavigationTarget.ChallengeDetail.key ||
                        playingState.workout.parent == NavigationTarget.TodayTab.key) &&
                progress >= SUCCESSFUL_COMPLETION_PERCENTAGE)
            {
                if (playingState.workout.challengeDay != null) {
                    // Both branches post the same day. They differ only in the id:
                    // belongsToCollection in one case and parentId in the other, with a missing id
                    // falling back to 0.
                    if (playingState.workout.parentId != 111L) {
                        challengeDetailRepository.postChallengeUpdate(playingState.workout.belongsToCollection?.toInt() ?: 0,
                            (playingState.workout.challengeDay ?: 0) + 1)
                    } else {
                        // parent 111 is updated under its own id instead of the collection
                        challengeDetailRepository.postChallengeUpdate(playingState.workout.parentId?.toInt() ?: 0,
                            (playingState.workout.challengeDay ?: 0) + 1)
                    }
                }
            }
        }
    }

    // google fit needs to know when we're done/taken far enough progress through workout
    private fun updateGoogleFitProgress(progress: Double, playingState: PlayingState) {
        // Requires a connected Google Fit and at least 5% progress. The duration is seconds
        // watched times 1000; for example, 600 seconds posts 600000 ms and 67 calories (10 minutes
        // times 6.67, rounded up).
        if (googleFitManager.isConnected() && (progress >= STARTED_PERCENTAGE)) {
            googleFitManager.postWorkout(
                playingState.workout.id.toString(),
                playingState.workout.title,
                playingState.secondsWatched.size * 1000L, // convert to ms
                calculateCalories(playingState.secondsWatched.size),
                playingState.workout.title
            )
        }
    }

    /**
     * Seeks past the part being played, using the same half-open time lookup as
     * reportPlayingState. Intro goes to Warmup, else to Workout, else to the intro's own end.
     * Warmup goes to Workout. Cooldown goes to Savasana, else to its own end. Savasana goes to its
     * own end.
     */
    fun skipClicked(playingState: PlayingState) {
        val player = view
        val parts = playingState.workout.videoParts
        val currentPart = parts.find { it.startTime <= playingState.currentTime && it.endTime > playingState.currentTime }
        val currentTitle = currentPart?.title
        if (currentPart != null && currentTitle != null) {
            when (currentTitle) {
                "Intro" -> {
                    val seekTo = parts.find { it.title.equals("Warmup", true) }?.startTime ?:
                        parts.find { it.title.equals("Workout", true) }?.startTime ?:
                        currentPart.endTime
                    player?.seekToPosition(seekTo)
                }
                "Warmup" -> {
                    val seekTo = parts.find { it.title.equals("Workout", true)}?.startTime
                    // The return exits skipClicked without seeking when there is no Workout part.
                    // That is harmless for the event below, which only fires for Intro.
                    player?.seekToPosition(seekTo ?: return)
                }
                "Workout" -> {
                    // the skip button is disabled during the workout itself
                }
                "Cooldown" -> {
                    // find savasana, else skip to the end of the cooldown
                    val savasana = parts.find { it.title.equals("Savasana", true) }
                    val savasanaStart = savasana?.startTime ?: currentPart.endTime
                    player?.seekToPosition(savasanaStart)
                }
                "Savasana" -> {
                    val savasana = parts.find { it.title.equals("Savasana", true) }
                    // The lookup finds the first part titled Savasana, ignoring case, so with one
                    // such part it seeks to that part's end.
                    player?.seekToPosition(savasana?.endTime ?: return)
                }
            }
        }
        // Sent after any seek, and only when the part being played is titled Intro, ignoring case.
        if (currentTitle != null && currentTitle.equals("Intro", true)) {
            skipIntroEvent(playingState.workout.id.toString())
        }
    }

    /**
     * Seeks to the start of the first part titled Workout, ignoring case; nothing happens if there
     * is none.
     */
    fun seekToWorkout(playingState: PlayingState) {
        val player = view
        playingState.workout.videoParts.find { it.title.equals("Workout", true) }?.let {
            player?.seekToPosition(it.startTime)
        }
    }

    override fun tenSecondsForwardClicked() {
        view?.goForwardSeconds(10)
    }

    /**
     * Each read loads the model from storage again; assigning null is ignored and leaves the
     * stored model as it is.
     */
    override var modelMusicSetting: WorkoutDetailMusicSettingInitialiseModel?
        get() = workoutDetailDataManager.getModelFromStorage()
        set(modelMusicSetting) { modelMusicSetting?.let { workoutDetailDataManager.setModelToStorage(it) } }

    fun getIsAppliedMusicToAllWorkout(): Boolean {
        return storage.getBoolean(IS_APPLY_MUSIC_ALL_WORKOUT, false)
    }

    /**
     * Returns the stored song index only when music is applied to all workouts; otherwise, or when
     * no index is stored, it returns -1.
     */
    fun getSelectedMusicPositionForWorkout(): Int {
        val isApplied = storage.getBoolean(IS_APPLY_MUSIC_ALL_WORKOUT, false)
        if (isApplied) {
            return storage.getInt(APPLIED_SELECTED_SONG, -1)
        } else {
            return -1
        }
    }

    /**
     * Writes both values every time, so turning the setting off still overwrites the stored song
     * position.
     */
    fun applyMusicToAllWorkout(isAllWorkout: Boolean, songPosition: Int) {
        storage.putBoolean(IS_APPLY_MUSIC_ALL_WORKOUT, isAllWorkout)
        storage.putInt(APPLIED_SELECTED_SONG, songPosition)
    }

    override fun tenSecondsBackClicked() {
        view?.goBackwardSeconds(10)
    }

    /**
     * Sends a Snowplow navigation click for a binge choice. The index and total count are sent as
     * strings.
     */
    fun onSelectBingeWorkoutEvent(workoutId: String,
                                  currentIndex: Int,
                                  totalCount: Int) {
        val propertiesMap = mutableMapOf(
            "eventType" to "click",
            "clickType" to "navigation_click",
            "screenName" to "bingeWorkout",
            "screenContentType" to "workout",
            "contentType" to "workout",
            "contentId" to workoutId,
            "contentPosition" to "$currentIndex",
            "contentMaxPosition" to "$totalCount"
        )
        sendEvent.sendSnowplowEvent(propertiesMap)
    }

    /**
     * Sends a composite legacy event for the binge screen, followed by a Snowplow view event.
     */
    fun showBingeScreenEvent() {
        val propertiesMap = sendEvent.createBingWorkoutPropertiesMap("bingeWorkout", "workout")
        sendEvent.sendComposite("bingeWorkout", propertiesMap)
        // send snowplow
        val propertiesMap2 = mutableMapOf(
            "screenName" to "bingeWorkout",
            "screenContentType" to "workout",
            "eventType" to "view"
        )
        sendEvent.sendSnowplowEvent(propertiesMap2)
    }

    fun backToWorkoutEvent() {
        val propertiesMap = mutableMapOf(
            "eventType" to "click",
            "clickType" to "navigation_click",
            "screenName" to "bingeWorkout",
            "screenContentType" to "workout",
            "elementName" to "continueButton",
            "elementType" to "button"
        )
        sendEvent.sendSnowplowEvent(propertiesMap)
    }

    /**
     * Falls back to "en" when there is no user or the user has no language, then checks that code
     * against the supported voice languages.
     */
    fun isVoiceEnabledForMyLanguage(): Boolean {
        val user = userManager.getUser()
        val language = user?.language ?: "en"
        return Language.WORKOUT_VOICE_LANGUAGES.contains(language)
    }

    fun musicClickEvent(workoutID: String) {
        val properties2 = sendEvent.createSNPLPropertiesMap("click", "videoPlayer",
            "workout", workoutID, "music_button", "button", clickType = "navigationClick"
            )
        sendEvent.sendSnowplowEvent(properties2)
    }

    /**
     * Sends a Snowplow click for the speed button. It names its arguments instead of passing a
     * content id.
     */
    fun speedClickEvent() {
        val properties2 = sendEvent.createSNPLPropertiesMap("click", "videoPlayer",
            "workout", elementName = "video_speed", elementType = "button", clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(properties2)
    }

    companion object {
        /**
         * Besides challenge progress, this same threshold sets the completed flag sent to the
         * backend, the completed analytics event and the value passed to the view's endPlayback.
         * STARTED_PERCENTAGE is the lower bound for both the started event and posting to Google
         * Fit.
         */
        const val SUCCESSFUL_COMPLETION_PERCENTAGE = 0.80  // how much of workout must be watched for it to update challenge progress

        // workout instruction constants
        const val VOICE_INSTRUCTIONS_ENABLED = "voice_instructions_enabled"
        const val VOICE_INSTRUCTIONS_WERE_CHANGED = "voice_instructions_were_changed"

        // workout music settings
        const val IS_APPLY_MUSIC_ALL_WORKOUT = "is_apply_music_all_workout"
        const val APPLIED_SELECTED_SONG = "applied_selected_song"

        // percentage that marks having started a workout
        const val STARTED_PERCENTAGE = 0.05
    }
}
