package com.lorbetra.welvolor.ui.home.today

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.appupdater.AppUpdateManager
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.ui.home.today.entities.DayPartType
import com.lorbetra.welvolor.ui.home.today.entities.SongCollectionUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutChallengeUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutCollectionUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutSetUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutUiEntity
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.user.domain.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Today tab state, click analytics, and start-up checks for subscriptions, updates and
 * welcome-back handling.
 */
@Suppress("TooManyFunctions")
class TodayViewModel(
    private val sendEvent: SendEvent,
    internal val userManager: UserManager,
    private val storage: KeyValueStorage,
    private val appUpdateManager: AppUpdateManager
) : ViewModel() {

    private lateinit var activeSubscriptions: List<Subscription>

    private val uiState = MutableLiveData<ViewState>()

    /**
     * Holds single-delivery UI commands. Values are posted, so they can be set from background
     * threads.
     */
    internal val _uiEvent = MutableLiveData<OneTimeEvent<TodayEvent>>()

    private fun sendSongCollectionEvent(id: Long) {
        // No event is sent until a view state with items exists.
        val itemsList = uiState.value?.items ?: return
        // Position is the index in the full mixed list, not among items of this type. An id that
        // is not found also reports 0, the same as the first item.
        val position = itemsList
            .filterIsInstance<SongCollectionUiEntity>()
            .find { it.id == id }?.let { itemsList.indexOf(it) } ?: 0
        // elementMaxPosition is the item count, not the last index. For example, the third of 5
        // items sends position 2 and max 5.
        val eventMap = mapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "todayTab",
            "screenContentType" to "dayPart",
            "elementName" to "featured_meditation_collection",
            "elementType" to "planned_action_section",
            "elementPosition" to position.toString(),
            "elementMaxPosition" to itemsList.size.toString(),
            "contentType" to "meditation",
            "contentId" to id.toString(),
            "eventAction" to "day_part",
            "eventValue" to DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault())
        )
        sendEvent.sendSnowplowEvent(eventMap)
    }

    private fun sendWorkoutChallengeEventNotStarted(id: Long) {
        val itemsList = uiState.value?.items ?: return
        val position = itemsList
            .filterIsInstance<WorkoutChallengeUiEntity>()
            .find { it.id == id }?.let { itemsList.indexOf(it) } ?: 0
        val eventMap = mapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "todayTab",
            "screenContentType" to "dayPart",
            "elementName" to "challenge",
            "elementType" to "image_tile",
            "elementPosition" to position.toString(),
            "elementMaxPosition" to itemsList.size.toString(),
            "contentType" to "challenge",
            "contentId" to id.toString(),
            "eventAction" to "day_part",
            "eventValue" to DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault())
        )
        sendEvent.sendSnowplowEvent(eventMap)
    }

    private fun sendWorkoutClickEvent(id: Long) {
        val itemsList = uiState.value?.items ?: return
        val position = itemsList
            .filterIsInstance<WorkoutUiEntity>()
            .find { it.id == id }?.let { itemsList.indexOf(it) } ?: 0
        val eventMap = mapOf(
            "eventType" to "click",
            "clickType" to "startClick",
            "screenName" to "todayTab",
            "screenContentType" to "dayPart",
            "elementName" to "featured_workout",
            "elementType" to "planned_action_section",
            "elementPosition" to position.toString(),
            "elementMaxPosition" to itemsList.size.toString(),
            "contentType" to "workout",
            "contentId" to id.toString(),
            "eventAction" to "day_part",
            "eventValue" to DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault())
        )
        sendEvent.sendSnowplowEvent(eventMap)
    }

    private fun sendWorkoutCollectionEvent(id: Long) {
        val itemsList = uiState.value?.items ?: return
        val position = itemsList
            .filterIsInstance<WorkoutCollectionUiEntity>()
            .find { it.id == id }?.let { itemsList.indexOf(it) } ?: 0
        // The maximum is the size of the whole list, as in the other click events.
        val positionTC = itemsList.size
        val eventMap = mapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "todayTab",
            "screenContentType" to "dayPart",
            "elementName" to "featured_workout",
            "elementType" to "planned_action_section",
            "elementPosition" to position.toString(),
            "elementMaxPosition" to positionTC.toString(),
            "contentType" to "collection",
            "contentId" to id.toString(),
            "eventAction" to "day_part",
            "eventValue" to DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault())
        )
        sendEvent.sendSnowplowEvent(eventMap)
    }

    private fun sendWorkoutCollectionFavouriteClickEvent(id: Long, saved: Boolean) {
        val itemsList = uiState.value?.items ?: return
        val position = itemsList
            .filterIsInstance<WorkoutCollectionUiEntity>()
            .find { it.id == id }?.let { itemsList.indexOf(it) } ?: 0
        val positionTC = itemsList.size
        val eventMap = mapOf(
            "eventType" to "click",
            "clickType" to if (saved) "saveToLibrary" else "removeFromLibrary",
            "screenName" to "todayTab",
            "screenContentType" to "dayPart",
            "elementName" to "featured_workout",
            "elementType" to "planned_action_section",
            "elementPosition" to position.toString(),
            "elementMaxPosition" to positionTC.toString(),
            "contentType" to "collection",
            "contentId" to id.toString(),
            "eventAction" to "day_part",
            "eventValue" to DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault())
        )
        sendEvent.sendSnowplowEvent(eventMap)
    }

    private fun sendWorkoutFavouriteClickEvent(id: Long, saved: Boolean) {
        val itemsList = uiState.value?.items ?: return
        val position = itemsList
            .filterIsInstance<WorkoutUiEntity>()
            .find { it.id == id }?.let { itemsList.indexOf(it) } ?: 0
        val positionTC = itemsList.size
        val eventMap = mapOf(
            "eventType" to "click",
            "clickType" to if (saved) "saveToLibrary" else "removeFromLibrary",
            "screenName" to "todayTab",
            "screenContentType" to "dayPart",
            "elementName" to "featured_workout",
            "elementType" to "planned_action_section",
            "elementPosition" to position.toString(),
            "elementMaxPosition" to positionTC.toString(),
            "contentType" to "workout",
            "contentId" to id.toString(),
            "eventAction" to "day_part",
            "eventValue" to DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault())
        )
        sendEvent.sendSnowplowEvent(eventMap)
    }

    private fun sendWorkoutSetClickEvent(id: Long, workoutSetId: String, setPosition: Int) {
        val itemsList = uiState.value?.items ?: return
        // Sets are matched by their String workoutSetId. The Long id goes out only as contentId,
        // and setPosition is the position inside the set.
        val position = itemsList
            .filterIsInstance<WorkoutSetUiEntity>()
            .find { it.id == workoutSetId }?.let { itemsList.indexOf(it) } ?: 0
        val eventMap = mapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "todayTab",
            "screenContentType" to "dayPart",
            "elementName" to "workout_set",
            "elementType" to "planned_action_section",
            "elementPosition" to position.toString(),
            "elementMaxPosition" to itemsList.size.toString(),
            "contentType" to "workout",
            "contentId" to id.toString(),
            "contentPosition" to setPosition.toString(),
            "contentMaxPosition" to "3",
            "eventAction" to "day_part",
            "eventValue" to DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault())
        )
        sendEvent.sendSnowplowEvent(eventMap)
    }

    fun sendShowPopupEvent() {
        val eventMap = mapOf(
            "eventType" to "view",
            "screenName" to "reviewPopup"
        )
        sendEvent.sendSnowplowEvent(eventMap)
    }

    private fun checkAndShowWelcomeBackFlow() {
        // viewModelScope cancels this work when the ViewModel is cleared. The IO dispatcher keeps
        // it off the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                welcomeBackFlow()
            }
        }
    }

    private fun checkSubscriptions() {
        // Unless this flag has been stored as true, the dialog is offered every time this check
        // runs.
        val showTwoSub = storage.getBoolean("keep_both_subscription", false)
        // activeSubscriptions is assigned only when a user and their subscription list are
        // non-null. Reading it before then throws UninitializedPropertyAccessException.
        userManager.getUser()?.activeSubscriptions?.let { subscriptions ->
            activeSubscriptions = subscriptions
            // The dialog needs more than one active subscription. A single subscription or an
            // empty list shows nothing.
            if (subscriptions.size > 1 && showTwoSub.not()) {
                // The analytics event is sent before the dialog is requested, so it is recorded
                // even if the screen never observes the event.
                sendShowTwoSubscriptionsDialogEvent()
                // postValue can be called from any thread. The OneTimeEvent wrapper lets observers
                // handle the dialog request once, not again on every re-subscription.
                _uiEvent.postValue(com.lorbetra.welvolor.core.OneTimeEvent(TodayEvent.ShowActiveSubscriptionsDialog))
            }
        }
    }

    private fun checkUpdates() {
        if (appUpdateManager.shouldShowRecommendedUpdate(7137L)) {
            _uiEvent.postValue(com.lorbetra.welvolor.core.OneTimeEvent(TodayEvent.ShowUpdateDialog))
        }
    }

    private fun convertLocalWeeklyGoalsToBackend() {
        // Runs on the IO dispatcher inside viewModelScope, so it stops when the ViewModel is
        // cleared.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                convertLocalWeeklyGoals()
            }
        }
    }
}
