/*
 * Drives the workout video player screen, turning each reported PlayingState into view updates
 * (skip label, binge offer, seeks) and into backend, Google Fit and analytics reports. The view is
 * held between attach and detach, and outside that window every view call is a no-op. Coroutines
 * from launch run on Dispatchers.IO under one Job that detach cancels, but the GlobalScope writes
 * in workoutCompleted outlive it. fetchBinges fills bingedWorkouts, which reportPlayingState reads
 * to offer the binge screen, and isStarted lets the started event fire at most once per presenter.
 */
package com.lorbetra.welvolor.newplayer

import android.view.View
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.challengedetail.ChallengeDetailRepository
import com.lorbetra.welvolor.core.Language
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.newvideoplayer.models.PlayingState
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutPart
import com.lorbetra.welvolor.newvideoplayer.models.toWorkoutPart
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.playback.net.PlaybacksRepository
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailApiResponse
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class NewWorkoutPlayerPresenter
@Inject
constructor(
        private val sendEvent: SendEvent,
        private val repository: PlaybacksRepository,
        private val workoutDetailRepository: WorkoutDetailRepository,
        private val challengeDetailRepository: ChallengeDetailRepository,
        private val googleFitManager: GoogleFitManager,
        private val newProfileToolTipCheck: NewProfileToolTipCheck,
        private val storage: KeyValueStorage,
        private val userManager: UserManager,
        private val resourceProvider: ResourceProvider,
        private val payWall: PayWall
) : NewWorkoutPlayerContract.Presenter, CoroutineScope {
    // Set by attach and cleared by detach; every view call goes through a safe call, so calls made
    // while it is null are dropped.
    private var view: NewWorkoutPlayerContract.View? = null
    // Set to true by the first workoutStartedEvent and never reset in this class, so later started
    // calls send nothing.
    var isStarted = false
    // Holds exactly two binge workouts, each paired with its metadata map, once fetchBinges
    // succeeds; null until then. It is written from an IO coroutine and read by
    // reportPlayingState.
    var bingedWorkouts: Array<Pair<WorkoutForPlayer, Map<Int, WorkoutMeta>>>? = null

    override fun attach(view: NewWorkoutPlayerContract.View) {
        this.view = view
    }

    private val job = Job()
    // launch calls in this class start on Dispatchers.IO as children of job, so detach can cancel
    // pending loads; view updates from there switch to the main thread with withContext.
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    override fun playerSeekToPosition(newPosition: Long) {
        view?.seekToPosition(newPosition)
    }

    // The forward and back steps are fixed at 10 and handed to the view, which performs the seek.
    override fun tenSecondsForwardClicked() {
        view?.goForwardSeconds(10)
    }

    override fun tenSecondsBackClicked() {
        view?.goBackwardSeconds(10)
    }

    // Picks the end of the timed part of the video by priority: the end of the first part titled
    // Workout, else the start of cooldown, else the start of savasana, else the end of the last
    // part. Titles match ignoring case. Example: Intro 0–60, Workout 60–1500, Cooldown 1500–1700
    // gives 1500. An empty list reaches the last line and throws IndexOutOfBoundsException, so
    // callers need at least one part.
    override fun calculateTotalWorkoutTime(parts: List<WorkoutPart>): Long {
        val workoutPart = parts.firstOrNull { it.title.equals("Workout", ignoreCase = true) }
        if (workoutPart != null) return workoutPart.endTime

        val cooldown =
                parts.firstOrNull { it.title.equals("cooldown", ignoreCase = true) }
        if (cooldown != null) return cooldown.startTime

        val savasanaTime =
                parts.firstOrNull { it.title.equals("savasana", ignoreCase = true) }
        if (savasanaTime != null) return savasanaTime.startTime

        return parts[parts.size - 1].endTime
    }

    override fun pauseClicked() {
    }

    override fun playClicked() {
    }

    // Caps the fraction at 1.0. For example, 500 of 1000 gives 0.5, and 1200 of 1000 gives 1.0, so
    // watching past the total still counts as full.
    private fun calculatePercentage(totalDurationInSeconds: Int, realTimeWatched: Int): Double =
            if (realTimeWatched > totalDurationInSeconds) 1.0 else
                (realTimeWatched.toDouble() / totalDurationInSeconds)

    // Partial minutes count: 125 s gives 13.9, rounded up to 14.0 kcal.
    private fun calculateCalories(totalWorkoutTime: Int): Float = ceil((totalWorkoutTime / 60.0) * 6.67).toFloat()

    // Fraction of totalWorkoutTime that counts as completed. It sets the playback's completed flag
    // and gates the challenge update and the completed event. Example: 48 watched of 60 gives 0.8,
    // which passes.
    private val SUCCESFUL_COMPLETION_PERCENTAGE = 0.8

    // Builds a binge WorkoutForPlayer from a detail response, taking media, texts, duration and
    // the free flag from the response.
    private fun convertToUiModel(apiModel : WorkoutDetailApiResponse, workout: WorkoutForPlayer) : WorkoutForPlayer {
        val title = apiModel.title
        val id = apiModel.id
        val videoUri = apiModel.video.playlistUrl
        val videoUrl = apiModel.video.highQualityMp4Url
        val thumb = apiModel.image.thumb
        val duration = apiModel.duration
        // Metadata entries become parts sorted by endTime, so the firstOrNull lookups by title and
        // time elsewhere see them in order of end time.
        val videoParts = apiModel.metadata.values.map { it.toWorkoutPart() }.sortedBy { it.endTime }
        val bingeSpeech = apiModel.bingeSpeech
        val source = workout.source
        val belongsToCollection = workout.belongsToCollection
        val recommendedSongs = apiModel.recommendedSongs
        val parentSourceKey = workout.parent
        val freeWorkout = apiModel.isFreeWorkout
        val portrait = apiModel.image.portrait

        // Binge workouts inherit source, collection and parent from the current workout, so they
        // report the same origin. isBingeWorkout is always true here.
        return WorkoutForPlayer(
                title = title,
                id = id,
                videoUri = videoUri,
                videoMP4 = videoUrl,
                thumb = thumb,
                imageUrl = portrait,
                duration = duration,
                isBingeWorkout = true,
                bingeSpeech = bingeSpeech,
                recommendedSongs = recommendedSongs,
                videoParts = videoParts,
                belongsToCollection = belongsToCollection,
                source = source,
                parent = parentSourceKey,
                freeWorkout = freeWorkout
            )

    }

    // Reports the binge screen view twice: once as a composite event and once as a Snowplow view
    // event with the same screen name and content type.
    fun showBingeScreen() {
        val properties = sendEvent.createBingWorkoutPropertiesMap("bingeWorkout", "workout")
        sendEvent.sendComposite("bingeWorkout", properties)
        val eventMap : MutableMap<String, String> = mutableMapOf("screenName" to "bingeWorkout", "screenContentType" to "workout", "eventType" to "view")
        sendEvent.sendSnowplowEvent(eventMap)
    }

    override fun reportPlayingState(playingState: PlayingState, contentType: String) {
        // Progress here is the count of secondsWatched entries over the total, not the playhead
        // position.
        val realTImeWatched = playingState.secondsWatched.size
        val totalDurationInSeconds = playingState.totalWorkoutTime

        val percentage = calculatePercentage(totalDurationInSeconds, realTImeWatched)

        // A part holds the playhead when startTime <= currentTime < endTime, so at a boundary the
        // later part wins. With Intro 0–30 and Warmup 30–120, a currentTime of 30 selects Warmup.
        val currentPart = playingState.workout.videoParts.firstOrNull { it.startTime <= playingState.currentTime && it.endTime > playingState.currentTime }
        (currentPart?.title)?.let {
            // Titles are compared case-sensitively here, so a part titled in another case leaves
            // the skip button unchanged. Workout passes false and each other part passes true,
            // along with the label for its part.
            when (it) {
                "Intro" -> {
                    view?.updateSkipButton(true, R.string.player_skip_intro)
                }
                "Warmup" -> {
                    view?.updateSkipButton(true, R.string.player_skip_warmup)
                }
                "Workout" -> {
                    view?.updateSkipButton(false, R.string.a_skip_workout)
                }
                "Cooldown" -> {
                    view?.updateSkipButton(true, R.string.a_skip_cooldown)
                }
                "Savasana" -> {
                    view?.updateSkipButton(true, R.string.a_skip_savasana)
                }
                else -> {}
            }
        }

        // The binge and started checks below run only when the workout has a part titled workout,
        // ignoring case.
        val workoutPart = playingState.workout.videoParts.firstOrNull { it.title.equals("workout", ignoreCase = true) }
        if (workoutPart != null) {

            // The binge offer is due once the playhead reaches the end of the workout part and
            // bingeWasShown is still false.
            if (workoutPart.endTime <= playingState.currentTime && !playingState.bingeWasShown) {
                // The text pair depends on the part now playing. Savasana and Cooldown get a
                // starts-in text with a back-to-workout button; anything else, including no part,
                // gets a finishes-in text with a complete-workout button.
                val (bingeSkipTextRes, bingeButtonRes) = when (currentPart?.title) {
                    "Savasana" -> resourceProvider.getString(R.string.a_binge_SavasanaStartsIn_part1) to resourceProvider.getString(R.string.a_binge_BackToWorkout)
                    "Cooldown" -> resourceProvider.getString(R.string.a_binge_CooldownStartsIn_part1) to resourceProvider.getString(R.string.a_binge_BackToWorkout)
                    else -> resourceProvider.getString(R.string.a_binge_WorkoutFinishesIn_part1) to resourceProvider.getString(R.string.a_binge_CompleteWorkout)
                }
                // Workouts opened from a challenge never get the binge screen, matching
                // fetchBinges, which loads none for them. When bingedWorkouts is still null, the
                // elvis return leaves the whole method, so the started-event check below is
                // skipped on that call.
                if (playingState.workout.parent != NavigationTarget.ChallengeDetail.key) {
                    // stops here while the binges are not loaded yet
                    view?.showBingeScreen(bingedWorkouts?.map { it.first }?.toTypedArray() ?: return, bingeSkipTextRes, bingeButtonRes)
                }
            }
            // The started event is sent only while progress is between 0.05 and 0.06 inclusive,
            // e.g. 30 to 36 entries of a 600-second total. isStarted stops repeats inside that
            // window.
            if (percentage in STARTED_PERCENTAGE..0.06) {
                workoutStartedEvent(playingState.workout.id.toString(), contentType)
            }
        }
    }

    // Minimum fraction counted as a start; it is also the threshold for posting to Google Fit on
    // completion.
    private val STARTED_PERCENTAGE = 0.05

    // Called when playback ends; navigateUp decides whether the view is also told to end playback.
    override fun workoutCompleted(playingState: PlayingState, navigateUp: Boolean, contentType: String) {
        val realTImeWatched = playingState.secondsWatched.size
        val totalDurationInSeconds = playingState.totalWorkoutTime

        val percentage = calculatePercentage(totalDurationInSeconds, realTImeWatched)

        // These two writes run in GlobalScope rather than under job, so detach does not cancel
        // them and they can finish after the view is gone.
        GlobalScope.launch {
            // The completed flag uses the same 0.8 threshold as hasCompleted below, and the raw
            // fraction is sent as well.
            repository.updatePlayback(playingState.workout.id, playingState.playbackId, percentage >= SUCCESFUL_COMPLETION_PERCENTAGE, percentage)
        }

        GlobalScope.launch {
            val workoutCameFromChallenge = playingState.workout.parent == NavigationTarget.ChallengeDetail.key
            // A challenge workout that reaches 0.8 and has a challengeDay posts the next day for
            // its collection: day 3 posts 4. A null collection is sent as 0.
            if (workoutCameFromChallenge && percentage >= SUCCESFUL_COMPLETION_PERCENTAGE && playingState.workout.challengeDay != null) {
                challengeDetailRepository.postChallengeUpdate((playingState.workout.belongsToCollection?.toInt())
                        ?: 0, (playingState.workout.challengeDay ?: 0) + 1)
            }
        }

        // Fit gets the watched count as milliseconds (count × 1000) and calories from the same
        // count, but only once progress reaches 0.05. For example, 300 entries post 300000 ms and
        // ceil(5 × 6.67) = 34 kcal.
        if (googleFitManager.isConnected()) {
            if (percentage >= STARTED_PERCENTAGE) {
                googleFitManager.postWorkout(workoutId = playingState.workout.id.toString(), workoutTitle = playingState.workout.title, durationInMills = playingState.secondsWatched.size * 1_000L, kcal = calculateCalories(playingState.secondsWatched.size), workoutDescription = playingState.workout.title)
            }
        }

        val hasCompleted = percentage >= SUCCESFUL_COMPLETION_PERCENTAGE
        if (hasCompleted) {
            workoutCompletedEvent(playingState.workout.id.toString(), contentType)
        }
        // The tooltip flag is set on every completion call, whatever the progress.
        newProfileToolTipCheck.setWorkoutCompleted()
        // The view receives hasCompleted only when navigateUp is true; otherwise it is not told to
        // end playback.
        if (navigateUp) view?.endPlayback(hasCompleted)

    }

    // Requests a new playback session on IO. On Success the new playbackId goes to the view, and
    // on Failure the error, if any, is logged; other result types are ignored. workoutCompleted
    // later sends playingState.playbackId to updatePlayback.
    override fun createPlayback(playingState: PlayingState) {
        launch {
            val result = repository.createPlayback(playingState.workout.id, playingState.workout.source, playingState.workout.belongsToCollection, sessionType = "V2::Workout")
            when (result) {
                is Success -> {
                    Timber.d("playback creation succesfull! id: ${result.data.playbackId}")
                    // The coroutine runs on IO, so the view call is moved to the main thread.
                    withContext(Dispatchers.Main) {
                        view?.updatePlayingStateId(result.data.playbackId)
                    }
                }
                else -> {}
            }
            when (result) {
                is Failure -> {
                    result.error?.let { Timber.d(it) }
                }
                else -> {}
            }
        }
    }

    // The front timer and progress bar give way to the controller while it is visible.
    fun shouldHideByVisibility(visibility: Int, playingState: PlayingState): Boolean = visibility == View.VISIBLE

    // Returns the playlist URI (filled from video.playlistUrl for binges), not the MP4 URL.
    override fun getVideoUrl(playingState: PlayingState): String = playingState.workout.videoUri

    // Reports the cast button press as a workout_broadcast event, with elementType added to the
    // shared property map.
    override fun workoutBroadcastEvent(videoID: String) {
        val properties = sendEvent.createPropertiesMap("user_engagement", "workoutPlayer2", "chromecast", "workout", videoID).toMutableMap()
        properties["elementType"] = "button"
        sendEvent.send("workout_broadcast", properties)
    }

    // Sends one set of seek, click, watched and streamed counters to two sinks: first as
    // workout_metadata, then as a Snowplow event from the same map.
    override fun workoutMetaData(workoutID: String, playingState: PlayingState) {

        val metaProperties = sendEvent.createWorkoutMetaPropertiesMap("user_engagement", "workoutPlayer2",
                "workout",
                playingState.timesSeekedForward.toString(),
                playingState.timesSeekedBackward.toString(),
                playingState.timesClickedForward.toString(),
                playingState.timesClickedBack.toString(),
                playingState.timesClickedPause.toString(),
                playingState.secondsWatched.size.toString(),
                playingState.secondsStreamed.size.toString(),
                workoutID).toMutableMap()

        sendEvent.send("workout_metadata", metaProperties)
        // Four keys are dropped, and screenName and eventType are re-added with player values,
        // plus the screen content id and type. The Snowplow event therefore carries the counters
        // under the video_metadata event type.
        metaProperties.remove("eventType")
        metaProperties.remove("contentID")
        metaProperties.remove("contentType")
        metaProperties.remove("screenName")
        metaProperties["screenName"] = "videoPlayer"
        metaProperties["eventType"] = "video_metadata"
        metaProperties["screenContentId"] = workoutID
        metaProperties["screenContentType"] = "workout"
        sendEvent.sendSnowplowEvent(metaProperties)
    }

    // A music button click is reported twice: as a workout_music event with element fields added,
    // and as a Snowplow navigation click.
    override fun workoutMusicEvent(videoID: String) {
        val properties = sendEvent.createPropertiesMap("user_engagement", "workoutMenu", null, "workout", videoID).toMutableMap()
        properties["elementName"] = "musicMenu"
        properties["elementType"] = "button"
        sendEvent.send("workout_music", properties)

        val eventMap = sendEvent.createSNPLPropertiesMap("click", "videoPlayer", "workout", videoID, "music_button", "button", clickType = "navigationClick")
        sendEvent.sendSnowplowEvent(eventMap)
    }

    // Position and length are sent as strings, and videoID is not part of this event.
    override fun workoutMusicSelectEvent(position: Int, length: Int, name: String, videoID: String) {
        val properties = sendEvent.createBGMusicPropertiesMap("user_engagement", "workoutMenuMusic", null, position.toString(), length.toString(), name, "music")
        sendEvent.send("workout_music_select", properties)
    }

    override fun workoutMusicVolumeSelect(position: Int, length: Int, name: String, volume: Float, videoID: String) {
        // Snowplow-only: the click map is extended with the chosen volume and a music_volume
        // change marker.
        val eventMap = sendEvent.createSNPLPropertiesMap("click", "videoVolumeMenu", "workout", videoID, clickType = "click") + ("musicVolumeSetting" to volume.toString()) + ("musicSettingChanged" to "music_volume")
        sendEvent.sendSnowplowEvent(eventMap)
    }

    override fun workoutMusicSelectSNPL(position: Int, length: Int, name: String, volume: Float, videoID: String) {
        // A volume of -1F adds only the start time and title; any other value also adds the volume
        // change keys.
        val eventMap = if (volume == -1F) {
            sendEvent.createSNPLPropertiesMap("click", "videoMusicMenu", "workout", videoID, elementName = name, elementType = "music", clickType = "click") + ("musicStartTime" to position.toString()) + ("musicTitle" to name)
        } else {
            sendEvent.createSNPLPropertiesMap("click", "videoMusicMenu", "workout", videoID, elementName = name, elementType = "music", clickType = "click") + ("musicStartTime" to position.toString()) + ("musicTitle" to name) + ("musicSettingChanged" to "music_volume") + ("musicVolumeSetting" to volume.toString())
        }
        sendEvent.sendSnowplowEvent(eventMap)
    }

    // Fires at most once per presenter: the first call sends both events and sets isStarted.
    override fun workoutStartedEvent(videoID: String, contentType: String) {
        if (!isStarted) {
            val properties = sendEvent.createPropertiesMap("user_engagement", "workoutPlayer2", null, "workout", videoID)
            sendEvent.send("workout_started", properties)
            isStarted = true
            val eventMap : MutableMap<String, String> = mutableMapOf("screenName" to "videoPlayer",  "screenContentType" to contentType, "screenContentId" to videoID)
            eventMap["eventType"] = "video"
            eventMap["status"] = "started"
            sendEvent.sendSnowplowEvent(eventMap)
        }
    }

    // Sends on every call; reportPlayingState and workoutCompleted only call it past their
    // thresholds.
    override fun workoutCompletedEvent(videoID: String, contentType: String) {
        val properties = sendEvent.createPropertiesMap("user_engagement", "workoutPlayer2", null, "workout", videoID)
        sendEvent.send("workout_completed", properties)
        val eventMap : MutableMap<String, String> = mutableMapOf("screenName" to "videoPlayer",  "screenContentType" to contentType, "screenContentId" to videoID)
        eventMap["eventType"] = "video"
        eventMap["status"] = "completed"
        sendEvent.sendSnowplowEvent(eventMap)
    }

    // A close button press is reported to both sinks, the Snowplow one as a navigation click.
    override fun workoutCancelledEvent(videoID: String) {
        val properties = sendEvent.createPropertiesMap("user_engagement", "workoutPlayer2", null, "workout", videoID).toMutableMap()
        sendEvent.send("workout_cancelled", properties)
        val eventMap : MutableMap<String, String> = mutableMapOf("screenName" to "videoPlayer",  "screenContentType" to "workout", "screenContentId" to videoID, "elementName" to "close_button", "elementType" to "button")
        eventMap["eventType"] = "click"
        eventMap["clickType"] = "navigationClick"
        eventMap["status"] = "started"
        sendEvent.sendSnowplowEvent(eventMap)
    }

    // skipClicked calls this when the current part is an Intro.
    override fun skipIntroEvent(videoID: String) {
        val properties = sendEvent.createPropertiesMap("user_engagement", "workoutPlayer2", null, "workout", videoID)
        sendEvent.send("workout_intro_skip", properties)

        val eventMap = sendEvent.createSNPLPropertiesMap("click", "videoPlayer", "workout", videoID, "skip_intro_button", "button", clickType = "click")
        sendEvent.sendSnowplowEvent(eventMap)
    }

    // Screen view of the player, sent to both sinks.
    override fun startedWorkoutViewEvent(videoID: String) {
        val properties = sendEvent.createPropertiesMap("screen_view", "workoutPlayer2", null, "workout", videoID)
        sendEvent.send("workoutPlayer", properties)
        val eventMap : MutableMap<String, String> = mutableMapOf("screenName" to "videoPlayer",  "screenContentType" to "workout", "screenContentId" to videoID)
        eventMap["eventType"] = "view"
        sendEvent.sendSnowplowEvent(eventMap)
    }

    // Snowplow-only; unlike workoutMusicEvent, this sends no workout_music event.
    fun musicClickEvent(workoutID: String) {
        val eventMap = sendEvent.createSNPLPropertiesMap("click", "videoPlayer", "workout", workoutID, "music_button", "button", clickType = "navigationClick")
        sendEvent.sendSnowplowEvent(eventMap)
    }

    fun speedClickEvent() {
        val eventMap = sendEvent.createSNPLPropertiesMap("click", "videoPlayer", "workout", elementName = "video_speed", elementType = "button", clickType = "navigationClick")
        sendEvent.sendSnowplowEvent(eventMap)
    }

    fun volumeClickEvent(workoutID: String) {
        val eventMap = sendEvent.createSNPLPropertiesMap("click", "videoPlayer", "workout", workoutID, "volume_button", "button", clickType = "navigationClick")
        sendEvent.sendSnowplowEvent(eventMap)
    }

    // Free workouts always launch; others launch only when payWall.isOpen() returns true, and
    // otherwise the view goes to the sales page.
    fun onBingeSelected(workout: WorkoutForPlayer, meta: Map<Int,WorkoutMeta>) {
        if (workout.freeWorkout || payWall.isOpen()) {
            view?.launchBinge(workout, meta)
        } else {
            view?.goToSalesPage()
        }
    }

    // Reports which binge was picked, with its position and the maximum position as strings.
    fun onSelectBingeWorkoutEvent(workoutId: String, contentPosition: Int, contentMaxPosition: Int) {
        val snowplowEventMap: MutableMap<String, String> = mutableMapOf("eventType" to "click", "clickType" to "navigation_click", "screenName" to "bingeWorkout", "screenContentType" to "workout", "contentType" to "workout", "contentId" to workoutId, "contentPosition" to contentPosition.toString(), "contentMaxPosition" to contentMaxPosition.toString())
        sendEvent.sendSnowplowEvent(snowplowEventMap)
    }

    // Loads binges on IO. A Success with exactly two entries replaces bingedWorkouts; any other
    // size logs an error and keeps the previous value; a Failure logs its error if present.
    override fun fetchBinges(workout: WorkoutForPlayer) {
        if (workout.parent == NavigationTarget.ChallengeDetail.key) return // no binges for workouts opened from a challenge

        launch {
            val result = workoutDetailRepository.loadBingesFor(workout.id)

            when (result) {
                is Success -> {
                    if (result.data.size == 2) {
                        // Each binge is converted with the current workout as context and paired
                        // with its own raw metadata map.
                        bingedWorkouts = arrayOf(Pair(convertToUiModel(result.data[0], workout), result.data[0].metadata), Pair(convertToUiModel(result.data[1], workout), result.data[1].metadata))

                    } else {
                        Timber.e("Binges array is wrong sized.")
                    }
                }
                else -> {}
            }
            when (result) {
                is Failure -> {
                    result.error?.let { Timber.e(it) }
                }
                else -> {}
            }
        }
    }

    fun applyMusicToAllWorkout(applyToAllWorkout: Boolean, selectedSong: Int) {
        // Both values are stored together; selectedMusicPositionForWorkout and
        // getIsAppliedMusicToAllWorkout read them back.
        storage.putBoolean(IS_APPLY_MUSIC_ALL_WORKOUT, applyToAllWorkout)
        storage.putInt(APPLIED_SELECTED_SONG, selectedSong)
    }

    // Keys for KeyValueStorage. The music pair is written by applyMusicToAllWorkout and read by
    // the getters at the end of the class.
    companion object {
        const val VOICE_INSTRUCTIONS_ENABLED = "voice_instructions_enabled"
        const val VOICE_INSTRUCTIONS_WERE_CHANGED = "voice_instructions_were_changed"
        const val IS_APPLY_MUSIC_ALL_WORKOUT = "is_apply_music_all_workout"
        const val APPLIED_SELECTED_SONG = "applied_selected_song"
    }

    override fun detach() {
        // cancelChildren stops running loads but leaves job active, so launch still works after a
        // later attach; the GlobalScope writes are not affected.
        job.cancelChildren()
        view = null
    }

    // Jumps past the current part. Intro goes to Warmup's start, else Workout's start, else its
    // own end. Warmup goes to Workout's start. Cooldown goes to Savasana's start or its own end.
    // Savasana goes to its own end. Workout, and positions with no part, do nothing.
    fun skipClicked(playingState: PlayingState) {

        val currentPart = playingState.workout.videoParts.firstOrNull { it.startTime <= playingState.currentTime && it.endTime > playingState.currentTime }
        val parts = playingState.workout.videoParts
        // The branches match exact titles, while the target lookups inside them ignore case.
        when (currentPart?.title) {
            "Intro" -> {
                val warmupVideoPart = parts.firstOrNull { it.title.equals("Warmup", ignoreCase = true) } ?: parts.firstOrNull { it.title.equals("Workout", ignoreCase = true) }
                if (warmupVideoPart?.startTime != null) {
                    view?.seekToPosition(warmupVideoPart.startTime)
                } else {
                    view?.seekToPosition(currentPart.endTime)
                }
            }
            "Warmup" -> {
                val workoutPart = parts.firstOrNull { it.title.equals("Workout", ignoreCase = true) }
                if (workoutPart?.startTime != null) {
                    view?.seekToPosition(workoutPart.startTime)
                }
            }
            "Workout" -> {
            }
            "Cooldown" -> {
                val endTime = parts.firstOrNull { it.title.equals("Savasana", ignoreCase = true) }?.startTime
                        ?: (currentPart.endTime)
                view?.seekToPosition(endTime)
            }
            "Savasana" -> {
                val endTime = parts.firstOrNull { it.title.equals("Savasana", ignoreCase = true) }?.endTime
                if (endTime != null) {
                    view?.seekToPosition(endTime)
                }
            }
        }
        // Only an Intro skip is reported, and the title is matched here ignoring case.
        if (currentPart?.title?.equals("Intro", ignoreCase = true) == true)
            skipIntroEvent(playingState.workout.id.toString())
    }

    fun seekToWorkout(playingState: PlayingState) {
        // endTime holds the start of the first part titled Workout; without such a part there is
        // no seek.
        val endTime = playingState.workout.videoParts.firstOrNull { it.title.equals("Workout", ignoreCase = true) }?.startTime
        if (endTime != null) view?.seekToPosition(endTime)

    }

    fun backToWorkoutEvent() {
        // Snowplow click for the continue button on the binge screen.
        val eventMap: MutableMap<String, String> = mutableMapOf("eventType" to "click", "clickType" to "navigation_click", "screenName" to "bingeWorkout", "screenContentType" to "workout", "elementName" to "continueButton", "elementType" to "button")
        sendEvent.sendSnowplowEvent(eventMap)
    }

    // Returns the stored song only when apply-to-all is set. Otherwise, or when no song is stored,
    // it returns -1.
    val selectedMusicPositionForWorkout: Int
        get() = if (storage.getBoolean(IS_APPLY_MUSIC_ALL_WORKOUT, false)) {
            storage.getInt(APPLIED_SELECTED_SONG, -1)
        } else -1

    // A missing user or a null language falls back to "en" before the check against
    // Language.WORKOUT_VOICE_LANGUAGES.
    fun isVoiceEnabledForMyLanguage() = userManager.getUser()?.language.let { it ?: "en" } in Language.WORKOUT_VOICE_LANGUAGES

    fun getIsAppliedMusicToAllWorkout(): Boolean = storage.getBoolean(IS_APPLY_MUSIC_ALL_WORKOUT, false)

}
