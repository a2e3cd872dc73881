/*
 * Loads one filtered collection by id, builds a UI entity for a view, and keeps each workout's
 * saved flag in step with a shared library bus. attach must come first: it stores the view, starts
 * the load on a background scope and subscribes to the bus. Bus events are handled on the main
 * thread. lastEventId is shared between incoming bus events and this presenter's own sends, so a
 * change already applied locally is not applied again. Clicks, save toggles and sharing read the
 * loaded response and report analytics before calling the view, and detach drops the view and
 * cancels the scope's job.
 */
package com.lorbetra.welvolor.filteredcollectiondetail

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.LibraryListType
import com.lorbetra.welvolor.workoutlist.WorkoutUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import timber.log.Timber
import javax.inject.Inject

class FilteredCollectionDetailPresenter @Inject constructor(
    private val useCase: LoadFilteredCollectionDetailsUserCase,
    private val sendEvent: SendEvent,
    private val libraryBus: LibraryBus
) {

    private var view: FilteredCollectionDetailScreen.View? = null
    private lateinit var uiEntity: FilteredCollectionDetailUiEntity
    private var collectionId: Long? = null
    private var filteredCollectionDetail: FilteredCollectionDetailResponse? = null
    private lateinit var eventBus: ReceiveChannel<LibraryBusEvent>
    /**
     * Seeded from the bus when the presenter is built, so events issued earlier are ignored. It is
     * raised both by handled events and by the ids returned from this presenter's own sends.
     */
    private var lastEventId: Int = libraryBus.getLatestEventId()
    private val ACTIVITY_SCREEN_NAME = "filteredList"

    /**
     * Every coroutine launched here is a child of this job, so cancelling it in detach stops the
     * load, the bus consumer and any pending sends together. Work runs on Default, and view calls
     * switch to Main.
     */
    private val jobCoroutine = Job()
    private val scope = CoroutineScope(jobCoroutine + Dispatchers.Default)

    private fun handleBusEvent(busEvent: LibraryBusEvent) {
        if (busEvent is LibraryBusEvent.WorkoutFavorited) {
            listedChangedForWorkout(busEvent)
        }
    }

    private fun listedChangedForWorkout(likeMutatedEvent: LibraryBusEvent.WorkoutFavorited) {
        // A bus event can arrive before the load has set uiEntity, and reading it then would
        // throw. Such early events are dropped and do not advance lastEventId.
        if (!::uiEntity.isInitialized) return
        // Only strictly newer ids are applied. For example, with lastEventId 5, an event with id 5
        // is skipped and an event with id 6 is applied.
        if (lastEventId < likeMutatedEvent.eventId) {
            val afterMap = uiEntity.workouts.find { it.id == likeMutatedEvent.id }
            if (afterMap != null) {
                afterMap.listed = likeMutatedEvent.isLiked
            }
            // The view is re-rendered and lastEventId advances even when no loaded workout matches
            // the event's id.
            view?.setContent(uiEntity)
            lastEventId = likeMutatedEvent.eventId
        }
    }

    fun attach(view: FilteredCollectionDetailScreen.View, id: Long) {
        this.view = view
        scope.launch {
            this@FilteredCollectionDetailPresenter.collectionId = id
            val result = useCase.load(id)
            if (result is Success) {
                filteredCollectionDetail = result.data
                uiEntity = FilteredCollectionDetailUiEntity(
                    result.data.workoutsCount,
                    result.data.title,
                    result.data.description,
                    result.data.workouts.map {
                        it.toUiModel()
                    }
                )
                withContext(Dispatchers.Main) {
                    view.setContent(uiEntity)
                }
            }
            // A Failure whose error is null neither logs nor shows a message.
            if (result is Failure) {
                if (result.error != null) {
                    Timber.e(result.error)
                    withContext(Dispatchers.Main) {
                        view.showErrorMessage()
                    }
                }
            }
        }

        // Bus events are consumed on the background scope, but each one is handled on Main, so
        // uiEntity and lastEventId are only changed from the main thread.
        eventBus = libraryBus.subscribe()
        scope.launch {
            eventBus.consumeEach {
                withContext(Dispatchers.Main) {
                    handleBusEvent(it)
                }
            }
        }
    }

    fun detach() {
        view = null
        jobCoroutine.cancel()
    }

    fun onItemCheckedChange(uiModel: WorkoutUiModel, isChecked: Boolean) {
        if (filteredCollectionDetail != null) {
            scope.launch {
                // Sets the flag on both the response workout and the UI model, so later renders
                // agree with the toggle.
                val workout = filteredCollectionDetail?.workouts?.find { it.id == uiModel.id }
                if (workout != null) {
                    workout.listed = isChecked
                    uiModel.listed = isChecked
                }
                sendEventForSaveOrRemoveFromLibrary(isChecked, uiModel.id)
                val result = libraryBus.send(LibraryListType.Workouts, uiModel.id, isChecked)
                if (result is Success) {
                    withContext(Dispatchers.Main) {
                        // The send result is an event id. Keeping the maximum on Main makes
                        // lastEventId only grow, so the bus's copy of this same change is skipped
                        // by listedChangedForWorkout.
                        lastEventId = maxOf(lastEventId, result.data)
                    }
                }
            }
        }
    }

    fun onItemClicked(model: WorkoutUiModel) {
        if (filteredCollectionDetail == null) return

        // send event
        val position = filteredCollectionDetail?.workouts
            ?.let { list ->
                list.indexOfFirst { it.id == model.id } + 1
            }
        val eventMap = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to ACTIVITY_SCREEN_NAME,
            "elementType" to "listed_card",
            "contentType" to "workout",
            "contentId" to model.id.toString(),
            "contentPosition" to position.toString(),
            "contentMaxPosition" to filteredCollectionDetail?.workoutsCount.toString()
        )
        sendEvent.send("filteredList_workout_select", eventMap)

        // These keys are added to the same map after the first send call, and the enlarged map
        // then goes to sendSnowplowEvent.
        eventMap["eventType"] = "click"
        eventMap["clickType"] = "navigationClick"
        eventMap["screenContentType"] = ACTIVITY_SCREEN_NAME
        eventMap["screenContentId"] = filteredCollectionDetail?.id.toString()

        sendEvent.sendSnowplowEvent(eventMap)


        // go to workout detail
        view?.goToWorkoutDetail(model.id)
    }

    fun onShareClicked() {
        if (filteredCollectionDetail == null) return
        val model = filteredCollectionDetail
        // Both the title and the deep-link parameters embed the loaded collection's title and id.
        val title = "Check out \"${model?.title}\" on Example App"
        val link =
            "https://links.example/?adjust_t=ADJUST_TRACKER_TOKEN" +
                    "&adjust_deeplink=exampleapp://collection/${model?.id}" +
                    "&adjust_adgroup=collection-${model?.id}"
        val shareText = "Share link using..."
        view?.shareCollection(title, link, shareText)
    }

    fun sendEventForSaveOrRemoveFromLibrary(isChecked: Boolean, workoutId: Long) {
        // An unchecked state selects the unsave names, and a checked state selects the save names.
        val (eventClickSuffix, additionalEventName, actionName) = if (isChecked.not()) {
            Triple("unsave_click", "collectionDetail_workout_remove", "removeFromLibrary")
        } else {
            Triple("save_click", "collectionDetail_workout_save", "saveToLibrary")
        }

        // The position comes from the response list and is 1-based, or 0 when the id is absent.
        // The second event's position below comes from uiEntity instead.
        val contentPosition =
            filteredCollectionDetail?.workouts?.let { list ->
                list.indexOfFirst { it.id == workoutId } + 1
            }
        val eventMapGa = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to ACTIVITY_SCREEN_NAME,
            "eventAction" to eventClickSuffix,
            "elementType" to "listed_card",
            "contentType" to "workout",
            "contentId" to workoutId.toString(),
            "contentPosition" to contentPosition.toString(),
            "contentMaxPosition" to filteredCollectionDetail?.workoutsCount.toString()
        )

        val additionalEventGa = additionalEventName
        sendEvent.send(additionalEventGa, eventMapGa)

        //SP
        val whichPosition =
            uiEntity.workouts.indexOfFirst { it.id == workoutId } + 1
        val screenName = ACTIVITY_SCREEN_NAME
        val screenContentId = filteredCollectionDetail?.id.toString()
        val elementContentId = workoutId.toString()
        val elementPositionValue = whichPosition.toString()
        val maxPositionValue = uiEntity.workoutCount.toString()
        val clickType = "click"
        val eventSubCategory = actionName

        // screenName is passed positionally twice, filling two separate parameters.
        val eventMap = sendEvent.createSNPLPropertiesMap(
            clickType,
            screenName,
            screenName,
            screenContentId,
            elementContentType = "workout",
            elementContentId = elementContentId,
            elementPosition = elementPositionValue,
            maxPosition = maxPositionValue,
            eventSubCategory = eventSubCategory
        )
        sendEvent.sendSnowplowEvent(eventMap)
    }
}
