/*
 * Backs the Today screen. It turns data loads into one ViewState and turns clicks into one-off
 * TodayEvent navigation events. loadData starts a collector that rebuilds the sorted item list
 * whenever itemsMapFlow changes. It then loads the active challenge, and only if none arrives does
 * it run two further list loads one after the other. The processClick overloads map clicked
 * models, ids and content types to events. Those events are queued in an unbounded channel that
 * the view reads as viewEvents.
 */
package com.lorbetra.welvolor.ui.home.today

import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.core.utils.DailyTrackingType
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import timber.log.Timber

class TodayViewModel @ViewModelInject constructor(
    private val dataManager: TodayDataManager,
    private val resourcesManager: ResourcesManager,
    private val constantsManager: ConstantsManager,
    private val user: User
) : ViewModel() {
    /**
     * Captured once at construction, so every load and click uses this date even if the view model
     * outlives the day.
     */
    private val today = LocalDate.now()

    /**
     * The liveData block only runs once the LiveData has an active observer, which is after
     * construction, so reading state here works even though it is declared below.
     */
    var viewState: LiveData<ViewState> = liveData {
        state.collect { emit(it) }
    }

    /**
     * Holds one item per TodayItemType. Writing a type that is already present replaces the
     * earlier item.
     */
    private val itemsMapFlow:
            MutableStateFlow<MutableMap<TodayItemType, DisplayableInToday>> =
        MutableStateFlow(mutableMapOf())

    private val _state = MutableStateFlow(ViewState())
    private val state = _state.asStateFlow()

    /**
     * Set only once and never reset, so only the first loadData call does any work.
     */
    private var initialLoadRunning = false

    fun loadData() {
        if (initialLoadRunning) return // to prevent multiple collect{}
        initialLoadRunning = true

        viewModelScope.launch {
            // Each new map is sorted by its TodayItemType keys and flattened to its values. If
            // ACTIVE_CHALLENGE sorts before REGISTERED_CHALLENGE, the active challenge is listed
            // first whatever order the entries were added in.
            itemsMapFlow.collect { itemsMap ->
                _state.emit(
                    state.value.copy(
                        items = itemsMap.toSortedMap()
                            .toList()
                            .map { it.second }
                            .filterNotNull()
                    )
                )
            }
        }

        viewModelScope.launch {
            // onStart raises isLoading before the upstream runs. onCompletion clears it on normal
            // end, error or cancellation. catch is placed after both, so errors are logged and
            // swallowed, and the check below still runs.
            activeChallenge(user, dataManager)
                .onStart { _state.emit(state.value.copy(isLoading = true)) }
                .onCompletion { _state.emit(state.value.copy(isLoading = false)) }
                .catch { e ->
                    Timber.e(e)
                }.collect { activeChallenge ->
                    _state.emit(state.value.copy(dayPartText = today.dayPartText()))
                    // Copies the map rather than mutating it. StateFlow skips values equal to the
                    // current one, so emitting the same mutated instance would never reach the
                    // collector above.
                    val newItemsMap = itemsMapFlow.value.toMutableMap()
                    newItemsMap[TodayItemType.ACTIVE_CHALLENGE] = activeChallenge
                    itemsMapFlow.emit(newItemsMap)
                }

            // If activeChallenge returns an active challenge, do not bother with rest
            if (itemsMapFlow.value[TodayItemType.ACTIVE_CHALLENGE] == null) {
                // Runs in sequence: part 2 starts only after part 1 has returned, including its
                // wait on first().
                loadDataListPart1()
                loadDataListPart2()
            }
        }
    }

    /**
     * Data part for list displayed on Today screen
     */
    private suspend fun loadDataListPart1() = coroutineScope {
        // start async coroutines
        awaitAll(
            // async loading: fast
            async { upcomingChallenge(user, today) },
            // async loading: fast
            async { phasesSubscriptionForSale(user, dataManager, constantsManager) },
            // async loading: fast but location based UI-rendering might need to be moved to view layer
            async { upcomingChallengesToRegister(dataManager, constantsManager, user, today) },
            // async loading: medium slow
            async { yinYangSandwichSection(dataManager, user, today) },
            // async loading: medium slow
            async { registeredChallenge(user, today) },
        )

        // This collect must come after
        itemsMapFlow.first { map ->
            Timber.d("$map")
            // Collecting a StateFlow never ends by itself. first() returns as soon as any key
            // from listOf1Items has arrived.
            map.keys.any { listOf1Items.contains(it) }
        }
        // Makes the lambda, and so the function, return Unit instead of the map that first()
        // returns.
        Unit
    }

    /**
     * Both loads run concurrently inside coroutineScope, so a failure in one cancels the other and
     * is rethrown to loadData. The awaited list is returned, but loadData does not use it.
     */
    private suspend fun loadDataListPart2() = coroutineScope {
        val savedText = async {
            yoginisSavedWorkouts(dataManager, user, today)
        }
        val exploreText = async {
            exploreWorkouts(user, today)
        }
        awaitAll(
            savedText,
            exploreText
        )
    }

    /**
     * Called when popping back onto the view after the user subscribed to a phase or purchased
     * challenge
     */
    fun informUserOfPurchaseToggle(sku: String) {
        // Marks the SKU as subscribed on the user first, then in dataManager. The flag is always
        // set to true here, never cleared.
        viewModelScope.launch {
            user.updateIsSubscribedToSku(sku, true)
            dataManager.setIsPhasesSubscribedToSku(sku, true)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI Events can be triggered from the UI via function call or observer
    // methods in the processXtion() calls below. The former is from click listeners,
    // the latter from LiveData observed from data triggered elsewhere.
    ///////////////////////////////////////////////////////////////////////////

    fun processClick(model: DisplayableInToday) {
        // A when statement, so types without a branch produce no event.
        when (model.getModelType()) {
            TodayItemType.PHASE_SUBSCRIPTION_FOR_SALE -> emit(TodayEvent.GoToSales)

            TodayItemType.ACTIVE_CHALLENGE -> {
                // Items tagged ACTIVE_CHALLENGE must be DailyActivityDomainModel instances,
                // otherwise this cast throws.
                val item = model as DailyActivityDomainModel
                Timber.i("Processing Click: $item")
                // Rest days emit nothing.
                if (item.isRestDay) return
                // The challenge number is passed as the day, and fromOnboarding is always false
                // from this screen.
                val event = TodayEvent.GoToChallenge(
                    item.activityId,
                    item.number,
                    item.isCompleted,
                    fromOnboarding = false
                )
                emit(event)
            }

            TodayItemType.REGISTERED_CHALLENGE,
            TodayItemType.DAILY_HEALTH_TIP,
            TodayItemType.DAILY_COMPLETED,
            TodayItemType.YOGINIS_SAVED,
            TodayItemType.DEVI_SAVED -> {
                Timber.i("No op for: ${model.getModelType()}")
            }
        }
    }

    fun processClick(activityId: Long) {
        viewModelScope.launch {
            // take(1) ends collection after the first challenge, which is then routed through the
            // model overload above.
            dataManager.getUpcomingChallenge(activityId, today).take(1).collect { challenge ->
                processClick(challenge)
            }
        }
    }

    fun processClick(id: DailyTrackingType) {
        Timber.i("processClick($id, ...)")
        emit(TodayEvent.GoToDailyRoutine(id))
    }

    fun processClick(
        sfwId: Long,
        sfwContentType: SandwichPageContentType,
        model: DisplayableInToday
    ) {
        // Audio and Indulgence both open the sandwich page by id.
        when (sfwContentType) {
            SandwichPageContentType.Audio,
            SandwichPageContentType.Indulgence -> {
                // forward to workout page across fragment boundaries
                emit(TodayEvent.GoToSandwich(sfwId))
            }

            SandwichPageContentType.Recipe -> {
                val recipe = model as YinYangSandwichPageDomainModel
                // Example: a locked recipe opened by a user who is not pay-subscribed emits
                // GoToSales. An unlocked recipe emits GoToRecipeDetails for any user.
                if (!recipe.isLocked || user.isPaysubscribed) {
                    emit(TodayEvent.GoToRecipeDetails(sfwId, recipe.isFavourite))
                } else {
                    emit(TodayEvent.GoToSales)
                }
            }

            SandwichPageContentType.Video -> {
                // No event is emitted when the model has no recommended workout.
                val workout = model.recommended
                if (workout != null) {
                    // The workout number becomes numberOfWorkoutsCompleted and the playlist id
                    // becomes the parent. playEvenIfNotPaid keeps its default of false.
                    processClick(
                        workout.workoutContentId,
                        numberOfWorkoutsCompleted = workout.workoutNumber,
                        workout.workoutPlaylistId
                    )
                }
            }
        }
    }

    fun processClick(
        id: Long,
        numberOfWorkoutsCompleted: Int,
        parentId: Long,
        playEvenIfNotPaid: Boolean = false
    ) {
        emit(
            TodayEvent.GoToWorkoutDetailFromTodayTab(
                id,
                numberOfWorkoutsCompleted,
                parentId,
                playEvenIfNotPaid
            )
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // TodayEvent Subscription consts
    ///////////////////////////////////////////////////////////////////////////

    private val magicResponseTimeInSeconds = 7L

    fun testAlarms(context: Context) {
        // Outside debug builds this does nothing.
        if (context.isDebugBuild()) {
            viewModelScope.launch {
                context.showToast(
                    "Immediately triggering streak-saver notifications"
                )
                Timber.d("Streak-saver notifications")
                // A suspend call, which is why all of this runs inside a coroutine. The name is
                // fetched before the streak alarms that take it.
                val workoutName = dataManager.topStreakableActivityName()
                // Each alarm pair fires the pre-cutoff alarm before the cutoff alarm, and the
                // streak pair runs before the wellness pair.
                streakPreCutoffAlarm(context, 0, workoutName)
                streakCutoffAlarm(context, 0)

                context.showToast(
                    "Immediately triggering wellness-recommendation notification"
                )
                Timber.d("Wellness recommendation notification")
                wellnessPreCutoffAlarm(context, 0, resourcesManager)
                wellnessCutoffAlarm(context, 0, resourcesManager)
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // UX
    ///////////////////////////////////////////////////////////////////////////

    private fun emit(event: TodayEvent) {
        // send is a suspend function, so it runs in a coroutine. With an UNLIMITED channel it does
        // not wait on capacity, so events pile up until collected.
        viewModelScope.launch {
            _viewEvents.send(event)
        }
    }

    private val _viewEvents: Channel<TodayEvent> = Channel(UNLIMITED)
    /**
     * receiveAsFlow hands each event to only one collector, and events sent while nothing is
     * collecting stay buffered until collection resumes.
     */
    val viewEvents = _viewEvents.receiveAsFlow()

    /**
     * The defaults describe the screen before any load: no day-part text, not loading, an empty
     * list.
     */
    data class ViewState(
        val dayPartText: String = "",
        val isLoading: Boolean = false,
        val items: List<DisplayableInToday> = emptyList(),
    )

    /**
     * A sealed hierarchy, so a when over TodayEvent in the view can be exhaustive without an else
     * branch.
     */
    sealed class TodayEvent {
        object GoToSales : TodayEvent()
        object GoToSplash : TodayEvent()
        object GoToChallengeScreen : TodayEvent()
        data class GoToDailyRoutine(val dailyRoutineType: DailyTrackingType) : TodayEvent()
        data class GoToSandwich(val sandwichPageId: Long) : TodayEvent()

        data class GoToChallenge(
            val challengeId: Long,
            val day: Int,
            val completed: Boolean,
            val fromOnboarding: Boolean
        ) : TodayEvent()

        data class GoToWorkout(val id: Long, val free: Boolean) : TodayEvent()
        data class GoToWorkoutDetailFromTodayTab(
            val id: Long,
            val numberOfWorkoutsCompleted: Int,
            val parentId: Long,
            val playEvenIfNotPaid: Boolean = false
        ) : TodayEvent()

        data class GoToRecipeDetails(val recipeId: Long, val isFavourite: Boolean) : TodayEvent()
        data class GoToSubscriptionsPlayStore(val skuId: String) : TodayEvent()
        data class OpenLink(val url: String) : TodayEvent()
        object GoToPlayStore : TodayEvent()
        data class GoToHealthTip(val actionModel: DayActionDomainModel) : TodayEvent()
    }

    companion object
}
