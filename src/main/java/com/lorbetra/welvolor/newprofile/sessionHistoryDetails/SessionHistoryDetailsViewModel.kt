/*
 * Loads the session history entries for one category and publishes them through LiveData, keeping
 * each entry's favorite flag in sync with a library bus. The items list is filled by a successful
 * load, then changed in place by bus events and by user toggles. lastEventId ties the two write
 * paths together: a toggle records the event id returned by its send, and bus events with an id
 * not above the recorded one are ignored. Toggles and bus events change no entry until a load has
 * succeeded.
 */
package com.lorbetra.welvolor.newprofile.sessionHistoryDetails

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
import com.lorbetra.welvolor.newprofile.model.Category
import com.lorbetra.welvolor.newprofile.model.toUIModel
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import timber.log.Timber

class SessionHistoryDetailsViewModel @Inject constructor(
    private val payWall: PayWall,
    private val profileRepository: ProfileRepository,
    private val libraryBus: LibraryBus
) : ViewModel(), CoroutineScope {

    /**
     * Null until a load succeeds. Entries are changed in place, so the objects already published
     * in details carry the new favorite flags.
     */
    private var items: List<SessionHistoryUIModel>? = null

    /**
     * Lazy, so the subscription is made on first access, which happens in the collecting coroutine
     * started by init.
     */
    private val eventBus: ReceiveChannel<LibraryBusEvent> by lazy {
        libraryBus.subscribe()
    }

    // Bus events with an id not above this one are ignored
    private var lastEventId = libraryBus.latestEventId

    private val _details = MutableLiveData<List<SessionHistoryUIModel>>()
    val details: LiveData<List<SessionHistoryUIModel>> = _details

    private val _uiEvent = MutableLiveData<OneTimeEvent<SessionHistoryDetailsUIEvent>>()
    internal val uiEvent: LiveData<OneTimeEvent<SessionHistoryDetailsUIEvent>> = _uiEvent

    init {
        // Collects bus events for the life of viewModelScope. Each event is handled on Main
        // because it writes LiveData and lastEventId.
        launch {
            eventBus.consumeEach {
                withContext(Dispatchers.Main) {
                    handleBusEvent(it)
                }
            }
        }
    }

    private fun handleBusEvent(libraryBusEvent: LibraryBusEvent) {
        listedChangedForItem(libraryBusEvent)
    }

    private fun listedChangedForItem(likeMutatedEvent: LibraryBusEvent) {
        // With lastEventId at 5, an event with id 5 is skipped and one with id 6 is applied,
        // making 6 the new mark. A newer event whose id matches no entry still republishes items
        // and advances the mark.
        if (lastEventId < likeMutatedEvent.eventId) {
            items?.find { it.id == likeMutatedEvent.id }?.let {
                it.isFavorite = likeMutatedEvent.isLiked
            }
            _details.value = items
            lastEventId = likeMutatedEvent.eventId
        }
    }

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    fun getSessionHistoryDetailsByCategory(categoryType: Category) {
        // setValue is called before launching, so this method must be called on the main thread.
        _uiEvent.value = OneTimeEvent(SessionHistoryDetailsUIEvent.ProgressDialog(true))
        launch {
            when (val response = profileRepository.loadSessionHistoryDetails(categoryType.key)) {
                is Success -> {
                    withContext(Dispatchers.Main) {
                        _uiEvent.value =
                            OneTimeEvent(SessionHistoryDetailsUIEvent.ProgressDialog(false))
                        items = response.data.toUIModel().detailsList

                        _details.value = items
                    }
                }
                is Failure -> {
                    // The progress dialog is hidden and the error logged only when the failure
                    // carries an error. With a null error, nothing changes.
                    if (response.error != null) {
                        Timber.e(response.error)
                        _uiEvent.value =
                            OneTimeEvent(SessionHistoryDetailsUIEvent.ProgressDialog(false))
                    }
                }
            }
        }
    }

    fun onItemCheckedChange(uiModel: SessionHistoryUIModel, isChecked: Boolean) {
        launch {
            // Acts only when the loaded list holds an entry with the same id. The flag is set on
            // both that entry and the passed model, which may be different objects, before the
            // change is sent on the bus.
            items?.find { it.id == uiModel.id }?.let {
                it.isFavorite = isChecked
                uiModel.isFavorite = isChecked
                val libraryType = getLibraryTypeFromResourceType(uiModel.contentType)
                val result = libraryBus.send(libraryType, uiModel.id, isChecked)
                if (result is Success) {
                    // Storing the id returned for this send means the bus event carrying that id,
                    // and any older one, is not applied again in listedChangedForItem. A newer id
                    // already recorded is kept.
                    lastEventId = maxOf(lastEventId, result.data)
                }
            }
        }
    }

    /**
     * Workouts always open their detail. Songs and music open their detail when free or when the
     * paywall is open, and otherwise show the sales page. Other content types emit no event.
     */
    fun onItemClicked(uiModel: SessionHistoryUIModel) {
        if (uiModel.contentType == ContentType.Workout) {
            _uiEvent.value = OneTimeEvent(SessionHistoryDetailsUIEvent.GoToWorkoutDetail(uiModel.id))
        } else if (uiModel.contentType == ContentType.Song || uiModel.contentType == ContentType.Music) {
            if (uiModel.isFree || payWall.isOpen()) {
                _uiEvent.value =
                    OneTimeEvent(SessionHistoryDetailsUIEvent.GoToMusicDetail(uiModel.id))
            } else {
                _uiEvent.value = OneTimeEvent(SessionHistoryDetailsUIEvent.ShowSalesPage)
            }
        }
    }
}
