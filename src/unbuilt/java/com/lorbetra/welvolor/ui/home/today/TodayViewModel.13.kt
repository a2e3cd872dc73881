package com.lorbetra.welvolor.ui.home.today

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.model.ProfileCalendarDomainModel
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase
import com.lorbetra.welvolor.ui.home.today.domain.TrackDailyDataUseCase
import com.lorbetra.welvolor.ui.home.today.entities.CollectionsProgramUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.GoogleFitEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackDailyData
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutChallengeUiEntity
import com.lorbetra.welvolor.ui.root.RootActivity
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.user.domain.Platform
import com.lorbetra.welvolor.user.domain.Subscription
import com.lorbetra.welvolor.user.domain.isCancelAndroid
import com.lorbetra.welvolor.user.domain.isCancelIos
import com.lorbetra.welvolor.user.domain.isCancelWeb
import java.util.Calendar
import java.util.NoSuchElementException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

// Excerpt of TodayViewModel. This part covers the Google Fit item handling, the bus
// subscription, collection program actions, and subscription cancellation and links.
// Members used here but declared in other parts of the class:
//   private fun sendCancelTwoSubscriptionEvent(action: String)
//   private fun sendHealthTipEvent(id: Long)
//   private fun enableWeightTrackSection()
//   private fun handleLibraryBusEvent(event: LibraryBusEvent)
//   private fun obtainAcceptChallengeOnBoardingFlag(): Boolean
//   private fun obtainStartNowCollectionsProgramFlag(): Boolean
//   private fun onError(error: Throwable)
//   private fun openChallenge(id: Long, numOfDay: Int, _isNew: Boolean, fromCollectionsOfProgramsFirstLesson: Boolean)
//   fun onCollectionWorkoutClick(workoutId: Long, workoutNumber: Int, safeWorkoutPosition: Int, collectionId: Long, isBeginnerLvl: Boolean)
//   fun updateToolbarName(value: Boolean = false)
//   abstract class TodayEvent
//   class ScrollToSection : TodayEvent
//   class GoToHealthTip : TodayEvent
//   object GoToPlayStore : TodayEvent
//   class OpenLink : TodayEvent
//   class GoToSubscriptionsPlayStore : TodayEvent
//   object GoToChallengeScreen : TodayEvent
//   class ViewState
class TodayViewModel(
    private val todayUseCase: TodayUseCase,
    private val trackDailyDataUseCase: TrackDailyDataUseCase,
    private val sendEvent: SendEvent,
    private val googleFitManager: GoogleFitManager,
    private val libraryBus: LibraryBus,
    private val userManager: UserManager,
    private val profileManager: ProfileManager,
    private val storage: KeyValueStorage,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    private lateinit var eventBus: ReceiveChannel<LibraryBusEvent>

    private var activeSubscriptions: List<Subscription> = listOf()
    private val uiState = MutableLiveData(ViewState())
    val itemsChange = uiState.map { it.items }
    val loadingChange = uiState.map { it.isLoading }
    val titleChange = uiState.map { it.title }

    /**
     * postValue can be called from any thread. Several posts made before the main thread
     * dispatches keep only the last event.
     */
    internal val _uiEvent = MutableLiveData<OneTimeEvent<TodayEvent>>()
    internal val uiEvent: LiveData<OneTimeEvent<TodayEvent>> = _uiEvent


    private fun scrollToDeeplinkSection(tab: String, deeplink: String) {
        // Posts only for the Today tab and a non-blank deeplink.
        if (tab == RootActivity.TABS.TODAY.tabName && !deeplink.isNullOrBlank()) {
          _uiEvent.postValue(OneTimeEvent(TodayEvent.ScrollToSection(deeplink)))
        }
    }

    fun onChallengeClick(id: Long, numOfDay: Int, newChallenge: Boolean) {
        openChallenge(id, numOfDay, newChallenge, false)
    }

    fun healthTipClick(dayAction: DayActionDomainModel) {
        sendHealthTipEvent(dayAction.id)
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToHealthTip(dayAction)))
    }

    internal fun updateWeeklyGoalCountModel(
        profileCalendar: List<ProfileCalendarDomainModel>
    ) {
        if (profileCalendar.isEmpty()) return
        // first() is safe after the isEmpty check, but calendarDates.last() throws on an empty
        // list. The catch then leaves the stored flag unchanged.
        val currentDay = try {
            profileCalendar.first().calendarDates.last().date
        } catch (e: NoSuchElementException) {
            return
        }
        // Date.date is the day of the month, so only the day number is compared with the last
        // calendar entry; month and year are not checked. The stored flag survives only when the
        // two match; otherwise it is reset to false.
        val todayDay = Calendar.getInstance().time.date
        val otherDay = storage.getBoolean("do_trained_today", false)

        val result = if (todayDay == currentDay) otherDay else false
        storage.putBoolean("do_trained_today", result)
    }

    private fun removeGoogleFitItem() {
        // setValue must run on the main thread. viewModelScope coroutines run there by default.
        // Only the first GoogleFitEntity is removed, and the state is left untouched when none is
        // present.
        uiState.value?.items?.let { itemsList ->
            val itemsMutableList = itemsList.toMutableList()
            val itemToRemove = itemsMutableList.firstOrNull {
                it is GoogleFitEntity
            } ?: return@let
            itemsMutableList.remove(itemToRemove)
            uiState.value = uiState.value?.copy(
                items = itemsMutableList
            )
        }
    }

    fun enableGoogleFitItems() {
        viewModelScope.launch {
            // On failure, the default data is used and the Google Fit item is still removed.
            val trackData = trackDailyDataUseCase()
                .getOrDefault(TrackDailyData.default())
            if (trackData.hasTodayWeightRecords) enableWeightTrackSection()
            removeGoogleFitItem()
        }
    }


    ///////////////////// SEND EVENTS /////////////////////
    private fun sendCollectionsProgramWorkoutClickEvent(
        workoutId: Long,
        workoutNumber: Int,
        level: OnboardingActivityLevel
    ) {
        val positionV1 = "todayTab"
        val actionV1 = "click"
        // Every level other than BEGINNER is reported as the introduction program, here and in
        // contentIdV1.
        val location1V1 = if (level == OnboardingActivityLevel.BEGINNER) {
            "beginner_program"
        } else {
            "introduction_program"
        }
        val location2V1 = "image_tile"
        val serviceV1 = "navigationClick"
        val contextTypeV1 = "workout"
        val contextIdV1 = workoutId.toString()

        val contentPositionV1 = workoutNumber.toString()
        val contentIdV1 = if (level == OnboardingActivityLevel.BEGINNER) {
            "beginner_program_workout"
        } else {
            "introduction_program_workout"
        }
        val propertiesMap = sendEvent.createSNPLPropertiesMap(
            action = actionV1,
            position = positionV1,
            location1 = location1V1,
            location2 = location2V1,
            service = serviceV1,
            contextType = contextTypeV1,
            contextId = contextIdV1,
            contentPosition = contentPositionV1,
            contentId = contentIdV1,
        )
        sendEvent.sendSnowplowEvent(propertiesMap)
    }

    private fun sendCollectionsProgramExploreChallengeClickEvent(
        level: OnboardingActivityLevel
    ) {
        val positionV1 = "todayTab"
        val actionV1 = "click"
        val location1V1 = if (level == OnboardingActivityLevel.BEGINNER) {
            "beginner_program_explore_challenges"
        } else {
            "introduction_program_explore_challenges"
        }
        val location2V1 = "button"
        val serviceV1 = "navigationClick"

        val propertiesMap = sendEvent.createSNPLPropertiesMap(
            action = actionV1,
            position = positionV1,
            location1 = location1V1,
            location2 = location2V1,
            service = serviceV1,
        )
        sendEvent.sendSnowplowEvent(propertiesMap)
    }

    ///////////////////// BUS SUBSCRIPTIONS /////////////////////
    private fun subscribeToBuses() {

        // Must be assigned before the launch below reads it. Reading eventBus earlier throws
        // UninitializedPropertyAccessException.
        this.eventBus = libraryBus.subscribe()
        viewModelScope.launch {
            // consumeEach cancels the channel when the coroutine ends, which includes
            // viewModelScope being cleared.
            eventBus.consumeEach(this@TodayViewModel::handleLibraryBusEvent)
        }
    }

    ///////////////////// OTHER /////////////////////
    private fun updateLoadedItems(loadedItems: List<DisplayableInToday>) {
        // postValue applies later on the main thread, so uiState.value read right after this may
        // still hold the old items.
        uiState.postValue(uiState.value?.copy(isLoading = false, items = loadedItems))
        if (obtainAcceptChallengeOnBoardingFlag()) {
            loadedItems.firstOrNull { it is WorkoutChallengeUiEntity }?.let {
                it as WorkoutChallengeUiEntity
                openChallenge(
                    it.challengeId.toLong(),
                    numOfDay = it.numberOfDay,
                    _isNew = it.completed,
                    fromCollectionsOfProgramsFirstLesson = true
                )
            }
        }
        // Checked independently of the challenge flag, so one load can trigger both navigations.
        if (obtainStartNowCollectionsProgramFlag()) {
            loadedItems.firstOrNull { it is CollectionsProgramUiEntity }?.let {
                it as CollectionsProgramUiEntity
                // Positions are zero-based and the workout number is one-based. For example,
                // currentWorkoutOfProgram 0 gives number 1 and position 0, and isBeginnerLvl is
                // true only for that first workout. workoutsList.first() throws if the list is
                // empty.
                onCollectionWorkoutClick(
                    workoutId = it.workoutsList.first().id,
                    workoutNumber = it.currentWorkoutOfProgram + 1,
                    safeWorkoutPosition = it.currentWorkoutOfProgram,
                    collectionId = it.id,
                    isBeginnerLvl = it.currentWorkoutOfProgram == 0
                )
            }
        }

    }

    fun goToPlayStore() {
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToPlayStore))
    }

    fun onCloseGoogleFit() {
        // Persists the choice, then drops the item from the list already on screen.
        googleFitManager.setDisplayGoogleFit(false)
        removeGoogleFitItem()
    }

    fun keepBothSubscription() {
        sendCancelTwoSubscriptionEvent("keep_both")
        storage.putBoolean("keep_both_subscription", true)
    }


    fun cancelOneSubscription() {
        sendCancelTwoSubscriptionEvent("cancel")

        // Stored as true for both choices, the same as in keepBothSubscription.
        storage.putBoolean("keep_both_subscription", true)
        // Only the first two subscriptions decide the branch. Android is tested before iOS and
        // web. If no branch matches, nothing is posted, but the event and the flag are already
        // recorded.
        val platformList = activeSubscriptions.take(2).map { it.platform }
        when {
            platformList.isCancelAndroid() -> {
                // This searches the whole list, not just the two platforms used for the check.
                // first throws if no subscription has platform ANDROID.
                val productIdToCancel = activeSubscriptions.first {
                    it.platform == Platform.ANDROID
                }.productId
                _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToSubscriptionsPlayStore(productIdToCancel)))
            }
            platformList.isCancelIos() -> {
                _uiEvent.postValue(
                    OneTimeEvent(
                        TodayEvent.OpenLink(
                            resourceProvider.getString(R.string.cancellation_link)
                        )
                    )
                )
            }
            platformList.isCancelWeb() -> {
                _uiEvent.postValue(
                    OneTimeEvent(
                        TodayEvent.OpenLink(
                            resourceProvider.getString(R.string.how_to_subscription_link)
                        )
                    )
                )
            }
        }
    }

    fun onCollectionProgramBtnClick() {
        // With no user, nothing is sent and there is no navigation.
        val user = userManager.getUser() ?: return
        viewModelScope.launch {
            val result = profileManager.getActivityLevel(user.id)
            // Analytics are sent only on Success. A Failure whose error is null is not reported.
            // Navigation happens in either case.
            if (result is Success) {
                sendCollectionsProgramExploreChallengeClickEvent(result.data)
            }
            if (result is Failure) {
                result.error?.let { onError(it) }
            }
            // Completes before GoToChallengeScreen is posted, since both run in the same
            // coroutine.
            todayUseCase.updateChallengeDetailById(111, -1)
            _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToChallengeScreen))
        }
    }

    companion object
}
