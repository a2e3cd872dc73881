/*
 * Turns a loaded filtered collection into a screen entity and drives the view through attach,
 * clicks and detach. attach starts two coroutines in one scope: the load, which stores the raw
 * response for sharing and the entity for later updates, and a loop over the library bus.
 * Favourite toggles set the model's flag at once, then report and publish the change through the
 * bus. Updates to lastEventId happen on Main, where bus events are also handled. detach cancels
 * both coroutines.
 */
package com.lorbetra.welvolor.filteredcollectiondetail

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.LibraryListType
import com.lorbetra.welvolor.workoutlist.WorkoutUiModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Maps a response workout to the list model, taking the thumbnail image and the trailer's
 * high-quality landscape url; listed carries the favourite flag.
 */
fun FilteredCollectionDetailResponse.Workout.toUiModel(): WorkoutUiModel =
    WorkoutUiModel(
        id, title, image.thumb, duration, benefit, intensity, trailer.landscape.highQualityUrl,
        listed
    )

/**
 * Loads one filtered collection for its screen, keeps the workouts' favourite flags in step with
 * the library bus, and sends the screen's click events. Work runs on Dispatchers.Default, and every
 * view call switches to Main.
 */
class FilteredCollectionDetailPresenter @Inject constructor(
    private val useCase: LoadFilteredCollectionDetailsUserCase,
    private val sendEvent: SendEvent,
    private val libraryBus: LibraryBus
) {
    private var view: FilteredCollectionDetailScreen.View? = null
    private var response: FilteredCollectionDetailResponse? = null
    // Bus events and toggles change its workouts' listed flags in place, so the same instance is
    // rebound to the view.
    private var uiEntity: FilteredCollectionDetailUiEntity? = null
    // Bus events older than this presenter, and the echoes of its own sends, are skipped.
    private var lastEventId: Int = libraryBus.latestEventId
    private val job = Job()
    // Work runs on the Default dispatcher, and the shared job lets detach cancel the load and the
    // bus loop together.
    private val scope = CoroutineScope(Dispatchers.Default + job)

    fun attach(view: FilteredCollectionDetailScreen.View, id: Long) {
        this.view = view
        scope.launch {
            // A Success with null data is shown as an error, the same as a Failure.
            when (val result = useCase.load(id)) {
                is Success -> result.data?.let { data ->
                    response = data
                    val entity = FilteredCollectionDetailUiEntity(
                        data.workoutsCount, data.title, data.description, data.workouts.map { it.toUiModel() }
                    )
                    uiEntity = entity
                    withContext(Dispatchers.Main) { this@FilteredCollectionDetailPresenter.view?.setContent(entity) }
                } ?: withContext(Dispatchers.Main) { this@FilteredCollectionDetailPresenter.view?.showErrorMessage() }
                is Failure -> {
                    result.error?.let { Timber.e(it) }
                    withContext(Dispatchers.Main) { this@FilteredCollectionDetailPresenter.view?.showErrorMessage() }
                }
            }
        }
        // Subscribed on the calling thread. Each event is then handled on Main, one at a time and
        // in arrival order.
        val eventBus = libraryBus.subscribe()
        scope.launch {
            eventBus.consume {
                for (event in this) withContext(Dispatchers.Main) { handleBusEvent(event) }
            }
        }
    }

    fun detach() {
        view = null
        // Stops the load and the bus loop, which closes the subscription.
        job.cancel()
    }

    private fun handleBusEvent(event: LibraryBusEvent) {
        // Only favourite events are handled. For example, with lastEventId 7, ids 7 and lower are
        // ignored, and id 8 is applied and raises lastEventId to 8.
        if (event !is LibraryBusEvent.WorkoutFavorited || lastEventId >= event.eventId) return
        lastEventId = event.eventId
        val entity = uiEntity ?: return
        // Only the first workout with a matching id is updated, and the screen is rebound only
        // when one matches.
        entity.workouts.firstOrNull { it.id == event.id }?.let {
            it.listed = event.isLiked
            view?.setContent(entity)
        }
    }

    fun onItemClicked(uiModel: WorkoutUiModel) {
        val workouts = uiEntity?.workouts ?: return
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "filteredList",
                contentType = "workout",
                contentId = uiModel.id.toString(),
                contentPosition = (workouts.indexOfFirst { it.id == uiModel.id } + 1).toString(),
                contentMaxPosition = workouts.size.toString(),
                clickType = "navigationClick"
            )
        )
        view?.goToWorkoutDetail(uiModel.id)
    }

    fun onItemCheckedChange(uiModel: WorkoutUiModel, isChecked: Boolean) {
        val workouts = uiEntity?.workouts ?: return
        // The flag is set at once on the calling thread, before the bus send completes.
        uiModel.listed = isChecked
        scope.launch {
            sendEvent.sendSnowplowEvent(
                sendEvent.createSNPLPropertiesMap(
                    eventType = "click",
                    screenName = "filteredList",
                    contentType = "workout",
                    contentId = uiModel.id.toString(),
                    contentPosition = (workouts.indexOfFirst { it.id == uiModel.id } + 1).toString(),
                    contentMaxPosition = workouts.size.toString(),
                    clickType = if (isChecked) "saveToLibrary" else "removeFromLibrary"
                )
            )
            val result = libraryBus.send(LibraryListType.Workouts, uiModel.id, isChecked)
            // The id returned for this send is recorded, so the bus event for this same change
            // fails the id check in handleBusEvent.
            if (result is Success) withContext(Dispatchers.Main) { lastEventId = result.data }
        }
    }

    /**
     * The response carries no link of its own: the title is the message and the chooser title,
     * and the description follows it.
     */
    fun onShareClicked() {
        // The response is null until a load succeeds, so share does nothing before then.
        val data = response ?: return
        view?.shareCollection(data.title, data.description, data.title)
    }
}
