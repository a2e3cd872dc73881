/*
 * Loads the session history details for one category from ProfileRepository, publishes them
 * through the details LiveData, and keeps each item's favourite flag in step with LibraryBus. The
 * init block collects bus events and applies only those with an id above lastEventId to the
 * matching cached item, then republishes the list. A local like or dislike is applied to the item
 * at once and sent through the bus. On success, lastEventId is advanced so the echoed event is
 * skipped; on failure, the flag is reverted. Item clicks become one-time UI events for navigation
 * or the sales page.
 */
package com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails

import com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryUIModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.models.ContentType
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.getLibraryTypeFromResourceType
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.ui.home.profile.model.Category
import com.lorbetra.welvolor.ui.home.profile.model.MappersKt.toUIModel

import timber.log.Timber

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

class SessionHistoryDetailsViewModel @Inject constructor(
        private val payWall: PayWall,
        private val profileRepository: ProfileRepository,
        private val libraryBus: LibraryBus,
        private val tracingOfTimeTracker: TracingOfTimeTracker): ViewModel(), CoroutineScope {

    /**
     * Every launch in this class is cancelled when viewModelScope is cleared, which also ends the
     * bus collection started in init.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * Null until the first successful load, so a bus event arriving earlier matches no item and
     * publishes an empty list.
     */
    private var items: List<SessionHistoryUIModel>? = null

    // bus subscription
    private val eventBus: ReceiveChannel<LibraryBusEvent> by lazy { libraryBus.subscribe() }
    /**
     * Taken once at construction, so only events with a higher id are applied. For example, if
     * latestEventId is 5, an event with id 5 is ignored and one with id 6 is applied.
     */
    private var lastEventId = libraryBus.latestEventId

    private val _details: MutableLiveData<List<SessionHistoryUIModel>> = MutableLiveData()
    val details: LiveData<List<SessionHistoryUIModel>> = _details
    private val _uiEvent = MutableLiveData<OneTimeEvent<SessionHistoryDetailsUIEvent>>()
    internal val uiEvent: LiveData<OneTimeEvent<SessionHistoryDetailsUIEvent>> = _uiEvent

    init {
        // Like/Dislike event listener
        launch {
            // consumeEach suspends until the channel yields an event, and it cancels the channel
            // when the loop ends, including when the scope is cancelled.
            eventBus.consumeEach { event ->
                withContext(Dispatchers.Main) {
                    handleBusEvent(event)
                }
            }
        }
    }

    private fun handleBusEvent(event: LibraryBusEvent) {
        listedChangedForItem(event)
    }

    private fun listedChangedForItem(event: LibraryBusEvent) {
        // The check is strict, so an event id equal to lastEventId, such as the echo of this
        // user's own toggle, is dropped.
        if (lastEventId < event.eventId) {
            val uiModel = items?.firstOrNull { it.id == event.id }
            // The cached model is mutated in place, and the same list is then reassigned so that
            // observers are notified.
            uiModel?.isFavorite = event.isLiked
            _details.value = items ?: emptyList()
            lastEventId = event.eventId
        }
    }

    fun getSessionHistoryDetailsByCategory(categoryType: Category) {
        // The progress dialog is shown before loading and hidden in both the Success and the
        // Failure branch.
        _uiEvent.value = OneTimeEvent(SessionHistoryDetailsUIEvent.ProgressDialog(true))
        launch {
            when (val result = profileRepository.loadSessionHistoryDetails(categoryType.key)) {
                is Success -> {
                    withContext(Dispatchers.Main) {
                        _uiEvent.value = OneTimeEvent(SessionHistoryDetailsUIEvent.ProgressDialog(false))
                        items = toUIModel(result.data).detailsList
                        _details.value = items ?: emptyList()
                    }

                }
                is Failure -> {
                    // The dialog is hidden only when the failure carries a non-null error.
                    result.error?.let {
                        Timber.e(it)
                        _uiEvent.value = OneTimeEvent(SessionHistoryDetailsUIEvent.ProgressDialog(false))
                    }
                }
            }
        }
    }

    /**
     * Handles a response of a user's liking or disliking
     */
    fun onItemCheckedChange(uiModel: SessionHistoryUIModel, isChecked: Boolean) {
        launch {
            // If the list has not loaded or does not contain this id, nothing changes and nothing
            // is sent.
            items?.firstOrNull { it.id == uiModel.id }?.let { sessionHistoryUIModel ->
                val previousFavorite = sessionHistoryUIModel.isFavorite
                // Both the cached item and the passed model are set, because they may be different
                // instances.
                sessionHistoryUIModel.isFavorite = isChecked
                uiModel.isFavorite = isChecked
                val type = getLibraryTypeFromResourceType(uiModel.contentType)
                // On Success, the result's data is the id of the event that the bus issued for
                // this change.
                when (val result = libraryBus.send(type, uiModel.id, isChecked)) {
                    is Success -> {
                        // maxOf keeps lastEventId from moving backwards if a newer bus event was
                        // already applied.
                        lastEventId = maxOf(lastEventId, result.data) // to avoid processing twice as we got the event from this user action already
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            // The flag is restored on both objects and the list is republished so
                            // the checkbox redraws with its old state.
                            sessionHistoryUIModel.isFavorite = previousFavorite
                            uiModel.isFavorite = previousFavorite
                            _details.value = items ?: emptyList()
                        }
                    }
                }
            }
        }
    }

    fun onItemClicked(uiModel: SessionHistoryUIModel) {
        // Workouts always open their detail, while Song and Music go through the paywall check;
        // any other content type produces no event.
        when(uiModel.contentType){
            ContentType.Workout ->
                _uiEvent.value = OneTimeEvent(SessionHistoryDetailsUIEvent.GoToWorkoutDetail(uiModel.id))
            ContentType.Song,
            ContentType.Music -> {
                // A paid item with a closed paywall leads to the sales page, while a free item or
                // an open paywall leads to the music detail.
                if (!uiModel.isFree && !payWall.isOpen()) {
                    _uiEvent.value = OneTimeEvent(SessionHistoryDetailsUIEvent.ShowSalesPage)
                } else {
                    _uiEvent.value = OneTimeEvent(SessionHistoryDetailsUIEvent.GoToMusicDetail(uiModel.id))
                }
            }
            else -> return
        }
    }

    fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum){
        tracingOfTimeTracker.stopTracing(screenName, tracingName)
    }
}
