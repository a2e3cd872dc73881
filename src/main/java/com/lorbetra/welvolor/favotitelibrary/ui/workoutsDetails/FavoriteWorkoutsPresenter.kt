/*
 * Loads the user's favorite workouts into an attached view, keeps that list in step with unlike
 * events from a shared library bus, and reports screen views and clicks to analytics. Call attach
 * first: it stores the view and subscribes to the bus. Bus events are read on a background scope
 * and handled on Main. loadWorkoutsList fills workoutsList and its title, which bus handling,
 * removals and the click events all read. lastEventId is compared with bus event ids so that stale
 * or already-applied events are skipped. detach clears the view and cancels the scope's job.
 */
package com.lorbetra.welvolor.favotitelibrary.ui.workoutsDetails

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.Tags
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.favoriteslibrary.FavoriteWorkoutList
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.LibraryListType
import com.lorbetra.welvolor.favoriteslibrary.WorkoutsLibraryUseCase
import com.lorbetra.welvolor.favotitelibrary.LibraryContract
import com.lorbetra.welvolor.workoutlist.WorkoutUiModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated("unification project")
class FavoriteWorkoutsPresenter @Inject constructor(
    private val workoutsLibraryUseCase: WorkoutsLibraryUseCase,
    private val sendEvent: SendEvent,
    private val libraryBus: LibraryBus
) :
    LibraryContract.WorkoutsPresenter {
    private var view: LibraryContract.DetailsView.Workouts? = null
    private lateinit var eventBus: ReceiveChannel<LibraryBusEvent>
    lateinit var workoutsList: List<WorkoutUiModel>
    private var workoutsListTitle: String = ""
    private val jobUI = Job()
    /**
     * Every coroutine here is a child of jobUI, so cancelling it in detach stops bus reading and
     * any pending loads or removals.
     */
    private val scope = CoroutineScope(jobUI + Dispatchers.Default)
    /**
     * Starting from the bus's latest id means events issued before this presenter was built fail
     * the newer-than check.
     */
    private var lastEventId = libraryBus.latestEventId
    internal fun handleBusEvent(libraryBusEvent: LibraryBusEvent){
        // Only WorkoutFavorited events are acted on; all other bus events are dropped.
        when (libraryBusEvent) {
            is LibraryBusEvent.WorkoutFavorited -> listedChangedForWorkout(libraryBusEvent)
            else -> {
                //ignore other event types
            }
        }
    }

    private fun listedChangedForWorkout(likeMutatedEvent: LibraryBusEvent.WorkoutFavorited) {
        // Like events leave the list alone, and so do events whose id is not above lastEventId.
        // For example, with lastEventId 5, an unlike with id 6 removes its workout and sets
        // lastEventId to 6. A repeat of id 6 then fails 5 < 6 and is ignored.
        if (!likeMutatedEvent.isLiked && lastEventId < likeMutatedEvent.eventId) {

            // If no item has that id, the list keeps the same contents, but the view is still
            // redrawn.
            workoutsList = workoutsList.filterNot { it.id == likeMutatedEvent.id }
            view?.setContent(workoutsList, workoutsListTitle)
            lastEventId = likeMutatedEvent.eventId
        }
    }

    override fun attach(view: LibraryContract.DetailsView.Workouts) {
        this.view = view
        // The subscription is made before the launch, so the channel exists before the loop reads
        // it.
        eventBus = libraryBus.subscribe()
        scope.launch {
            eventBus.consumeEach {
                // Each event is handled on Main, so workoutsList, lastEventId and the view are
                // only changed from one thread by bus handling.
                withContext(Dispatchers.Main) {
                    handleBusEvent(it)
                }
            }
        }
    }

    override fun detach() {
        view = null
        // Cancelling the job ends consumeEach, which also cancels the subscribed channel.
        jobUI.cancel()
    }

    override fun itemRemovedFromList(itemId: Long) {
        // The heart-click analytics are sent right away, before the removal is sent to the bus, so
        // they see the list as it is now.
        sendHeartClickEvent(itemId)
        scope.launch {
            val result = libraryBus.send(LibraryListType.Workouts, itemId, false)
            if (result is Success<*>) {
                // Recording the id returned for this removal makes the matching bus event fail the
                // newer-than check, so it is not applied a second time. It changes on Main, where bus
                // events are handled, and never moves back.
                withContext(Dispatchers.Main) { lastEventId = maxOf(lastEventId, (result.data as Number).toInt()) }
            }

            // The position is 1-based. A missing id gives indexOfFirst -1, so the position becomes
            // 0.
            val position = workoutsList.indexOfFirst { it.id == itemId } + 1
            val snowplowMap =
                sendEvent.createSNPLPropertiesMap(
                    "click",
                    "libraryWorkouts",
                    contentType = "workout",
                    contentId = itemId.toString(),
                    contentPosition = position.toString(),
                    contentMaxPosition = workoutsList.size.toString(),
                    clickType = "removeFromLibrary"
                )
            sendEvent.sendSnowplowEvent(snowplowMap)
        }
    }

    override fun loadWorkoutsList() {
        scope.launch {
            // Only a Success or a Failure with an error has an effect. Any other result leaves the
            // view unchanged.
            val result = workoutsLibraryUseCase.loadWorkoutsLists()
            when (result) {

                is Success<*> -> {
                    val userWorkoutList = result.data as FavoriteWorkoutList
                    withContext(Dispatchers.Main) {
                        workoutsList = userWorkoutList.items.map(toUiModel)
                        // The title is kept so that later bus-driven redraws can pass it back to
                        // setContent.
                        workoutsListTitle = userWorkoutList.name
                        view?.setContent(workoutsList, userWorkoutList.name)
                    }
                }
                else -> {}
            }
            when {
                // A Failure whose error is null shows nothing.
                result is Failure && result.error != null -> {
                    withContext(Dispatchers.Main) { view?.showError() }
                }
            }
        }
    }

    override fun sendHeartClickEvent(workoutId: Long) {
        val props = sendEvent.createPropertiesMap(
            "user_engagement",
            "libraryWorkouts",
            null, "workout",
            workoutId.toString()
        ).toMutableMap()
        // The properties map is copied into a mutable map so that eventAction can be set or
        // replaced.
        props["eventAction"] = "unsave_click"
        sendEvent.send(Tags.LIBRARY_WORKOUTS_WORKOUT_REMOVE, props)

        val position = (workoutsList.indexOfFirst { it.id == workoutId } + 1).toString()
        val snowplowMap = sendEvent.createSNPLPropertiesMap(
            "click", "libraryWorkouts",
            contentType = "workout",
            contentId = workoutId.toString(),
            contentPosition = position,
            contentMaxPosition = workoutsList.size.toString(),
            clickType = "removeFromLibrary"
        )
        sendEvent.sendSnowplowEvent(snowplowMap)
    }

    override fun sendScreenViewEvent() {
        val props = sendEvent.createPropertiesMap(
            "screen_view",
            "libraryWorkouts"
        )
        // The screen name is also used as the event name.
        sendEvent.send("libraryWorkouts", properties = props)
    }

    /**
     * The fields are passed by position: the thumbnail image and the high-quality landscape
     * trailer URL fill the UI model's media slots.
     */
    private val toUiModel = { workout: FavoriteWorkoutList.Workout ->
        WorkoutUiModel(
            workout.id,
            workout.title,
            workout.image.thumb,
            workout.duration,
            workout.benefit,
            workout.intensity,
            workout.trailer.landscape.highQualityUrl,
            workout.listed
        )
    }


    override fun sendWorkoutClickEvent(workoutId: Long) {
        val props = sendEvent.createPropertiesMap(
            "user_engagement",
            "libraryWorkouts",
            null, "workout",
            workoutId.toString()
        ).toMutableMap()
        props["eventAction"] = "navigation_click"
        sendEvent.send(Tags.LIBRARY_WORKOUTS_WORKOUT_SELECT, properties = props)

        // This uses the same 1-based position rule as the removal events.
        val position = (workoutsList.indexOfFirst { it.id == workoutId } + 1).toString()
        val snowplowMap = sendEvent.createSNPLPropertiesMap(
            "click", "libraryWorkouts",
            contentType = "workout",
            contentId = workoutId.toString(),
            contentPosition = position,
            contentMaxPosition = workoutsList.size.toString(),
            clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(snowplowMap)

    }

    override fun setWorkoutsListId(workoutsListId: Long) {
        // The id is stored on the shared use case, not in this presenter.
        workoutsLibraryUseCase.cachedWorkoutsListId = workoutsListId
    }

    override fun workoutItemClicked(itemId: Long) {
        // Navigation happens before the click analytics are sent.
        view?.goToWorkoutDetail(itemId)
        sendWorkoutClickEvent(itemId)
    }
}
