package com.lorbetra.welvolor.ui.home.today

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.DayPartRepository
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.LogoutUseCase
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.appupdater.AppUpdateManager
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.appactions.domain.ObserveAppActionsFlowUseCase
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.deeplinks.domain.ObserveTabNavigationDeepLinksFlowUseCase
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase
import com.lorbetra.welvolor.ui.home.today.domain.TrackDailyDataUseCase
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.user.domain.Subscription
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel

class TodayViewModel(
    private val daypartRepository: DayPartRepository,
    private val dayActionsUseCase: DayActionsUseCase,
    private val todayUseCase: TodayUseCase,
    private val trackDailyDataUseCase: TrackDailyDataUseCase,
    private val sendEvent: SendEvent,
    private val payWall: PayWall,
    private val gson: Gson,
    private val dayPartingStatus: DayPartingStatus,
    private val logoutUseCase: LogoutUseCase,
    private val googleFitManager: GoogleFitManager,
    private val libraryBus: LibraryBus,
    private val profileRepository: ProfileRepository,
    private val userManager: UserManager,
    private val userRepository: UserRepository,
    private val profileManager: ProfileManager,
    private val storage: KeyValueStorage,
    private val tracingOfTimeTracker: TracingOfTimeTracker,
    private val observeTabNavigationDeepLinksFlowUseCase: ObserveTabNavigationDeepLinksFlowUseCase,
    private val observeAppActionsFlowUseCase: ObserveAppActionsFlowUseCase,
    private val appUpdateManager: AppUpdateManager,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    sealed class TodayEvent

    data class ViewState(
        val items: List<DisplayableInToday> = emptyList(),
        val isLoading: Boolean = false,
        val title: String = "",
    )

    private var activeSubscriptions: List<Subscription> = listOf()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var eventBus: ReceiveChannel<LibraryBusEvent>
    private var isProgramStarted = false
    private val uiState = MutableLiveData(ViewState())
    private val _uiEvent = MutableLiveData<OneTimeEvent<TodayEvent>>()

    val uiEvent: LiveData<OneTimeEvent<TodayEvent>> = _uiEvent

    /**
     * Each mapped stream emits only when its own field changes, so updating one ViewState field
     * does not re-notify observers of the others. Lists are compared with equals.
     */
    val itemsChange: LiveData<List<DisplayableInToday>> =
        uiState.map { it.items }.distinctUntilChanged()

    val loadingChange: LiveData<Boolean> =
        uiState.map { it.isLoading }.distinctUntilChanged()

    val titleChange: LiveData<String> =
        uiState.map { it.title }.distinctUntilChanged()

    /**
     * Read once at construction, before any init call runs, so it holds the bus's latest event id
     * from the moment this ViewModel is created.
     */
    private var lastEventId: Int = libraryBus.latestEventId

    /**
     * lazy evaluates on first read and caches the result for this ViewModel's lifetime, so later
     * paywall changes are not seen here.
     */
    private val paidUser: Boolean by lazy { payWall.isOpen() }

    private val isEngUser: Boolean by lazy { userManager.isEngUser() }

    private val isNewUser: Boolean by lazy { userManager.isNewUser() }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     * The scope is separate from viewModelScope.
     */
    private val quizScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below every property; moved higher, its calls would see uiState, quizScope and the LiveData
     * mappings still null.
     */
    init {
        startTracing(TracingOfTimeNamingEnum.TODAY_TAB_LOADING)
        this.updateToolbarName()
        this.checkUpdates()
        this.loadTodayTabContent()
        this.subscribeToBuses()
        this.observeDeepLinksActions()
        this.observeAppActions()
        this.convertLocalWeeklyGoalsToBackend()
        this.checkAndShowWelcomeBackFlow()
        stopTracing(TracingOfTimeNamingEnum.APP_OPEN_TO_TODAY)
        this.loadProfileData()
        this.checkSubscriptions()
    }

    companion object {
        const val KEEP_BOTH_SUBSCRIPTION = "keep_both_subscription"
        const val KEEP_BOTH_ELEMENT_NAME = "keep_both"
        const val CANCEL_ELEMENT_NAME = "cancel"
        const val SCREEN_NAME_VALUE_TODAY_TAB = "todayTab"
    }

}
