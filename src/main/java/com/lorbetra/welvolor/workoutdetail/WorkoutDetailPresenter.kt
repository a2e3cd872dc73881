/*
 * Drives the workout detail screen: it loads a workout from the network, or from the downloaded
 * store when playing offline, turns it into a UI entity and a bottom-sheet item list, and hands
 * both to the attached view on the main thread. It also gates play and download behind the
 * paywall, relays favorite toggles through LibraryBus, tracks the offline download state and sends
 * analytics for most user actions. The loaded response, the UI entity, the workout id and the last
 * download state are fields shared by the handlers, and handlers that need loaded data do nothing
 * until a load succeeds. Call attach before loadContent, because view calls made while no view is
 * attached are silently dropped. After detach, the shared Job is cancelled, so any later coroutine
 * launched by this instance is cancelled at once.
 */
package com.lorbetra.welvolor.workoutdetail

import timber.log.Timber

import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.SCREEN_VIEW_EVENT
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.core.annotations.DefaultSharedPreferences
import com.lorbetra.welvolor.core.models.WorkoutDetailBottomSheetDataModel
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.LibraryListType
import com.lorbetra.welvolor.offlineplayback.model.DownloadState
import com.lorbetra.welvolor.offlineplayback.usecase.workout.DownloadWorkoutUseCase
import com.lorbetra.welvolor.offlineplayback.usecase.workout.GetDownloadedWorkoutsByIdUseCase
import com.lorbetra.welvolor.offlineplayback.usecase.workout.ObserveDownloadStateUseCase
import com.lorbetra.welvolor.offlineplayback.usecase.workout.RemoveDownloadedWorkoutUseCase
import com.lorbetra.welvolor.offlineplayback.usecase.workout.UpdateDownloadedWorkoutUseCase
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every dependency is constructor-injected; storage is the default SharedPreferences, used only
 * for the one-time library tooltip flag.
 */
class WorkoutDetailPresenter @Inject constructor(
    private val payWall: PayWall,
    private val loadWorkoutDetailsUseCase: LoadWorkoutDetailsUseCase,
    private val sendEvent: SendEvent,
    private val libraryBus: LibraryBus,
    private val downloadWorkoutUseCase: DownloadWorkoutUseCase,
    private val getDownloadedWorkoutsByIdUseCase: GetDownloadedWorkoutsByIdUseCase,
    private val observeDownloadStateUseCase: ObserveDownloadStateUseCase,
    private val removeDownloadedWorkoutUseCase: RemoveDownloadedWorkoutUseCase,
    private val updateDownloadedWorkoutUseCase: UpdateDownloadedWorkoutUseCase,
    @DefaultSharedPreferences
    private val storage: SharedPreferences,
    private val resources: Resources,
    private val tracingOfTimeTracker: TracingOfTimeTracker,
    private val networkDetailProvider: NetworkDetailsProvider
) {

    /**
     * Returns the last state pushed by the download-state subscription; it stays NOT_DOWNLOADED
     * when the paywall was closed at load time, since no subscription is made then.
     */
    val downloadState: DownloadState
        get() = workoutDownloadState

    /**
     * Nullable so that detach can drop the view; every view call goes through ?. and is skipped
     * while no view is attached.
     */
    private var view: WorkoutDetailScreen.View? = null
    private var workoutDetailId: Long? = null
    private var collectionId: Long? = null
    /**
     * UI form of the loaded workout; share, tooltip and favorite handlers return early while it is
     * null.
     */
    private var workout: WorkoutDetailUiEntity? = null
    /**
     * Raw loaded response, kept because playback, downloading, removal and favorite sync all need
     * the API or DB form rather than the UI entity.
     */
    private var workoutDetailApiResponse: WorkoutDetailApiResponse? = null
    /**
     * Written only by the subscription callback in observeDownloadState; it decides the play
     * source, which dialog the download button opens, and whether favorite changes are written to
     * the downloaded copy.
     */
    private var workoutDownloadState = DownloadState.NOT_DOWNLOADED

    private val job = Job()
    /**
     * Work runs on Dispatchers.Default, so each view update inside a launched block must switch to
     * Dispatchers.Main.
     */
    private val scope = CoroutineScope(job + Dispatchers.Default)
    private val SCREEN_NAME_VALUE = "workoutDetail"
    private val STORAGE_KEY_LIBRARY_TOOLTIP = "seen_library_tooltip"

    /**
     * Records the id, starts download-state observation synchronously, then loads and maps the
     * workout in the background; a second call launches a second load, and whichever finishes last
     * overwrites the shared fields.
     */
    fun loadContent(id: Long, offlinePlayback: Boolean) {
        workoutDetailId = id
        observeDownloadState(id)
        scope.launch {
            when (val result = if (!offlinePlayback) {
                loadWorkoutDetailsUseCase.loadDetailForId(id)
            } else {
                // The offline record is converted to the API type, so both sources feed the same
                // mapping below.
                when (val offlineResult = getDownloadedWorkoutsByIdUseCase.get(id)) {
                    is Success -> {
                        val res = offlineResult.data.toApiEntity()
                        Success(res)
                    }
                    is Failure -> offlineResult
                }
            }) {
                is Success -> {
                    val response = result.data
                    // Stored before the UI mapping, so play and download can use the response as
                    // soon as this coroutine has reached this line.
                    workoutDetailApiResponse = response
                    val workoutEntity = WorkoutDetailUiEntity(
                        title = response.title,
                        id = response.id,
                        description = response.description,
                        intensity = response.intensity,
                        duration = response.duration,
                        benefit = response.benefit,
                        trailerUri = Uri.parse(response.trailer.portrait.highQuality2Url),
                        videoUri = Uri.parse(response.video.url),
                        listed = response.listed,
                        free = response.isFreeWorkout,
                        new = response.new,
                        recommendedSong = response.recommendedSongs,
                        imageUrl = response.image.thumb,
                        metaData = response.metadata,
                        bingeWorkouts = response.bingeWorkouts.map { bingeWorkout ->
                            val image = WorkoutDetailUiEntity.BingeWorkout.BingeWorkoutImage(
                                portrait = bingeWorkout.image.portrait,
                                landscape = bingeWorkout.image.landscape,
                                thumb = bingeWorkout.image.thumb,
                                square = bingeWorkout.image.square
                            )
                            WorkoutDetailUiEntity.BingeWorkout(
                                image = image,
                                duration = bingeWorkout.duration,
                                title = bingeWorkout.title,
                                description = bingeWorkout.description
                            )
                        },
                        collection = response.collections.map { collection ->
                            val image = WorkoutDetailUiEntity.Collection.CollectionsImage(
                                portrait = collection.image.portrait,
                                landscape = collection.image.landscape,
                                thumb = collection.image.thumb,
                                square = collection.image.square
                            )
                            WorkoutDetailUiEntity.Collection(image)
                        },
                        trainer = WorkoutDetailUiEntity.Trainer(
                            name = getTrainerName(response.trainer.name),
                            profileImage = response.trainer.profileImage
                        )
                    )
                    workout = workoutEntity
                    withContext(Dispatchers.Main) {
                        // The view gets free only when the workout is free and the paywall is
                        // closed, while the stored entity keeps the raw flag; for example, a free
                        // workout seen by a user with an open paywall is shown with free = false.
                        view?.setContent(workoutEntity.copy(free = response.isFreeWorkout && payWall.isClosed()))
                        // Bottom-sheet items and the tooltip check run in the same main-thread
                        // block, after setContent.
                        setAdapterContent(response)
                        checkToShowToolTip()
                    }
                    // Screen-view analytics go out only after a successful load and are sent from
                    // the background thread.
                    sendEvent.send(
                        SCREEN_NAME_VALUE, mapOf(
                            SCREEN_VIEW_EVENT,
                            "screenName" to SCREEN_NAME_VALUE,
                            "contentType" to "workout",
                            "contentId" to id.toString()
                        )
                    )

                    sendEvent.sendSnowplowEvent(
                        mapOf(
                            "eventType" to "view", "screenName" to SCREEN_NAME_VALUE,
                            "screenContentType" to "workout",
                            "screenContentId" to id.toString()
                        )
                    )
                }
                is Failure -> {
                    // A Failure with a null error is ignored, leaving the screen as it is; a
                    // non-null error is logged and the view is asked to go back.
                    result.error?.let { error ->
                        Timber.e(error)
                        withContext(Dispatchers.Main) {
                            view?.goBack()
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits on single spaces and keeps the first piece: "Anna Lee" gives "Anna", a name without
     * spaces comes back whole, and an empty name gives an empty string.
     */
    private fun getTrainerName(name: String): String {
        val splitName = name.split(" ")
        return splitName[0]
    }

    /**
     * Sends share analytics only after the workout has loaded; the channel is matched
     * case-insensitively against the package name of the app used.
     */
    fun sendShareEvent(packageUsed: String) {
        workout?.let {
            // The first match wins, so a package name containing several of these words is
            // reported as the earliest one; for example, "com.whatsapp" gives "whatsapp", and an
            // unmatched package gives "unknown".
            val shareSource = when {
                packageUsed.contains("gmail", true) -> "gmail"
                packageUsed.contains("facebook", true) -> "facebook"
                packageUsed.contains("instagram", true) -> "instagram"
                packageUsed.contains("twitter", true) -> "twitter"
                packageUsed.contains("whatsapp", true) -> "whatsapp"
                packageUsed.contains("viber", true) -> "viber"
                else -> "unknown"
            }

            // This event does not carry the share channel; only the Snowplow event below reports
            // shareSource.
            sendEvent.send(
                "workoutDetail_workout_share", mapOf(
                    USER_ENGAGEMENT_EVENT,
                    "screenName" to SCREEN_NAME_VALUE,
                    "contentType" to "workout",
                    "contentId" to it.id.toString()
                )
            )

            sendEvent.sendSnowplowEvent(
                mutableMapOf(
                    "screenName" to SCREEN_NAME_VALUE,
                    "screenContentType" to "workout",
                    "screenContentId" to it.id.toString(),
                    "eventAction" to "share_channel",
                    "eventType" to "click",
                    "clickType" to "shareClick ",
                    "eventValue" to shareSource
                )
            )
        }
    }

    /**
     * Asks the view to share the loaded workout with its image URL rather than a bitmap; the
     * duration is formatted as minutes, so 30 becomes "30 min".
     */
    fun onShareClicked(message: String) {
        workout?.let {
            view?.shareWorkout(
                shareEntityId = it.id,
                title = it.title,
                duration = "${it.duration} min",
                imageUrl = it.imageUrl,
                isBitmap = false,
                message = message,
                bitmapUri = Uri.EMPTY.toString()
            )
        }
    }

    /**
     * Each call launches another favorite collector in the shared scope, so attaching twice
     * without detaching leaves two collectors running.
     */
    fun attach(view: WorkoutDetailScreen.View) {
        this.view = view
        observeLikedWorkout()
    }

    /**
     * The view is dropped first, and then the download subscription and every coroutine of this
     * presenter are stopped; the Job is not recreated, so this instance cannot load again.
     */
    fun detach() {
        this.view = null
        observeDownloadStateUseCase.unsubscribe()
        job.cancel()
    }

    /**
     * Shows the library tooltip at most once per installation, and only for a workout that is not
     * yet listed; the flag is saved before the tooltip is requested, so it counts as seen even
     * when no view is attached.
     */
    private fun checkToShowToolTip() {
        workout?.let {
            val hasBeenShown = storage.getBoolean(STORAGE_KEY_LIBRARY_TOOLTIP, false)
            if (!hasBeenShown && !it.listed) {
                storage.edit().putBoolean(STORAGE_KEY_LIBRARY_TOOLTIP, true).apply()
                view?.showToolTip()
            }
        }
    }

    /**
     * Relays a favorite toggle to LibraryBus and records save or remove analytics; it does nothing
     * until the workout has loaded.
     */
    fun onCheckedFavorite(checked: Boolean) {
        workout?.let { it ->
            val propertiesMap = sendEvent.createPropertiesMap(
                "user_engagement", SCREEN_NAME_VALUE,
                null, "workout", it.id.toString()
            ).toMutableMap()
            val snowPlowPropertiesMap =
                mutableMapOf(
                    "screenName" to SCREEN_NAME_VALUE,
                    "screenContentType" to "workout",
                    "screenContentId" to it.id.toString(),
                    "eventType" to "click"
                )
            scope.launch {
                // Sending on the bus first lets observeLikedWorkout pick up the change and sync
                // the downloaded copy.
                libraryBus.send(LibraryListType.Workouts, it.id, checked)
                // The checked flag chooses both the event action and name in the classic event and
                // the click type used for the Snowplow map below.
                val clickType = if (checked) {
                    propertiesMap["eventAction"] = "save_click"
                    snowPlowPropertiesMap["clickType"] = "saveToLibrary"
                    sendEvent.send("workoutDetail_workout_save", propertiesMap)
                    "saveToLibrary"
                } else {
                    propertiesMap["eventAction"] = "unsave_click"
                    snowPlowPropertiesMap["clickType"] = "removeFromLibrary"
                    sendEvent.send("workoutDetail_workout_remove", propertiesMap)
                    "removeFromLibrary"
                }
                // The content id here comes from workoutDetailId, which is set at the start of
                // loadContent, not from the loaded entity.
                val map = sendEvent.createSNPLPropertiesMap(
                    eventType = "click",
                    screenName = SCREEN_NAME_VALUE,
                    contentType = "workout",
                    contentId = workoutDetailId.toString(),
                    clickType = clickType
                )
                sendEvent.sendSnowplowEvent(map)
            }
        }
    }

    /**
     * Does nothing until a response is loaded, and records the start click before deciding where
     * to go.
     */
    fun onPlayButtonClicked(bypassPayWall: Boolean) {
        workoutDetailApiResponse?.let {
            sendEvent.send(
                "workoutDetail_workout_start",
                mapOf(
                    USER_ENGAGEMENT_EVENT,
                    "screenName" to SCREEN_NAME_VALUE,
                    "contentType" to "workout",
                    "contentId" to it.id.toString()
                )
            )

            sendEvent.sendSnowplowEvent(
                mapOf(
                    "eventType" to "click",
                    "screenName" to SCREEN_NAME_VALUE,
                    "clickType" to "startClick",
                    "screenContentType" to "workout",
                    "elementName" to "start_button",
                    "elementType" to "button",
                    "screenContentId" to it.id.toString()
                )
            )

            // Playback opens when the caller bypasses the paywall, the paywall is open, or the
            // workout is free; otherwise the view is sent to the sales page. The last argument
            // tells the view to play the downloaded copy.
            if (bypassPayWall || payWall.isOpen() || it.isFreeWorkout) {
                view?.startWorkoutPlayback(it, collectionId, workoutDownloadState == DownloadState.DOWNLOADED)
            } else {
                view?.goToSalesPage()
            }
        }
    }

    /**
     * Users with a closed paywall go to the sales page; other users get a download or remove
     * dialog that matches the current state.
     */
    fun onDownloadClicked() {
        if (payWall.isClosed()) {
            view?.goToSalesPage()
            return
        }
        when (workoutDownloadState) {
            DownloadState.NOT_DOWNLOADED -> {
                view?.showDownloadDialog()
                downloadEvent()
            }
            DownloadState.DOWNLOADED -> {
                view?.showRemoveDialog()
                sendClickRemoveDownloadEvent()
            }
            else -> Unit
        }
    }

    /**
     * The content id falls back to "0" when no workout id has been set yet.
     */
    private fun downloadEvent() {
        sendEvent.sendSnowplowEvent(
            mutableMapOf(
                "screenName" to "workoutDetail",
                "screenContentType" to "workout",
                "screenContentId" to (workoutDetailId?.toString() ?: "0"),
                "elementName" to "downloadButton",
                "elementType" to "button",
                "eventType" to "click",
                "clickType" to "download"
            )
        )
    }

    /**
     * Builds the bottom-sheet list in a fixed order: intensity, description, structure title and
     * items, similar-workouts title and cards, then collections title and one collections row.
     */
    private fun setAdapterContent(workout: WorkoutDetailApiResponse) {
        val content = arrayListOf<WorkoutDetailBottomSheetDataModel>()
        content += WorkoutDetailBottomSheetDataModel.BottomSheetIntensity(
            workoutDuration = workout.duration,
            intensityLevel = when (workout.intensity) {
                1 -> OnboardingActivityLevel.BEGINNER
                2 -> OnboardingActivityLevel.INTERMEDIATE
                3 -> OnboardingActivityLevel.ADVANCED
                else -> OnboardingActivityLevel.NON_LEVEL
            }
        )
        content += WorkoutDetailBottomSheetDataModel.BottomSheetSubtitle(
            subtitleText = workout.description
        )
        content += WorkoutDetailBottomSheetDataModel.BottomSheetTitle(
            titleText = resources.getString(R.string.workout_detail_structure_title)
        )
        // Structure entries follow the metadata iteration order; an entry titled exactly "Intro"
        // (case-sensitive) is left out.
        workout.metadata.forEach { workoutMetaData ->
            if (workoutMetaData.value.title != "Intro") {
                val items = getItemWorkoutStructure(workoutMetaData.value)
                content += items
            }
        }
        content += WorkoutDetailBottomSheetDataModel.BottomSheetTitle(
            titleText = resources.getString(R.string.workout_detail_similar_workouts)
        )
        workout.bingeWorkouts.forEach { bingeWorkouts ->
            content += WorkoutDetailBottomSheetDataModel.BottomSheetSimilarWorkouts(
                workoutID = bingeWorkouts.id,
                imageUrl = bingeWorkouts.image.portrait,
                workoutDuration = bingeWorkouts.duration,
                workoutTitle = bingeWorkouts.title,
                workoutDescription = bingeWorkouts.description,
                onWorkoutClicked = ::onWorkoutClicked
            )
        }
        content += WorkoutDetailBottomSheetDataModel.BottomSheetTitle(
            titleText = resources.getString(R.string.workout_detail_collections)
        )
        content += getItemCollections(workout.collections)
        view?.setAdapterContent(content)
    }

    /**
     * Packs all collections into a single row item, skipping those whose landscape image is empty;
     * the id and URL lists are filled together, so equal indices refer to the same collection. For
     * example, three collections where the second has "" give two URLs and two ids.
     */
    private fun getItemCollections(collections: List<WorkoutDetailApiResponse.Collections>): WorkoutDetailBottomSheetDataModel.BottomSheetCollectionsList {
        val list = arrayListOf<String>()
        val listId = arrayListOf<Long>()
        collections.forEach { collectionsItem ->
            if (collectionsItem.image.landscape != "") {
                list.add(collectionsItem.image.landscape)
                listId.add(collectionsItem.id)
            }
        }
        return WorkoutDetailBottomSheetDataModel.BottomSheetCollectionsList(
            collectionID = listId,
            listImageUrl = list,
            onCollectionClicked = ::onCollectionClicked
        )
    }

    /**
     * Sends the navigation event before asking the view to open the collection.
     */
    private fun onCollectionClicked(id: Long) {
        sendClickCollectionEvent(id)
        view?.goToCollection(id)
    }

    /**
     * A null entry gives 0 minutes and an empty title, which leads to the 20 margin and the
     * default emoji.
     */
    private fun getItemWorkoutStructure(metaData: WorkoutMeta?): WorkoutDetailBottomSheetDataModel.BottomSheetWorkoutStructure {
        val duration = metaData?.durationMinutes ?: 0
        val workoutStructureTitle = metaData?.title ?: ""
      return WorkoutDetailBottomSheetDataModel.BottomSheetWorkoutStructure(
            marginVertical = when {
                duration <= 5 -> 20
                duration <= 8 -> 32
                else -> 45
            },
            nameOfItem = workoutStructureTitle,
            emojiResourceOfItem = when (workoutStructureTitle) {
                WorkoutStructureEnum.WARM_UP.nameWorkoutStructure -> R.drawable.ic_emoji_warm_up
                WorkoutStructureEnum.WORKOUT.nameWorkoutStructure -> R.drawable.ic_emoji_workout
                WorkoutStructureEnum.COOL_DOWN.nameWorkoutStructure -> R.drawable.ic_emoji_cool_down
                WorkoutStructureEnum.SAVASANA.nameWorkoutStructure -> R.drawable.ic_emoji_savasana
                else -> R.drawable.emoji_content
            },
            minutesOfItem = duration
        )
    }

    /**
     * Same pattern as onCollectionClicked, for the similar-workout cards.
     */
    private fun onWorkoutClicked(id: Long) {
        sendClickSimilarWorkoutEvent(id)
        view?.goToWorkout(id)
    }

    /**
     * Passed through to startWorkoutPlayback when the play button is used.
     */
    fun setCollectionId(collectionId: Long) {
        this.collectionId = collectionId
    }

    /**
     * The connectivity check runs on the calling thread and stops with an error message; with no
     * loaded response, the launched block returns without downloading.
     */
    fun downloadWorkout() {
        if (!networkDetailProvider.isConnected()) {
            view?.showErrorMessage("Please, check internet connection!")
            return
        }
        scope.launch {
            val entity = workoutDetailApiResponse?.toDbEntity() ?: return@launch
            downloadWorkoutUseCase.download(entity)
        }
    }

    /**
     * Unlike downloadWorkout, this does no connectivity check; it likewise returns quietly when
     * nothing has been loaded.
     */
    fun removeWorkout() {
        scope.launch {
            val entity = workoutDetailApiResponse?.toDbEntity() ?: return@launch
            removeDownloadedWorkoutUseCase.remove(entity)
        }
    }

    /**
     * The state is observed only when the paywall is open at load time; otherwise the button is
     * set once to NOT_DOWNLOADED, which reaches the view only if one is already attached.
     */
    private fun observeDownloadState(workoutId: Long) {
        if (payWall.isOpen()) {
            observeDownloadStateUseCase.subscribe(workoutId) { downloadState ->
                workoutDownloadState = downloadState
                view?.putDownloadButtonInState(downloadState)
            }
        } else {
            view?.putDownloadButtonInState(DownloadState.NOT_DOWNLOADED)
        }
    }

    /**
     * Keeps the downloaded copy's listed flag in step with favorite toggles for this workout.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeLikedWorkout() {
        scope.launch {
            libraryBus.subscribe()
                .consumeAsFlow()
                .filter { it -> it is LibraryBusEvent.WorkoutFavorited && it.id == (workoutDetailId ?: 0L) }
                .filter { workoutDownloadState == DownloadState.DOWNLOADED }
                .collect {
                    // The DB entity is rebuilt from the loaded response with only listed replaced
                    // by the event's value; nothing is written while no response is loaded.
                    workoutDetailApiResponse?.toDbEntity()?.copy(
                        listed = it.isLiked
                    )?.let { workout ->
                        updateDownloadedWorkoutUseCase.update(workout)
                    }
                }
        }
    }

    /**
     * The base Snowplow map is extended with the navigation target; Map plus pair returns a new
     * map, and a later pair replaces any equal key.
     */
    private fun sendClickCollectionEvent(id: Long) {
        val map = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME_VALUE,
            contentType = "workout",
            elementName = "collections",
            elementType = "image_tile",
            clickType = "navigationClick"
        ) + ("navElementType" to "collection") + ("navElementValue" to id.toString())
        sendEvent.sendSnowplowEvent(map)
    }

    /**
     * Same shape as the collection event, with the workout as the navigation target.
     */
    private fun sendClickSimilarWorkoutEvent(id: Long) {
        val map = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME_VALUE,
            contentType = "workout",
            elementName = "similar_workouts",
            elementType = "listed_card",
            clickType = "navigationClick"
        ) + ("navElementType" to "workout") + ("navElementValue" to id.toString())
        sendEvent.sendSnowplowEvent(map)
    }

    /**
     * Only the event type, the screen and the click type are passed here, with no content id.
     */
    private fun sendClickRemoveDownloadEvent() {
        val map = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME_VALUE,
            clickType = "removeDownload"
        )
        sendEvent.sendSnowplowEvent(map)
    }

    /**
     * Traces are keyed by this screen's name together with the given tracing name.
     */
    fun stopTracing(tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing(SCREEN_NAME_VALUE, tracingName)
    }

    /**
     * Records a navigation click on the settings button; navigation itself is left to the caller.
     */
    fun sendClickSettingButtonEvent() {
        val settingsButtonName = "settings_button"
        val map = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME_VALUE,
            contentType = "workout",
            elementName = settingsButtonName,
            elementType = "button",
            clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(map)
    }
}
