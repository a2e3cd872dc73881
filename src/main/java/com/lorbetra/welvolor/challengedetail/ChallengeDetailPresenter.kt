/*
 * Loads a challenge by id, turns it into a header model and a list of workout rows, and shows them
 * on the attached view. Repository calls run on the Default dispatcher, and every view call
 * switches to Main. Library favourite events from LibraryBus keep each row's listed flag in step
 * with other screens. lastEventId decides which of those events are applied, so an echo of this
 * presenter's own save is skipped. attach must run before the other calls do anything, and detach
 * cancels every coroutine this presenter started.
 */
package com.lorbetra.welvolor.challengedetail

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.challengedetail.bus.ChallengeBusEvent
import com.lorbetra.welvolor.challengedetail.bus.ChallengeUpdatesBus
import com.lorbetra.welvolor.core.models.ContentType
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.getLibraryTypeFromResourceType
import com.lorbetra.welvolor.loadingtime.PerformanceTracker
import com.lorbetra.welvolor.loadingtime.PerformanceTrackingScenario
import com.lorbetra.welvolor.workoutlist.SingleResourceUIModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import timber.log.Timber

class ChallengeDetailPresenter @Inject constructor(
    private val challengeDetailRepository: ChallengeDetailRepository,
    private val sendEvent: SendEvent,
    private val performanceTracker: PerformanceTracker,
    private val libraryBus: LibraryBus,
    private val challengeBus: ChallengeUpdatesBus
) : CoroutineScope {

    private var view: ChallengeDetailScreen.View? = null

    /**
     * Parent of every coroutine launched here. Once detach cancels it, any later launch starts
     * already cancelled, so a detached presenter cannot be attached again.
     */
    private val jobUI: CompletableJob = Job()

    /**
     * Default keeps network calls and mapping off the main thread. That is why each view call
     * below is wrapped in withContext(Main).
     */
    override val coroutineContext: CoroutineContext
        get() = jobUI + Dispatchers.Default

    /**
     * Assigned in attach. consumeEach cancels this channel when its coroutine ends, which happens
     * when detach cancels jobUI.
     */
    private lateinit var eventBus: ReceiveChannel<LibraryBusEvent>

    /**
     * Kept only so detach can cancel the subscription; nothing in this class reads from it.
     */
    private var challengeEventBus: ReceiveChannel<ChallengeBusEvent>? = null

    /**
     * Highest library event id already reflected in items; events at or below it are skipped. init
     * seeds it from the bus, so events sent before this presenter existed are ignored.
     */
    private var lastEventId: Int = 0

    /**
     * Null until a load succeeds. While it is null, onItemCheckedChange, onItemClicked and the
     * accept and restart calls do nothing.
     */
    var collectionDetails: ChallengeDetailUIModel? = null

    /**
     * Rows in display order. Their listed flags are changed in place by saves and bus events.
     */
    private var items: List<SingleResourceUIModel>? = null

    fun attach(view: ChallengeDetailScreen.View, collectionId: Long) {
        this.view = view
        performanceTracker.start(PerformanceTrackingScenario.CollectionDetailPageLoad)

        launch {
            // Only Success and Failure are handled; any other result leaves the progress bar
            // showing.
            val c = challengeDetailRepository.getChallengeDetailBy(collectionId)

            if (c is Success) {
                // Missing fields fall back to -1, empty text or 0. challengeCompleted means the
                // current day is one past the last workout: with 5 workouts it is true only at day
                // 6. A missing current day counts as not started.
                collectionDetails = c.data.run {
                    ChallengeDetailUIModel(
                        id = challenge().id()?.toLong() ?: -1,
                        title = challenge().title() ?: "",
                        description = challenge().description() ?: "",
                        userChallengeCurrentDay = challenge().userChallengeCurrentDay() ?: 0,
                        longDescription = challenge().longDescription() ?: "",
                        image = challenge().image()?.square() ?: "",
                        itemCount = challenge().workoutsCount() ?: 0,
                        challengeCompleted = (challenge().workoutsCount() ?: 0) == (challenge().userChallengeCurrentDay()
                            ?: 0) - 1,
                        challengeIsNotStarted = (challenge().userChallengeCurrentDay() ?: 0) == 0
                    )
                }
                items = c.data.challenge().workouts()?.map {
                    // Each workout becomes a Workout row. Its listed flag comes from the server,
                    // and it defaults to false when absent.
                    SingleResourceUIModel(
                        it.fragments().workoutFragment().id()?.toLong() ?: -1,
                        ContentType.Workout,
                        it.fragments().workoutFragment().title() ?: "",
                        it.fragments().workoutFragment().description() ?: "",
                        it.fragments().workoutFragment().image()?.portrait() ?: "",
                        it.fragments().workoutFragment().duration().toString(),
                        false,
                        it.fragments().workoutFragment().listed() ?: false,
                        false,
                        it.fragments().workoutFragment().free() ?: false
                    )
                }
                setCollectionDetailsAndListItems()
            }
            // Only a Failure carrying an error changes the view; a null error leaves the screen
            // untouched.
            if (c is Failure) {
                c.error?.let {
                    withContext(Main) {
                        view.hideProgressbar()
                        view.showErrorMessage()
                    }
                    Timber.e(it)
                }
            }
        }

        eventBus = libraryBus.subscribe()
        // Subscriptions are made after the load is launched. The event loop runs in this scope, so
        // detach ends it, and detach cancels the challenge subscription too.
        challengeEventBus = challengeBus.subscribe()
        launch {
            // Events are handled one at a time on Main, so items and lastEventId are only touched
            // on the main thread here.
            eventBus.consumeEach {
                withContext(Main) {
                    handleBusEvent(it)
                }
            }
        }

    }

    fun detach() {
        this.view = null
        jobUI.cancel()
        challengeEventBus?.cancel()
    }

    /**
     * Returns the launched Job, or null before details load.
     */
    fun onItemCheckedChange(
        uiModel: SingleResourceUIModel,
        isChecked: Boolean
    ) = collectionDetails?.let {
        launch {
            // A row not found by id stops everything, including the analytics.
            val alreadyHave = items?.firstOrNull { it.id == uiModel.id } ?: return@launch
            // The row in items and the passed model can be different instances, so both are
            // updated.
            alreadyHave.listed = isChecked
            uiModel.listed = isChecked
            sendEventForSaveOrRemoveFromLibrary(isChecked, uiModel)
            val type = getLibraryTypeFromResourceType(uiModel.resourceType)
            // On Success the bus returns the id of the event it sent. Raising lastEventId to it
            // makes listedChangedForItem skip the echo of this change.
            val result = libraryBus.send(type, uiModel.id, isChecked)
            if (result is Success) {
                withContext(Main) { lastEventId = maxOf(lastEventId, result.data) }
            }
        }
    }

    fun onItemClicked(uiModel: SingleResourceUIModel) {
        collectionDetails?.also { data ->
            val contentPosition = items?.indexOfFirst { it.id == uiModel.id }?.plus(1)
            val didYouDoIt =
                if (items?.indexOf(uiModel) == (data.userChallengeCurrentDay - 1))
                    data.userChallengeCurrentDay
                else
                    null

            val uiProps = mutableMapOf<String, String>(
                USER_ENGAGEMENT_EVENT,
                "screenName" to "challengeDetail",
                "elementType" to "listed_card",
                "contentType" to getContentType(uiModel),
                "contentId" to uiModel.id.toString(),
                "contentPosition" to contentPosition.toString(),
                "contentMaxPosition" to (items?.size).toString()
            )
            sendEvent.send("challengeDetail_workout_select", uiProps)

            // apply adds the four keys to uiProps itself and returns that same map.
            val snpProps = uiProps.apply {
                put("eventType", "click")
                put("clickType", "navigationClick")
                put("screenContentType", "collection")
                put("screenContentId", data.id.toString())
            }

            sendEvent.sendSnowplowEvent(snpProps)
            view?.goToWorkoutDetail(
                id = uiModel.id,
                collectionId = data.id,
                userChallengeCurrentDay = didYouDoIt,
                playEvenIfNotPaid = items?.firstOrNull() == uiModel
            )
        }
    }

    /**
     * Accepting and restarting both post day 1.
     */
    fun acceptChallenge() = setChallengeToFirstDay()

    fun restartChallenge() = setChallengeToFirstDay()

    /**
     * On success the day is posted, the change is announced on the challenge bus, and the header
     * is rebuilt locally instead of being reloaded. challengeCompleted becomes itemCount == 0, so
     * it is true only for a challenge with no workouts.
     */
    private fun setChallengeToFirstDay() = collectionDetails?.let { details ->
        launch {
            withContext(Main) {
                view?.showProgressbar()
            }
            val userCurrentDay = 1
            val result = challengeDetailRepository.postChallengeUpdate(
                details.id.toInt(),
                userCurrentDay
            )
            if (result is Success) {
                challengeBus.send(ChallengeBusEvent.ChallengeProgressChanged(details.id, userCurrentDay))
                collectionDetails = details.copy(
                    userChallengeCurrentDay = 1,
                    challengeCompleted = details.itemCount == userCurrentDay - 1,
                    challengeIsNotStarted = false
                )
                setCollectionDetailsAndListItems()
            }

            if (result is Failure) {
                result.error?.run {
                    withContext(Main) {
                        view?.hideProgressbar()
                        view?.showErrorMessage()
                    }
                }
            }
        }
    }

    /**
     * Songs report the Music key; every type other than Workout and Song reports Unknown.
     */
    private fun getContentType(uiModel: SingleResourceUIModel): String {
        return when (uiModel.resourceType) {
            ContentType.Workout -> ContentType.Workout.key
            ContentType.Song -> ContentType.Music.key
            else -> ContentType.Unknown.key
        }
    }

    private fun sendEventForSaveOrRemoveFromLibrary(
        isChecked: Boolean,
        item: SingleResourceUIModel
    ) {
        // The branch picks the analytics action, the event name and the Snowplow click type
        // together.
        val (eventAction, eventName, nameForServer) = if (isChecked) {
            Triple(
                "save_click",
                "collectionDetail_workout_save",
                "saveToLibrary"
            )
        } else {
            Triple(
                "unsave_click",
                "collectionDetail_workout_remove",
                "removeFromLibrary"
            )
        }
        val contentPosition = items?.indexOfFirst { it.id == item.id }?.plus(1)

        val props = mutableMapOf<String, String>(
            USER_ENGAGEMENT_EVENT,
            "screenName" to "challengeDetail",
            "eventAction" to eventAction,
            "elementType" to "listed_card",
            "contentType" to getContentType(item),
            "contentId" to item.id.toString(),
            "contentPosition" to contentPosition.toString(),
            "contentMaxPosition" to (collectionDetails?.itemCount ?: 0).toString()
        )
        sendEvent.send(eventName, props)

        val snplProps: Map<String, String> = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = "challengeDetail",
            screenContentType = "collection",
            screenContentId = (collectionDetails?.id ?: 0L).toString(),
            contentType = getContentType(item),
            contentId = item.id.toString(),
            contentPosition = contentPosition.toString(),
            contentMaxPosition = items?.size.toString(),
            clickType = nameForServer
        )
        sendEvent.sendSnowplowEvent(snplProps)
    }

    /**
     * Only workout and song favourite events affect the list; every other event is ignored.
     */
    internal fun handleBusEvent(libraryBusEvent: LibraryBusEvent) {
        when (libraryBusEvent) {
            is LibraryBusEvent.WorkoutFavorited -> listedChangedForItem(libraryBusEvent)
            is LibraryBusEvent.SongFavorited -> listedChangedForItem(libraryBusEvent)
            else -> {
                // nop
            }
        }
    }

    private fun listedChangedForItem(likeMutatedEvent: LibraryBusEvent) {
        // The comparison is strict: with lastEventId at 7, an event with id 7 is skipped and an
        // event with id 8 is applied. The list is redrawn even if no row matches the id.
        if (lastEventId < likeMutatedEvent.eventId) {
            val match = items?.firstOrNull { it.id == (likeMutatedEvent.id) }
            match?.listed = likeMutatedEvent.isLiked

            view?.setItemsList(
                items ?: emptyList(),
                userChallengeCurrentDay = collectionDetails?.userChallengeCurrentDay ?: 0
            )
            lastEventId = likeMutatedEvent.eventId
        }
    }

    /**
     * Called after each successful load or day update, so the page-load timer is stopped each
     * time. Without details, the header and list are not pushed.
     */
    private suspend fun setCollectionDetailsAndListItems() {
        withContext(Main) {
            performanceTracker.stop(PerformanceTrackingScenario.CollectionDetailPageLoad)
            view?.hideProgressbar()

            // A null value returns from the whole Main block, so the list below is not set either.
            view?.setChallengeDetails(collectionDetails ?: return@withContext)
            view?.setItemsList(
                items ?: emptyList(),
                userChallengeCurrentDay = collectionDetails?.userChallengeCurrentDay ?: 0
            )
        }
    }

    init {
        // Runs after the field initialisers, replacing the 0 above with the bus's latest id.
        lastEventId = libraryBus.latestEventId
    }
}
