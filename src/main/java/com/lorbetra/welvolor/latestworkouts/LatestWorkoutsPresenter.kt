/*
 * Loads the latest published workouts from the repository on a background coroutine, maps each
 * workout fragment to a UI model and passes the list to the attached view on the main dispatcher.
 * The raw query response is kept beside the mapped list, and clicks and favorite toggles read it
 * to work out analytics positions before sending Snowplow events. attach sets the view, starts the
 * load and subscribes to the library bus, whose favorite events rebuild the list from the stored
 * response. detach clears the view and cancels the shared job, which ends both the load and the
 * bus consumer.
 */
package com.lorbetra.welvolor.latestworkouts

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment
import com.welvolor.lorbetra.apolloqraphql.query.LatestWorkoutsQuery
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.LibraryListType
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabRepository
import com.lorbetra.welvolor.latestworkouts.entity.WorkoutUiModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LatestWorkoutsPresenter @Inject constructor(
    private val goodlifeRepository: GoodLifeFirstTabRepository,
    private val sendEvent: SendEvent,
    private val libraryBus: LibraryBus
) {
    private var latestWorkoutsResponse: LatestWorkoutsQuery.Data? = null
    internal var latestWorkouts: List<WorkoutUiModel>? = null
    /**
     * Starts at the bus's current latest id, so events issued before this presenter existed are
     * never applied; own toggles raise it so their echo is skipped.
     */
    private var lastEventId: Int = libraryBus.latestEventId

    private lateinit var eventBus: ReceiveChannel<LibraryBusEvent>

    internal var view: LatestWorkoutsView? = null

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    private fun listedChangedForWorkout(workoutFavorited: LibraryBusEvent.WorkoutFavorited) {
        // Only newer events apply: with lastEventId 5, event 6 rebuilds the list and event 5 is
        // dropped. The rebuild maps the stored response, so each listed flag comes from that
        // response.
        if (lastEventId < workoutFavorited.eventId) {
            view?.let { v ->
                latestWorkoutsResponse?.latestPublishedWorkouts()?.map {
                    toUiModel(it.fragments().workoutFragment())
                }?.let { v.setWorkoutsList(it) }
            }
            // Advances even when no view is attached, so the event is not replayed later.
            lastEventId = workoutFavorited.eventId
        }
    }

    fun onItemClicked(uiModel: WorkoutUiModel) {
        // Clicks are ignored until a load has succeeded.
        if (latestWorkoutsResponse == null) return

        val data = mapOf<String, String>(
            "screenName" to "recentWorkout",
            "eventType" to "click",
            "clickType" to "navigationClick",
            "contentType" to "workout",
            "contentId" to (uiModel.id).toString(),
            "contentPosition" to latestWorkoutsResponse?.latestPublishedWorkouts()?.indexOfFirst { it.fragments().workoutFragment().id()!!.toLong() == uiModel.id }.toString(),
            "contentMaxPosition" to latestWorkoutsResponse?.latestPublishedWorkouts()?.size.toString()
        )
        sendEvent.sendSnowplowEvent(data)

        view?.goToWorkoutDetail(uiModel.id)
    }

    private fun getWorkouts() {
        scope.launch {
            // Runs on Dispatchers.Default; Success carries the query data, Failure an optional
            // error.
            when (val response = goodlifeRepository.getLatestWorkouts()) {
                is Success -> {
                    val newData = response.data

                    // A null workout list makes the !! throw inside the try, so it ends in the
                    // error message, not a crash.
                    try {
                        latestWorkoutsResponse = newData
                        withContext(Dispatchers.Main) {
                            view?.hideProgressbar()
                            latestWorkouts =
                                newData.latestPublishedWorkouts()!!.map {
                                    toUiModel(it.fragments().workoutFragment())
                                }

                            view?.setWorkoutsList(
                                latestWorkouts!!
                            )
                        }

                    } catch (ex: Exception) {
                        Timber.e(ex)
                        withContext(Dispatchers.Main) {
                            view?.hideProgressbar()
                            view?.showErrorMessage()
                        }
                    }
                }
                is Failure -> {
                    // Only a Failure that carries an error updates the view.
                    response.error?.let {
                        Timber.e(it)
                        withContext(Dispatchers.Main) {
                            view?.hideProgressbar()
                            view?.showErrorMessage()
                        }
                    }
                }
            }
        }
    }

    /**
     * Missing fields fall back to 0, empty strings or false; description and isNew pass through
     * unchanged.
     */
    internal fun toUiModel(data: WorkoutFragment): WorkoutUiModel {
        return WorkoutUiModel(
            id = data.id()?.toLong() ?: 0L,
            title = data.title() ?: "",
            image = data.image()?.thumb() ?: "",
            trailer = data.trailer()?.landscape() ?: "",
            listed = data.listed() ?: false,
            category = data.benefit() ?: "",
            description = data.description(),
            intensity = data.intensity() ?: 0,
            duration = data.duration() ?: 0,
            new = data.isNew()
        )
    }

    /**
     * Runs on Main from the bus loop; every event type except WorkoutFavorited is ignored.
     */
    internal fun handleBusEvent(event: LibraryBusEvent) {
        when (event) {
            is LibraryBusEvent.WorkoutFavorited -> {
                listedChangedForWorkout(event)
            }
            else -> {}
        }
    }

    private fun sendEventForSaveOrRemoveFromLibrary(
        isChecked: Boolean,
        id: Long
    ) {
        // The click type tells saving from removing; a null latestWorkouts turns both positions
        // into the string "null".
        val action =
            if (isChecked) "saveToLibrary"
            else "removeFromLibrary"

        // 1-based position of the workout in the list, 0 if it isn't there
        val index = latestWorkouts?.indexOfFirst { it.id == id }?.plus(1)
        val propertiesMap = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = "recentWorkout",
            clickType = action,
            contentType = "workout",
            contentId = id.toString(),
            contentPosition = index.toString(),
            contentMaxPosition = latestWorkouts?.size.toString()
        )
        sendEvent.sendSnowplowEvent(propertiesMap)
    }

    fun attach(view: LatestWorkoutsView) {
        this.view = view
        getWorkouts()
        // Assigned after the load starts; the lateinit channel is only read by the coroutine
        // below.
        eventBus = libraryBus.subscribe()
        scope.launch {
            // consume cancels the channel when the loop ends, including when detach cancels the
            // job.
            eventBus.consume {
                for (event in this) {
                    // Bus events are handled on Main, the same thread as toggles, so lastEventId
                    // and the view are touched from one thread.
                    withContext(Dispatchers.Main) {
                        handleBusEvent(event)
                    }
                }
            }
        }
    }

    fun detach() {
        this.view = null
        job.cancel()
    }

    fun onItemCheckedChange(uiModel: WorkoutUiModel, isChecked: Boolean) {
        if (latestWorkoutsResponse == null) return

        // On Main, the event id is set before the bus delivers this toggle's own event there.
        scope.launch(Dispatchers.Main) {
            // The lookup only decides whether uiModel.listed changes; a workout missing from the
            // response keeps its old flag, though the event and bus send still happen.
            latestWorkoutsResponse!!.latestPublishedWorkouts()!!.firstOrNull { it.fragments().workoutFragment().id()!!.toLong() == uiModel.id }
                ?.let {
                    uiModel.listed = isChecked
                }

            sendEventForSaveOrRemoveFromLibrary(
                isChecked = isChecked,
                id = uiModel.id
            )
            // send suspends until the bus answers; on Failure lastEventId stays put, so this
            // toggle's own event later rebuilds the list.
            val result = libraryBus.send(LibraryListType.Workouts, uiModel.id, isChecked)
            if (result is Success) {
                lastEventId = result.data
            }
        }
    }
}
