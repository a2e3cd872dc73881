/*
 * Loads one challenge through the repository, turns it into a header model and a list of workout
 * items, and pushes both to the attached view on the Main dispatcher. Coroutines run on
 * Dispatchers.Default under one Job that detach cancels, so attach starts the work and the
 * presenter cannot be reused after detach. Save toggles and library bus events both change the
 * shared item list on Main, and lastEventId keeps a bus event from being applied twice. Accepting
 * or restarting posts progress, broadcasts it on the challenge bus and redraws the view, while
 * clicks are reported as engagement and Snowplow events.
 */
package com.lorbetra.welvolor.ui.challengedetail

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions
import com.lorbetra.welvolor.core.models.ContentType
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.getLibraryTypeFromResourceType
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeBusEvent
import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeUpdatesBus
import com.lorbetra.welvolor.ui.common.SingleResourceUIModel
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

class ChallengeDetailPresenter @Inject constructor(
    private val challengeDetailRepository: ChallengeDetailRepository,
    private val sendAppActionUseCase: SendAppActionUseCase,
    private val sendEvent: SendEvent,
    private val libraryBus: LibraryBus,
    private val challengeBus: ChallengeUpdatesBus,
    private val profileManager: ProfileManager,
    private val tracingOfTimeTracker: TracingOfTimeTracker
) : CoroutineScope {

    /**
     * Assigned on each attach and drained there by a coroutine whose consumeEach cancels the
     * subscription when jobUI is cancelled.
     */
    private lateinit var eventBus: ReceiveChannel<LibraryBusEvent>
    /**
     * Cancelled before each resubscribe in attach and again on detach, so at most one challenge
     * bus subscription is held.
     */
    private var challengeEventBus: ReceiveChannel<ChallengeBusEvent>? = null
    /**
     * Highest library bus event id already applied; listedChangedForItem ignores any event whose
     * id is not above it.
     */
    private var lastEventId: Int = 0

    init {
        // Seeding with the bus's latest id skips events sent before this presenter existed: with
        // latestEventId 5, an event with id 5 is ignored and one with id 6 is applied.
        lastEventId = libraryBus.latestEventId
    }

    private val jobUI: CompletableJob = Job()

    /**
     * Work starts on Default, so every view call is wrapped in withContext(Dispatchers.Main).
     */
    override val coroutineContext: CoroutineContext
        get() = jobUI + Dispatchers.Default

    var view: ChallengeDetailScreen.View? = null
    var collectionDetails: ChallengeDetailUIModel? = null
    private var items: List<SingleResourceUIModel>? = null

    private fun sendEventForSaveOrRemoveFromLibrary(
        isMarkingForSaveAction: Boolean,
        item: SingleResourceUIModel
    ) {
        // The event action, view name and click type all depend on whether the item is being saved
        // or removed.
        val eventAction = if (!isMarkingForSaveAction) "unsave_click" else "save_click"
        val viewName =
            if (!isMarkingForSaveAction) "collectionDetail_workout_remove" else "collectionDetail_workout_save"

        val clickAction = if (!isMarkingForSaveAction) "removeFromLibrary" else "saveToLibrary"

        val contentType = getContentType(item)

        val description = item.id.toString()

        // A one-based position: the third item gives 3, an item not in the list gives 0, and a
        // null list gives null, sent as the string "null".
        val contentPosition = items?.indexOfFirst { it.id == item.id }?.plus(1)
        val map = linkedMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to "challengeDetail",
            "eventAction" to eventAction,
            "elementType" to "listed_card",
            "contentType" to contentType,
            "contentId" to description,
            "contentPosition" to contentPosition.toString(),
            "contentMaxPosition" to (collectionDetails?.itemCount ?: 0).toString()
        )
        // The engagement event's max position is the header's itemCount, while the Snowplow event
        // below uses the size of the item list.
        sendEvent.send(viewName, map)

        // The screen is reported as a challenge with content id "0" when no details are loaded.
        val screenContentId = (collectionDetails?.id ?: 0L).toString()
        val screenContentType = ContentType.Challenge.key

        val dataMap = sendEvent.createSNPLPropertiesMap(
            "click",
            "challengeDetail",
            "collection",
            screenContentId,
            contentType = screenContentType,
            contentId = item.id.toString(),
            contentPosition = contentPosition.toString(),
            contentMaxPosition = items?.size.toString(),
            clickType = clickAction
        )

        sendEvent.sendSnowplowEvent(dataMap)
    }

    /**
     * If collectionDetails is null, the return leaves withContext after hiding the progress bar,
     * so neither the header nor the list is set.
     */
    private suspend fun setCollectionDetailsAndListItems() {
        withContext(Dispatchers.Main) {
            view?.hideProgressbar()
            view?.setChallengeDetails(collectionDetails ?: return@withContext)
            view?.setItemsList(
                items ?: emptyList(),
                collectionDetails?.userChallengeCurrentDay ?: 0
            )
        }
    }

    fun onItemClicked(uiModel: SingleResourceUIModel) {
        // The local copy lets the null check smart-cast, so a concurrent reassignment of the field
        // cannot affect the rest of this method.
        val collectionDetails = collectionDetails
        if (collectionDetails == null) return

        val contentType = getContentType(uiModel)

        val contentPosition = items?.indexOfFirst { it.id == uiModel.id }?.plus(1)

        val map = linkedMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to "challengeDetail",
            "elementType" to "listed_card",
            "contentType" to contentType,
            "contentId" to uiModel.id.toString(),
            "contentPosition" to contentPosition.toString(),
            "contentMaxPosition" to items?.size.toString()
        )

        sendEvent.send("challengeDetail_workout_select", map)

        // The same map sent as the engagement event is extended with four keys and reused as the
        // Snowplow payload.
        map["eventType"] = "click"
        map["clickType"] = "navigationClick"
        map["screenContentType"] = "collection"
        map["screenContentId"] = collectionDetails.id.toString()
        sendEvent.sendSnowplowEvent(map)

        // Day N belongs to list index N-1: on day 3, clicking items[2] passes 3 and any other item
        // passes null.
        val progressToday = items?.let {
            if (collectionDetails.userChallengeCurrentDay - 1 == it.indexOf(uiModel)) collectionDetails.userChallengeCurrentDay else null
        }

        view?.goToWorkoutDetail(
            uiModel.id,
            collectionDetails.id,
            progressToday,
            items?.first() == uiModel
        )
    }

    /**
     * Stores the challenge id in the profile before posting and returns the launched Job, or null
     * when no details are loaded. With fromStart the post sends day 1 and the copy below marks the
     * challenge as not completed; otherwise the current day and completion state are kept. On
     * success the view is redrawn, which also hides the progress bar.
     */
    private fun acceptChallengeClicked(fromStart: Boolean): Job? {
        val details = collectionDetails
        if (details != null) {
            profileManager.addWorkoutChallengeIdToStorage(details.id.toString())
            return launch {
                withContext(Dispatchers.Main) { view?.showProgressbar() }

                val userCurrentDayProgress =
                    if (fromStart) 1 else details.userChallengeCurrentDay
                val completedChallenge =
                    if (fromStart) false else details.challengeCompleted

                val post = challengeDetailRepository.postChallengeUpdate(
                    details.id.toInt(),
                    userCurrentDayProgress,
                )

                if (post is Success) {
                    challengeBus.send(
                        ChallengeBusEvent.ChallengeProgressChanged(
                            challengeId = details.id,
                            day = userCurrentDayProgress
                        )
                    )

                    // Every successful post marks the challenge as started, whichever day was
                    // sent.
                    collectionDetails = details.copy(
                        userChallengeCurrentDay = userCurrentDayProgress,
                        challengeCompleted = completedChallenge,
                        challengeIsNotStarted = false
                    )
                    setCollectionDetailsAndListItems()
                }
                if (post is Failure && post.error != null) {
                    withContext(Dispatchers.Main) {
                        view?.hideProgressbar()
                        view?.showErrorMessage()
                    }
                }
            }
        }
        return null
    }

    private fun getContentType(item: SingleResourceUIModel): String {
        // Songs are reported under the Music key, and every type other than Workout or Song is
        // reported as Unknown.
        val resourceType = when (item.resourceType) {
            ContentType.Workout -> ContentType.Workout
            ContentType.Song -> ContentType.Music
            else -> ContentType.Unknown
        }
        return resourceType.key
    }

    /**
     * Only workout and song favorite events change the list; every other library bus event is
     * dropped.
     */
    internal fun handleBusEvent(busEvent: LibraryBusEvent) {
        when (busEvent) {
            is LibraryBusEvent.WorkoutFavorited,
            is LibraryBusEvent.SongFavorited -> {
                listedChangedForItem(busEvent)
            }
            else -> {}
        }
    }

    private fun refreshTodayTab() {
        launch {
            sendAppActionUseCase(AppActions.RefreshTodayTab)
        }
    }

    /**
     * Changes the matching item in place and redraws the whole list, even when no item matches the
     * id. With lastEventId 7, an event with id 7 is skipped and one with id 8 is applied, raising
     * the mark to 8.
     */
    private fun listedChangedForItem(busEvent: LibraryBusEvent) {
        if (lastEventId < busEvent.eventId) {
            items?.find { it.id == busEvent.id }?.let {
                it.listed = busEvent.isLiked
            }

            view?.setItemsList(items ?: emptyList(), collectionDetails?.userChallengeCurrentDay ?: 0)

            lastEventId = busEvent.eventId
        }
    }

    /**
     * The accept call only launches its post, so the Today tab refresh and the profile flag happen
     * without waiting for the result, and they still happen when no details are loaded.
     */
    fun acceptChallenge(fromOnboarding: Boolean) {
        acceptChallengeClicked(fromOnboarding)
        refreshTodayTab()
        profileManager.acceptChallenge(true)
    }

    /**
     * Sets the view, starts the load, then subscribes to both buses; library events are handled
     * one at a time on Main.
     */
    fun attach(view: ChallengeDetailScreen.View, collectionId: Long, fromOnboarding: Boolean) {
        this.view = view
        launch {
            val collection =
                challengeDetailRepository.getChallengeDetailBy(collectionId)

            if (collection is Success) {
                val data = collection.data
                val challenge = data.challenge()
                val completedDays = challenge.workoutsCount() ?: 0

                val isCurrentChallenge =
                    (challenge.id() == profileManager.getWorkoutChallengeId() && profileManager.getAcceptChallenge())

                // an accepted current challenge starts at day 1 at the earliest
                val userCurrentDay =
                    (if (isCurrentChallenge && (challenge.userChallengeCurrentDay() ?: 0) < 1) 1 else challenge.userChallengeCurrentDay() ?: 0).toInt()

                // A current accepted challenge has a day of at least 1, so it is never reported as
                // not started.
                val notStarted = userCurrentDay <= 0
                val id = challenge.id()?.toLong() ?: -1L
                val title = challenge.title() ?: ""
                val benefit = challenge.longDescription() ?: ""
                val description = challenge.description() ?: ""
                val image = challenge.image()?.thumb() ?: ""
                // Counts as completed when the workout count is one less than the current day:
                // with 7 workouts and day 8 this is true, and on day 7 it is false.
                val challengeCompleted = completedDays == userCurrentDay - 1
                collectionDetails = ChallengeDetailUIModel(
                    id = id,
                    title = title,
                    longDescription = benefit,
                    userChallengeCurrentDay = userCurrentDay,
                    description = description,
                    image = image,
                    itemCount = completedDays,
                    challengeCompleted = challengeCompleted,
                    challengeIsNotStarted = notStarted
                )

                // Every entry is typed as a workout and starts as not new and not completed; a
                // missing id becomes -1.
                items = challenge.workouts()?.map {
                    val isListed = it.fragments().workoutFragment().listed() ?: false
                    val isFree = it.fragments().workoutFragment().free() ?: false
                    SingleResourceUIModel(
                        id = it.fragments().workoutFragment().id()?.toLong() ?: -1L,
                        resourceType = ContentType.Workout,
                        title = it.fragments().workoutFragment().title() ?: "",
                        description = it.fragments().workoutFragment().description() ?: "",
                        image = it.fragments().workoutFragment().image()?.portrait() ?: "",
                        duration = it.fragments().workoutFragment().duration().toString(),
                        new = false,
                        listed = isListed,
                        isCompleted = false,
                        free = isFree
                    )
                }

                setCollectionDetailsAndListItems()
                // Coming from onboarding on day 0 or 1 accepts the challenge at once, posting day
                // 1.
                if (userCurrentDay <= 1 && fromOnboarding) {
                    acceptChallenge(true)
                }
            }
            if (collection is Failure && collection.error != null) {
                withContext(Dispatchers.Main) {
                    view.hideProgressbar()
                    view.showErrorMessage()
                }
                Timber.e(collection.error)
            }
        }

        eventBus = libraryBus.subscribe()
        challengeEventBus?.cancel()
        challengeEventBus = challengeBus.subscribe()

        launch {
            eventBus.consumeEach {
                withContext(Dispatchers.Main) {
                    handleBusEvent(it)
                }
            }
        }
    }

    fun detach() {
        view = null
        challengeEventBus?.cancel()
        challengeEventBus = null
        jobUI.cancel()
    }

    /**
     * Updates the matched list item and the passed model on Main, then reports the change and
     * sends it on the library bus; it returns the Job, or null when no details are loaded.
     */
    fun onItemCheckedChange(uiModel: SingleResourceUIModel, isChecked: Boolean): Job? {
        if (collectionDetails != null) {
            return launch {

                // items and lastEventId change on Main, where bus events are handled.
                withContext(Dispatchers.Main) {
                    items?.find {
                        it.id == uiModel.id
                    }?.let {
                        it.listed = isChecked
                        uiModel.listed = isChecked
                    }
                } ?: return@launch

                sendEventForSaveOrRemoveFromLibrary(isChecked, uiModel)

                val type = getLibraryTypeFromResourceType(uiModel.resourceType)

                // This local shadows the sendEvent field, so from here on the name refers to the
                // bus send result.
                val sendEvent = libraryBus.send(type, uiModel.id, isChecked)

                if (sendEvent is Success) {
                    // Recording the id returned for this change makes listedChangedForItem skip
                    // its echo: with lastEventId 4 and a returned id of 5, the mark becomes 5 and
                    // an incoming event 5 is ignored, while maxOf keeps any higher id that was
                    // already applied.
                    withContext(Dispatchers.Main) { lastEventId = maxOf(lastEventId, sendEvent.data) }
                }
            }
        }
        return null
    }

    /**
     * Restarting always posts day 1 and clears the completed state.
     */
    fun restartChallenge(): Job? {
        return acceptChallengeClicked(true)
    }

    fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing(screenName, tracingName)
    }
}
