/*
 * Drives the post-quiz recommendation screen for one feeling type: on creation it loads
 * recommendations through the use case and sends a view analytics event. A single private
 * ViewState holds the loading flag and the list, and both public LiveData streams are derived from
 * it, so every state change goes through copy on _uiState. Clicks send a snowplow analytics event,
 * may start time tracing, then post a navigation UiEvent wrapped in OneTimeEvent through uiEvent.
 * Song clicks pass a paywall check, while workout clicks hand the free flag on to the workout
 * screen.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.FeelingType
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.HowFeelTodayUiEntityKt.getAnalyticsName
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.DisplayableRecommended
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedItemUiEntity
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.toUiEntity
import com.lorbetra.welvolor.ui.dailyquiz.recommended.domain.GetRecommendedUseCase
import com.lorbetra.welvolor.ui.dailyquiz.recommended.domain.RecommendedDomainEntity
import kotlinx.coroutines.launch

class RecommendedForYouViewModel(private val feelingType: FeelingType,
                                 private val getRecommendedUseCase: GetRecommendedUseCase,
                                 private val payWall: PayWall,
                                 private val tracingOfTimeTracker: TracingOfTimeTracker,
                                 private val sendEvent: SendEvent,
                                 private val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * Sole source of screen state; it starts from ViewState() defaults (not loading, empty list),
     * so the copy calls below act on a non-null value.
     */
    private val _uiState =
        MutableLiveData(ViewState())


    /**
     * distinctUntilChanged stops observers from getting the same flag again when only the list
     * changed, and the list stream below works the same way.
     */
    val loadingChange: LiveData<Boolean> =
        _uiState.map { uiState -> uiState.isLoading }.distinctUntilChanged()

    val recommendedListChange: LiveData<List<DisplayableRecommended>> =
        _uiState.map { uiState -> uiState.listOfRecommended }.distinctUntilChanged()

    /**
     * Navigation and error signals are kept out of ViewState, so they never appear in the mapped
     * state streams.
     */
    private val _uiEvent = MutableLiveData<OneTimeEvent<UiEvent>>()
    internal val uiEvent: LiveData<OneTimeEvent<UiEvent>> = _uiEvent

    /**
     * Loading starts before the view event is sent; both run once per ViewModel instance.
     */
    init {
        loadRecommendedList()
        sendOpenRecommendedScreenEvent()
    }

    private fun sendOpenRecommendedScreenEvent() {
        val feelingAnalyticsName = getAnalyticsName(feelingType)
        val extra = mapOf<String, String>("eventType" to "view",
            "screenName" to "postQuizMoodRecommendation",
            "eventAction" to "selected_categorie",
            "eventValue" to feelingAnalyticsName)
        sendEvent.sendSnowplowEvent(extra)
    }

    fun sendCloseBtnEvent() {
        val feelingAnalyticsName = getAnalyticsName(feelingType)
        val extra = mapOf<String, String>(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "postQuizMoodRecommendation",
            "eventAction" to "selected_categorie",
            "eventValue" to feelingAnalyticsName,
            "elementName" to "closeModal",
            "elementType" to "button",
        )
        sendEvent.sendSnowplowEvent(extra)
    }

    fun sendScheduleBtnEvent() {
        val feelingAnalyticsName = getAnalyticsName(feelingType)
        val extra = mapOf<String, String>(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "postQuizMoodRecommendation",
            "eventAction" to "selected_categorie",
            "eventValue" to feelingAnalyticsName,
            "elementName" to "scheduleForLater",
            "elementType" to "button",
        )
        sendEvent.sendSnowplowEvent(extra)
    }

    private fun sendSelectItemEvent(recommendedItemUiEntity: RecommendedItemUiEntity) {
        val feelingAnalyticsName = getAnalyticsName(feelingType)
        // Size and indexOf read the current state; indexOf compares by equals and gives -1 if the
        // item is not in the list, and a null state turns the value into the text "null". Example:
        // the third of five items gives elementPosition "2" and elementMaxPosition "5", and the
        // content fields carry the same values.
        val elementMaxPosition = _uiState.value?.listOfRecommended?.size
        val id = recommendedItemUiEntity.id.toString()
        val elementPosition = _uiState.value?.listOfRecommended?.indexOf(recommendedItemUiEntity)
        val contentId = recommendedItemUiEntity.id.toString()
        val contentMaxPosition = _uiState.value?.listOfRecommended?.size
        val contentPosition = _uiState.value?.listOfRecommended?.indexOf(recommendedItemUiEntity)
        val events = mapOf<String, String>(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "postQuizMoodRecommendation",
            "eventAction" to "selected_categorie",
            "eventValue" to feelingAnalyticsName,
            "elementMaxPosition" to elementMaxPosition.toString(),
            "elementName" to "recommended_item",
            "elementType" to "listed_card",
            "elementId" to id,
            "elementPosition" to elementPosition.toString(),
            "contentId" to contentId,
            "contentMaxPosition" to contentMaxPosition.toString(),
            "contentPosition" to contentPosition.toString(),
            "contentType" to recommendedItemUiEntity.resourceType.nameType()
        )
        sendEvent.sendSnowplowEvent(events)
    }

    private fun goToPlaySongs(songId: Long) {
        _uiEvent.value = OneTimeEvent(UiEvent.OpenSongScreen(songId))
    }

    private fun goToSalesPage() {
        _uiEvent.value = OneTimeEvent(UiEvent.OpenSalesScreen)
    }

    /**
     * Clears the loading flag but keeps the list already shown, then posts an error event for the
     * view.
     */
    private fun loadRecommendedFailure(e: Throwable) {
        _uiState.value = _uiState.value?.copy(isLoading = false)
        _uiEvent.value = OneTimeEvent(UiEvent.LoadRecommendedError)
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
     */
    private fun loadRecommendedList() {
        viewModelScope.launch {
            // Loading is set before the suspend call and is cleared only in the success or failure
            // handler.
            _uiState.value = _uiState.value?.copy(isLoading = true)
            val result = getRecommendedUseCase.loadRecommended(feelingType)
            if (result is Success) {
                loadRecommendedSuccess(result.data)
            }
            if (result is Failure) {
                // Failure handling runs only when the failure carries an error; with a null error
                // neither state nor events change.
                result.error?.let { loadRecommendedFailure(it) }
            }
        }
    }

    /**
     * Replaces the whole list with the mapped entities in the same order; an empty result shows an
     * empty list.
     */
    private fun loadRecommendedSuccess(list: List<RecommendedDomainEntity>) {
        _uiState.value = _uiState.value?.copy(isLoading = false,
            listOfRecommended = list.map { it.toUiEntity(resourceProvider) }
        )
    }

    fun onWorkoutClick(recommendedItemUiEntity: RecommendedItemUiEntity) {
        sendSelectItemEvent(recommendedItemUiEntity)
        // Tracing starts before navigation; there is no paywall check here, and the free flag goes
        // to the workout screen instead.
        tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.WORKOUT_DETAIL)
        _uiEvent.value = OneTimeEvent(
            UiEvent.OpenWorkoutScreen(recommendedItemUiEntity.id, recommendedItemUiEntity.free)
        )
    }

    fun playSongClick(recommendedItemUiEntity: RecommendedItemUiEntity) {
        sendSelectItemEvent(recommendedItemUiEntity)
        // Free items always play; paid items play only when payWall.isOpen() is true, otherwise
        // the sales screen opens.
        if (recommendedItemUiEntity.free || payWall.isOpen()) {
            startTracing(TracingOfTimeNamingEnum.MUSIC_PLAYING)
            goToPlaySongs(recommendedItemUiEntity.id)
        } else {
            goToSalesPage()
        }
    }

    /**
     * A null name is ignored, so callers can pass an optional tracing name without checking it.
     */
    fun startTracing(totne: TracingOfTimeNamingEnum?) {
        totne?.let {
            tracingOfTimeTracker.startTracing(it)
        }
    }

}
