/*
 * Drives the today tab: it loads the content for the current part of the day, turns each query
 * result into an ordered list of displayable items, and publishes that list, a loading flag and a
 * toolbar title through one ViewState held in uiState. The init block starts the loading and
 * tracing, the library bus subscription, the deep link and app action observers and several
 * background jobs. Each day-part builder reads the tracker data and the program challenge,
 * assembles its list and ends in updateLoadedItems, which posts the list and may then open a
 * challenge or program workout once. Click handlers first send an analytics map whose element
 * position is looked up in the current item list, then post a one-time TodayEvent on _uiEvent for
 * the view to act on. Favourite changes go out through libraryBus and come back through
 * handleLibraryBusEvent, which swaps the changed item in place.
 */
package com.lorbetra.welvolor.ui.home.today

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.today.TodayTabBreakfastQuery
import app.today.TodayTabChallengesQuery
import app.today.TodayTabDaytimeQuery
import app.today.TodayTabDinnerQuery
import app.today.TodayTabEveningQuery
import app.today.TodayTabLunchQuery
import app.today.TodayTabMorningQuery
import app.today.TodayTabSleepQuery
import com.google.gson.Gson
import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.DaypartRepository as DayPartRepository
import com.lorbetra.welvolor.LogoutUseCase
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.appupdater.AppUpdateManager
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.appactions.domain.ObserveAppActionsFlowUseCase
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.core.utils.DailyTrackingType
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.deeplinks.domain.ObserveTabNavigationDeepLinksFlowUseCase
import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.LibraryListType
import com.lorbetra.welvolor.favoriteslibrary.getLibraryTypeFromCollectionResource
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository
import com.lorbetra.welvolor.profile.apiclient.model.ProfileCalendarDomainModel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase
import com.lorbetra.welvolor.ui.home.today.domain.TrackDailyDataUseCase
import com.lorbetra.welvolor.ui.home.today.entities.CollectionsProgramUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.DayPartType
import com.lorbetra.welvolor.ui.home.today.entities.DaytimeTitleUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.GoogleFitEntity
import com.lorbetra.welvolor.ui.home.today.entities.HealthTipEntity
import com.lorbetra.welvolor.ui.home.today.entities.QuizEntity
import com.lorbetra.welvolor.ui.home.today.entities.RecipeSetUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.RecipeUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.SongCollectionUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.SongSingleEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackDailyData
import com.lorbetra.welvolor.ui.home.today.entities.TrackerStepUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackerWaterUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackerWeightUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.TypeSongs
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutChallengeUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutCollectionUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutSetUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toCollectionWorkoutUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toRecipeSet
import com.lorbetra.welvolor.ui.home.today.entities.toSongsCollections
import com.lorbetra.welvolor.ui.home.today.entities.toTrackerStepUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toTrackerWaterUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toWorkoutCollections
import com.lorbetra.welvolor.ui.home.today.entities.toWorkoutSet
import com.lorbetra.welvolor.ui.root.RootActivity
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.user.domain.Platform
import com.lorbetra.welvolor.user.domain.Subscription
import com.lorbetra.welvolor.user.domain.isCancelAndroid
import com.lorbetra.welvolor.user.domain.isCancelIos
import com.lorbetra.welvolor.user.domain.isCancelWeb
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.util.sublistSize
import com.welvolor.lorbetra.apolloqraphql.query.ChallengeDetailQuery
import java.util.Calendar
import java.util.Locale
import java.util.NoSuchElementException
import kotlin.math.min
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import com.lorbetra.welvolor.ui.home.today.checkAndShowWelcomeBackFlow as welcomeBackFlow
import com.lorbetra.welvolor.ui.home.today.convertLocalWeeklyGoalsToBackend as convertLocalWeeklyGoals
import com.lorbetra.welvolor.ui.home.today.loadProfileData as loadProfileFromRepository
import com.lorbetra.welvolor.ui.home.today.loadTodayTabContent as loadCurrentDayPartContent

/**
 * The internal members are visible to the rest of the module, including the package-level
 * functions imported under aliases at the top of the file; the private ones are used only inside
 * this class.
 */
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
    internal val profileRepository: ProfileRepository,
    internal val userManager: UserManager,
    internal val userRepository: UserRepository,
    internal val profileManager: ProfileManager,
    private val storage: KeyValueStorage,
    private val tracingOfTimeTracker: TracingOfTimeTracker,
    private val observeTabNavigationDeepLinksFlowUseCase: ObserveTabNavigationDeepLinksFlowUseCase,
    private val observeAppActionsFlowUseCase: ObserveAppActionsFlowUseCase,
    private val appUpdateManager: AppUpdateManager,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    /**
     * One-shot commands for the view, each wrapped in OneTimeEvent and posted on _uiEvent; the
     * data classes carry the ids or models the destination needs, the objects carry nothing.
     */
    sealed class TodayEvent {
        data class ShowErrorMessage(val message: String) : TodayEvent()
        data class GoToCollection(val id: Long, val sandwichPageId: Long) : TodayEvent()
        data class GoToMusic(val contentId: Long) : TodayEvent()
        data class GoToQuiz(val quizSection: QuizEntity) : TodayEvent()
        data class ScrollToSection(val sectionId: String) : TodayEvent()
        object ShowActiveSubscriptionsDialog : TodayEvent()
        object ShowUpdateDialog : TodayEvent()
        object ShowWelcomeBack : TodayEvent()
        object ShowReviewPopup : TodayEvent()
        object GoToPlayStore : TodayEvent()
        object GoToSales : TodayEvent()
        object GoToSplash : TodayEvent()
        object GoToChallengeScreen : TodayEvent()
        data class GoToDailyRoutine(val dailyRoutineType: DailyTrackingType) : TodayEvent()
        data class GoToSandwich(val sandwichPageId: Long) : TodayEvent()

        /**
         * openChallenge fills these from its arguments in order: day receives its position,
         * completed receives forceStart and fromOnboarding receives showIntro.
         */
        data class GoToChallenge(
            val challengeId: Long,
            val day: Int,
            val completed: Boolean,
            val fromOnboarding: Boolean
        ) : TodayEvent()

        data class GoToWorkout(val id: Long, val free: Boolean) : TodayEvent()
        /**
         * playEvenIfNotPaid defaults to false; updateLoadedItems sets it to true only when the
         * program card reports no completed workouts yet.
         */
        data class GoToWorkoutDetailFromTodayTab(
            val id: Long,
            val numberOfWorkoutsCompleted: Int,
            val parentId: Long,
            val playEvenIfNotPaid: Boolean = false
        ) : TodayEvent()

        /**
         * isFavourite receives the isFreeItem argument of the recipe click handlers.
         */
        data class GoToRecipeDetails(val recipeId: Long, val isFavourite: Boolean) : TodayEvent()
        data class GoToSubscriptionsPlayStore(val skuId: String) : TodayEvent()
        data class OpenLink(val url: String) : TodayEvent()
        data class GoToHealthTip(val actionModel: DayActionDomainModel) : TodayEvent()
    }

    /**
     * The three fields are observed separately through the mapped LiveData below, so changing one
     * of them does not re-emit the others.
     */
    data class ViewState(
        val items: List<DisplayableInToday> = emptyList(),
        val isLoading: Boolean = false,
        val title: String = "",
    )

    /**
     * Filled by checkSubscriptions from the current user and read by cancelOneSubscription; stays
     * empty when there is no user or no subscription list.
     */
    private var activeSubscriptions: List<Subscription> = listOf()
    /**
     * Assigned in subscribeToBuses, which init calls before anything else reads it; reading it
     * earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var eventBus: ReceiveChannel<LibraryBusEvent>
    /**
     * Written by each day-part builder from the program challenge's progress and read by
     * updateToolbarName; false until a builder has run.
     */
    private var isProgramStarted = false
    /**
     * Single holder of the screen state; every change goes through copy, so the mapped LiveData
     * below get a new value to compare.
     */
    private val uiState = MutableLiveData(ViewState())
    /**
     * Backing field for uiEvent; being internal, code elsewhere in the module can post to it as
     * well as this class.
     */
    internal val _uiEvent = MutableLiveData<OneTimeEvent<TodayEvent>>()

    val uiEvent: LiveData<OneTimeEvent<TodayEvent>> = _uiEvent

    /**
     * distinctUntilChanged drops an emission equal to the previous list, so a change to only the
     * title or the loading flag does not redraw the items.
     */
    val itemsChange: LiveData<List<DisplayableInToday>> =
        uiState.map { it.items }.distinctUntilChanged()

    /**
     * Emits only when the loading flag actually flips.
     */
    val loadingChange: LiveData<Boolean> =
        uiState.map { it.isLoading }.distinctUntilChanged()

    /**
     * Emits only when the title text changes; updateToolbarName is the only place that sets it.
     */
    val titleChange: LiveData<String> =
        uiState.map { it.title }.distinctUntilChanged()

    /**
     * Id of the last library bus event this view model sent itself; handleLibraryBusEvent ignores
     * an incoming event with this id. It starts at the bus's latest id, so an event with that id
     * is ignored too if it arrives.
     */
    private var lastEventId: Int = libraryBus.latestEventId

    /**
     * Read from the paywall on first access and kept for the lifetime of the view model; the
     * builders pass it to the recipe, workout, song and challenge mappers.
     */
    private val paidUser: Boolean by lazy { payWall.isOpen() }

    /**
     * Evaluated once on first use; a later change in the user manager is not picked up by this
     * view model.
     */
    private val isEngUser: Boolean by lazy { userManager.isEngUser() }

    /**
     * Evaluated once on first use, like isEngUser; together with it and isProgramStarted it
     * decides whether the program card and program title appear.
     */
    private val isNewUser: Boolean by lazy { userManager.isNewUser() }

    // The content loaders read these flags through functions
    @JvmName("paidUserFlag") private fun getPaidUser() = paidUser
    @JvmName("engUserFlag") private fun isEngUser() = isEngUser
    @JvmName("newUserFlag") private fun isNewUser() = isNewUser

    /**
     * Own scope on Dispatchers.IO with a SupervisorJob, not tied to viewModelScope: a quiz answer
     * send started here is not cancelled when the view model is cleared, and one failing launch
     * does not cancel the others.
     */
    private val quizScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * State written only by the deep link observer. It keeps the last emitted action until
     * the next one replaces it.
     */
    internal var deepLinkTabAction: TabNavigationDeepLinkActions? = null
        private set

    /**
     * State written only by the app action observer. Readers see the latest notification.
     */
    internal var appActionNotification: AppActions? = null
        private set

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below every property it uses; placed above uiState, quizScope or lastEventId they would
     * still be unset here. stopTracing for APP_OPEN_TO_TODAY runs once the loading has been
     * launched, not when it finishes.
     */
    init {
        // Opens the loading trace for the today tab; a null name would be ignored by startTracing.
        startTracing(TracingOfTimeNamingEnum.TODAY_TAB_LOADING)
        this.updateToolbarName()
        this.checkUpdates()
        // Sets isLoading before any content arrives; the loaded list replaces the empty default
        // items.
        this.loadTodayTabContent()
        // Must run before any library bus event can be handled, since it assigns eventBus.
        this.subscribeToBuses()
        this.observeDeepLinksActions()
        this.observeAppActions()
        this.convertLocalWeeklyGoalsToBackend()
        this.checkAndShowWelcomeBackFlow()
        stopTracing(TracingOfTimeNamingEnum.APP_OPEN_TO_TODAY)
        this.loadProfileData()
        // Runs last and synchronously; the dialog event it may post reaches the view after init
        // through postValue.
        this.checkSubscriptions()
    }

    /**
     * Shared constants for storage keys, analytics element names and the program challenge id.
     */
    companion object {
        /**
         * Same string as the storage key read in checkSubscriptions and written in
         * keepBothSubscription and cancelOneSubscription, which spell out the literal.
         */
        const val KEEP_BOTH_SUBSCRIPTION = "keep_both_subscription"
        /**
         * Same strings as the element names passed by keepBothSubscription and
         * cancelOneSubscription.
         */
        const val KEEP_BOTH_ELEMENT_NAME = "keep_both"
        const val CANCEL_ELEMENT_NAME = "cancel"
        /**
         * Same value as the screen name used in the analytics maps below.
         */
        const val SCREEN_NAME_VALUE_TODAY_TAB = "todayTab"
        /**
         * The three challenge ids hold the same value as the literal 111 passed in the breakfast,
         * dinner, evening and sleep builders and in onCollectionProgramBtnClick; changing one
         * without the others would make the day parts load different challenges.
         */
        private const val ASANA_CHALLENGE_ID = 111L
        private const val CHALLENGE_DETAIL_EN_ID = 111L
        // Challenge whose progress decides whether the program card is shown
        private const val PROGRAM_CHALLENGE_ID = 111L
    }


    // Builds the list of entries shown on the today tab from the breakfast content,
    // the day's tracker data, the program challenge and the workout challenges.
    private suspend fun loadBreakfastContentSuccess(
        pair: Pair<
                TodayTabBreakfastQuery.Data,
                TodayTabChallengesQuery.Data?>
    ) {
        // Read before the content so the challenge card below can be matched to the user's chosen
        // challenge and shown as accepted or not.
        val workoutChallengeId = profileManager.getWorkoutChallengeId()
        val acceptChallenge = profileManager.getAcceptChallenge()

        // A failed tracker read falls back to TrackDailyData.default(), so the water, step and
        // weight cards are added here in either case.
        val trackerItem =
            trackDailyDataUseCase().getOrDefault(TrackDailyData.default()) // ok with default value
        val queryData = pair.first
        // Nullable element type: several steps below add firstOrNull() results or mapper results
        // directly, and filterNotNull() removes the nulls at the end.
        val items = mutableListOf<DisplayableInToday?>()

        // A failed load gives null through dataOrNull; every use below goes through safe calls, so
        // the program card is then skipped and the rest still loads.
        val dataChallenge = todayUseCase.loadChallengeDetailById(111).dataOrNull()

        // A current day of -1, or a missing challenge, means not started; day 0 or later counts as
        // started. For example day 0 gives true and a failed load gives false.
        isProgramStarted =
            (dataChallenge?.challenge()?.userChallengeCurrentDay() ?: -1) >= 0

        // All three flags must hold before the program card is considered; the size test inside
        // adds the fourth condition.
        if (isEngUser() && isNewUser() && isProgramStarted) {
            withContext(Dispatchers.Main) {
            }

            // add program
            if ((dataChallenge?.challenge()?.workouts() ?: emptyList()).size > 3) {
                // The size test above guarantees at least four workouts, which
                // makeCollectionProgramUiEntity needs for its three-item window; a null result
                // adds nothing.
                val uiEntity = makeCollectionProgramUiEntity(dataChallenge)

                uiEntity?.let { items.add(it) }

                // need a title
                items.add(
                    DaytimeTitleUiEntity(resourceProvider.getString(DayPartType.currentDayPart.resId))
                )
            }
        }

        // Maps every breakfast recipe once; the first goes to its own card further down and the
        // rest form the set added next.
        val recipeItems = queryData.recipes().map {
            it.fragments().recipeFragment().toUiEntity(getPaidUser())
        }
        // The first recipe is held back for a single card below; subList(1, size) needs at least
        // one recipe, otherwise it throws.
        items.add(recipeItems.subList(1, recipeItems.size).toRecipeSet())

        // A missing quiz, or one the mapper turns into null, adds nothing.
        val quiz = queryData.quiz()?.fragments()?.quizFragment()?.toUiEntity()
        quiz?.let { items.add(it) }

        // Starts from the initial weight tracker and only carries over whether a weight was
        // recorded today.
        items.add(
            TrackerWeightUiEntity.initial().copy(
                hasTodayWeightRecords = trackerItem.hasTodayWeightRecords
            )
        )

        // The workout list is split three ways: item 0 is added next, item 1 near the end, and
        // items from index 2 on form a workout set at the very end.
        val programItems = queryData.workouts().map {
            it.fragments().workoutFragment().toUiEntity(
                gson,
                getPaidUser()
            )
        }
        // firstOrNull keeps an empty workout list from throwing; the null is filtered out at the
        // end.
        items.add(programItems.firstOrNull())
        // The recipe left out of the set above.
        items.add(recipeItems.firstOrNull())
        // Only the first focus song is shown.
        items.add(queryData.focusSongs().map {
            it.fragments().songFragment().toUiEntity(getPaidUser())
        }.firstOrNull())

        // Only a challenge whose id equals the saved workout challenge id is shown; unlike the
        // other day parts there is no fallback to the first challenge, and toUiEntity may also
        // give null.
        val challengeCollection =
            pair.second?.challenges()?.find { it.fragments().challengeCollectionFragment().id() == workoutChallengeId }?.fragments()?.challengeCollectionFragment()?.toUiEntity(
                gson,
                acceptChallenge,
                getPaidUser()
            )
        challengeCollection?.let {
            items.add(it)
        }
        // Shown only while googleFitManager says so; onCloseGoogleFit and enableGoogleFitItems
        // remove this card later without reloading the list.
        if (googleFitManager.shouldDisplayGoogleFit()) {
            items.add(GoogleFitEntity())
        }
        items.add(
            trackerItem.toTrackerWaterUiEntity(),
        )

        // Only the first workout collection becomes a card.
        items.add(queryData.workoutCollections().map {
            it.fragments().smallCollectionFragment().toWorkoutCollections()
        }.firstOrNull())
        // The first tip is added below, the second near the end.
        val healthTipItems = queryData.healthTips().map { healthTip ->
            healthTip.fragments().dayPartAction().toUiEntity()
        }
        items.add(healthTipItems.firstOrNull())

        items.add(
            trackerItem.toTrackerStepUiEntity()
        )

        // The whole smoothies list becomes one recipe set.
        items.add(queryData.recipeSetBreakfastSmoothies().map {
            it.fragments().recipeFragment().toUiEntity(getPaidUser())
        }.toRecipeSet())

        // add second items back
        if (programItems.size > 1) {
            // The second workout, kept out of both the single card above and the set below.
            items.add(programItems[1])
        }
        if (healthTipItems.size > 1) {
            // Second health tip, shown after the second workout.
            items.add(healthTipItems[1])
        }
        if (programItems.size > 2) {
            // Items from index 2 on; with exactly two workouts no set is added, so no workout is
            // shown twice.
            items.add(programItems.subList(2, programItems.size).toWorkoutSet())
        }

        // filterNotNull drops every null collected above, so only real items are posted.
        updateLoadedItems(items.filterNotNull())
    }

    /**
     * Builds the today-tab items from the daytime and challenges content and hands them to [updateLoadedItems].
     */
    private
    suspend fun loadDayTimeContentSuccess(pair: Pair<TodayTabDaytimeQuery.Data, TodayTabChallengesQuery.Data?>) {
        //FIXME simplify this
        val daytimeData = pair.first
        val challengesData = pair.second
        // Read up front for matching and mapping the challenge card below.
        val workoutChallengeId = profileManager.getWorkoutChallengeId()
        val acceptedChallenge = profileManager.getAcceptChallenge()

        // Falls back to the default tracker data when the read fails, so the tracker cards are
        // still built.
        val trackDailyData = trackDailyDataUseCase().getOrDefault(TrackDailyData.default())

        val itemList = arrayListOf<DisplayableInToday>()


        // Same program challenge as the other day parts; a failed load gives null and the program
        // card is skipped.
        val asanaChallengeData = todayUseCase.loadChallengeDetailById(ASANA_CHALLENGE_ID).dataOrNull()

        val asanaChallenge = asanaChallengeData?.challenge()
        // -1 for a missing challenge or day marks the program as not started.
        isProgramStarted = (asanaChallenge?.userChallengeCurrentDay() ?: -1) >= 0

        // All four must hold: English, new user, started program and more than three workouts,
        // since makeCollectionProgramUiEntity reads three consecutive workouts.
        if (isEngUser() && isNewUser() && isProgramStarted && ((asanaChallenge?.workouts()?.size ?: 0) > 3)) {
            if (asanaChallengeData != null) {
                makeCollectionProgramUiEntity(asanaChallengeData)?.let { itemList.add(it) }
            }
            // Title for the current day part, placed right under the program card.
            val title = DayPartType.currentDayPart.resId.let { resourceProvider.getString(it) }
            itemList.add(DaytimeTitleUiEntity(title))
        }

        val workoutCarouselList = daytimeData.workouts().map {
            it.fragments().workoutFragment().toUiEntity(gson, getPaidUser())
        }
        // first() needs at least one workout in the query data; an empty list throws
        // NoSuchElementException.
        itemList.add(workoutCarouselList.first())

        // Prefers the challenge whose id matches the saved one and falls back to the first
        // challenge, so a card appears whenever the query returns any challenge and the mapper
        // gives a non-null entity.
        val challengeFragment = challengesData?.challenges()?.map { it.fragments().challengeCollectionFragment() }?.let { challengeItems ->
            challengeItems.firstOrNull { it.id() == workoutChallengeId }
                ?: challengeItems.firstOrNull()
        }
        if (challengeFragment != null) {
            challengeFragment.toUiEntity(gson, acceptedChallenge, getPaidUser())?.let { itemList.add(it) }
        }

        // Items from index 2 on become a set; item 1 is added separately further down.
        if (workoutCarouselList.size > 2) {
            itemList.add(workoutCarouselList.subList(2, workoutCarouselList.size).toWorkoutSet())
        }
        // Water tracker comes before the quiz in this day part.
        itemList.add(trackDailyData.toTrackerWaterUiEntity())
        daytimeData.quiz()?.fragments()?.quizFragment()?.let {
            it.toUiEntity()?.let { quiz -> itemList.add(quiz) }
        }
        // Step tracker built from the same tracker data as the water card.
        itemList.add(trackDailyData.toTrackerStepUiEntity())

        val healthTipCarouselList = daytimeData.healthTips().map { healthTip ->
            healthTip.fragments().dayPartAction().toUiEntity()
        }
        // first() needs at least one health tip; the second one, if any, is added near the end.
        itemList.add(healthTipCarouselList.first())

        // Only the first workout collection is used; nothing is added when the list is empty.
        val workoutCollections =
            daytimeData.workoutCollections().firstOrNull()?.fragments()?.smallCollectionFragment()?.let {
                it.toWorkoutCollections()
            }
        if (workoutCollections != null) {
            itemList.add(workoutCollections)
        }
        val recipesCarouselList = daytimeData.recipesSmoothies().map {
            it.fragments().recipeFragment().toUiEntity(getPaidUser())
        }
        // first() needs at least one smoothie recipe; the rest become a set at the end.
        itemList.add(recipesCarouselList.first())

        if (googleFitManager.shouldDisplayGoogleFit()) {
            itemList.add(GoogleFitEntity())
        }

        // First focus song only, skipped when the list is empty or the mapper gives null.
        daytimeData.focusSongs().firstOrNull()?.fragments()?.songFragment()?.let {
            it.toUiEntity(getPaidUser())?.let { song -> itemList.add(song) }
        }

        // Second tip and second workout are appended after the main cards.
        if (healthTipCarouselList.size > 1) {
            itemList.add(healthTipCarouselList[1])
        }
        if (workoutCarouselList.size > 1) {
            itemList.add(workoutCarouselList[1])
        }
        // Weight tracker carries over today's record flag from the tracker data.
        val trackerWeight = TrackerWeightUiEntity.initial().let {
            it.copy(hasTodayWeightRecords = trackDailyData.hasTodayWeightRecords)
        }
        itemList.add(trackerWeight)
        // Meditation content is added only for English users.
        if (isEngUser()) {
            daytimeData.meditationSongs().firstOrNull()?.fragments()?.songFragment()?.let {
                it.toUiEntity(getPaidUser())?.let { song -> itemList.add(song) }
            }
        }
        // recipesCarouselList.first() was added above, so the set starts from index 1.
        itemList.add(recipesCarouselList.subList(1, recipesCarouselList.size).toRecipeSet())
        // itemList holds no nulls, so it is passed on without filtering.
        updateLoadedItems(itemList)
    }



    /**
     * Builds the dinner list. Recipes are split three ways: index 0 stands alone, indexes 1 to 7
     * go through sublistSize into a first set, and anything from index 7 on forms a second set,
     * added only when there are more than seven recipes.
     */
    private suspend fun loadDinnerContentSuccess(pair: Pair<TodayTabDinnerQuery.Data, TodayTabChallengesQuery.Data?>) {
        val selectedChallengeId = profileManager.getWorkoutChallengeId()
        val shouldLoadWorkoutChallenge = profileManager.getAcceptChallenge()
        // Tracker data, or its default when the read fails.
        val trackerStatsUiEntity = trackDailyDataUseCase.invoke().getOrDefault(TrackDailyData.default())

        val (dinnerData, challengeData) = pair
        val result = mutableListOf<DisplayableInToday>()

        // Same fixed program challenge id as the other builders.
        val challengeDetailsData = todayUseCase.loadChallengeDetailById(111L).dataOrNull()


        //waiting for load user's progress
        isProgramStarted = (challengeDetailsData?.challenge()?.userChallengeCurrentDay() ?: -1) >= 0

        // New English users with a started program of more than 3 workouts get the program entity and a day part title
        if (isEngUser() && isNewUser() && isProgramStarted &&
            (challengeDetailsData?.challenge()?.workouts() ?: emptyList()).size > 3
        ) {
            // A null result from makeCollectionProgramUiEntity adds nothing, but the title is
            // still added.
            makeCollectionProgramUiEntity(challengeDetailsData)?.let { result.add(it) }
            result.add(DaytimeTitleUiEntity(resourceProvider.getString(DayPartType.currentDayPart.resId)))
        }


        // Each recipe is mapped once and reused for the single card and both sets.
        val recipesSet = dinnerData.recipesDinner().map { it.fragments().recipeFragment().toUiEntity(getPaidUser()) }
        // sublistSize is given bounds 1 and 7; recipesSet.first() is added separately below.
        val recipesListHig = recipesSet.sublistSize(1, 7)
        result.add(recipesListHig.toRecipeSet())

        // Only the first low workout is shown, and only when it maps to a non-null entity.
        dinnerData.workoutsLow().firstOrNull()?.fragments()?.workoutFragment()?.toUiEntity(gson, getPaidUser())?.let { workouts ->
            result.add(workouts)
        }

        // first() needs at least one dinner recipe.
        result.add(recipesSet.first())
        val healthTips = dinnerData.healthTips().map { it.fragments().dayPartAction().toUiEntity() }
        // first() needs at least one health tip; the second is appended near the end.
        result.add(healthTips.first())
        dinnerData.workoutCollections().firstOrNull()?.fragments()?.smallCollectionFragment()?.toWorkoutCollections()?.let { result.add(it) }
        val challenges = challengeData?.challenges()?.map { it.fragments().challengeCollectionFragment() }
        // Matching challenge first, otherwise the first challenge; null when the challenges query
        // gave no data.
        val workoutChallenge = challenges?.firstOrNull { it.id() == selectedChallengeId } ?: challenges?.firstOrNull()
        workoutChallenge?.toUiEntity(gson, shouldLoadWorkoutChallenge, getPaidUser())?.let { result.add(it) }
        if (isEngUser()) {
            // Meditation song only for English users.
            dinnerData.meditationSongs().firstOrNull()?.fragments()?.songFragment()?.toUiEntity(getPaidUser())?.let { result.add(it) }
        }

        // Water tracker sits after the challenge and meditation cards.
        result.add(trackerStatsUiEntity.toTrackerWaterUiEntity())

        val recipesSetLow = dinnerData.workoutSet().map { it.fragments().workoutFragment().toUiEntity(gson, getPaidUser()) }
        // The whole workoutSet() list becomes one workout set.
        result.add(recipesSetLow.toWorkoutSet())
        if (isEngUser()) {
            // Meditation collection only for English users, skipped when absent.
            dinnerData.meditationCollection().firstOrNull()?.fragments()?.smallCollectionFragment()?.toSongsCollections()?.let { result.add(it) }
        }

        result.add(trackerStatsUiEntity.toTrackerStepUiEntity())
        // The second set is added only with more than seven recipes, matching the upper bound 7
        // used for the first set.
        if (recipesSet.size > 7) {
            val recipesListLow = recipesSet.sublistSize(7, recipesSet.size)
            result.add(recipesListLow.toRecipeSet())
        }

        // Quiz goes near the end in this day part.
        dinnerData.quiz()?.fragments()?.quizFragment()?.toUiEntity()?.let { result.add(it) }

        if (healthTips.size > 1)
            result.add(healthTips[1])

        // Weight tracker carries today's record flag.
        result.add(TrackerWeightUiEntity.initial().copy(hasTodayWeightRecords = trackerStatsUiEntity.hasTodayWeightRecords))

        if(googleFitManager.shouldDisplayGoogleFit()){
            result.add(GoogleFitEntity())
        }

        // result holds no nulls, so it is posted unchanged.
        updateLoadedItems(result)
    }

    /**
     * Builds the evening list: meditation first for English users, then workouts, tips, trackers,
     * challenge and the rest, with second items at the end.
     */
    private suspend fun loadEveningContentSuccess(data: Pair<TodayTabEveningQuery.Data, TodayTabChallengesQuery.Data?>) {
        val selectedWorkoutChallengeId = profileManager.getWorkoutChallengeId()
        // The destructured data shadows the parameter; from here on data means the evening query
        // data.
        var (data, challenges) = data
        val acceptChallenge = profileManager.getAcceptChallenge()

        val trackData = trackDailyDataUseCase()
            .getOrDefault(TrackDailyData.default())

        val loadedItems = ArrayList<DisplayableInToday>()

        // fixed id of the challenge shown as the collection program
        val challengeResult = todayUseCase.loadChallengeDetailById(111L)
        // A failed load gives null, which hides the program card below.
        val challenge = challengeResult.dataOrNull()
        val workoutsCount = challenge?.challenge()?.workoutsCount() ?: -1
        // Here the started flag comes from workoutsCount rather than the current day: any count of
        // 0 or more counts as started, and only a missing challenge or count gives -1.
        isProgramStarted = workoutsCount >= 0

        // Elvis binds tighter than >, so the last test reads (workouts size, or 0) > 3.
        if (isEngUser() && isNewUser() && isProgramStarted && challenge != null && challenge.challenge()?.workouts()?.size ?: 0 > 3) {
            makeCollectionProgramUiEntity(challenge)?.let { loadedItems.add(it) }

            // Title text for the current day part.
            val subTitle =
                resourceProvider.getString(DayPartType.currentDayPart.resId)
            loadedItems.add(DaytimeTitleUiEntity(subTitle))
        }

        if (isEngUser()) {
            // First meditation song, skipped when missing or when the mapper gives null.
            data.meditationSongs().firstOrNull()?.fragments()?.songFragment()?.let {
                it.toUiEntity(isPaidUser = getPaidUser())?.let { loadedItems.add(it) }
            }
        }

        val workouts =
            data.workouts().map { it.fragments().workoutFragment().toUiEntity(gson = gson, isPaidUser = getPaidUser()) }
        // first() needs at least one workout; item 1 goes at the end and items from 2 form a set.
        loadedItems.add(workouts.first())


        val actionItems = data.healthTips().map { healthTip -> healthTip.fragments().dayPartAction().toUiEntity() }
        // first() needs at least one health tip.
        loadedItems.add(actionItems.first())

        loadedItems.add(trackData.toTrackerWaterUiEntity())

        // Matching challenge by saved id, otherwise the first one.
        val challengeCollectionFragment =
            challenges?.challenges()?.map { it.fragments().challengeCollectionFragment() }
                ?.let { ccf ->
                    ccf.firstOrNull { it.id() == selectedWorkoutChallengeId } ?: ccf.firstOrNull()
                }
        challengeCollectionFragment?.let {
            // acceptChallenge decides how the challenge card is mapped.
            it.toUiEntity(gson, acceptChallenge, getPaidUser())?.let { loadedItems.add(it) }
        }


        if (isEngUser()) {
            // Meditation collection only for English users.
            data.meditationCollection().firstOrNull()?.fragments()?.smallCollectionFragment()?.let {
                it.toSongsCollections()?.let { loadedItems.add(it) }

            }
        }

        // Pedometer
        loadedItems.add(trackData.toTrackerStepUiEntity())

        // Set from index 2 on, so items 0 and 1 are not repeated.
        if (workouts.size > 2) {
            loadedItems.add(workouts.subList(2, workouts.size).toWorkoutSet())
        }

        // Quiz card if present and mappable.
        data.quiz()?.fragments()?.quizFragment()?.let {
            it.toUiEntity()?.let { loadedItems.add(it) }
        }


        // workout collections
        data.workoutCollections().firstOrNull()?.fragments()?.smallCollectionFragment()?.let { fragment ->
            fragment.toWorkoutCollections()?.let { loadedItems.add(it) }
        }

        // Shown only while googleFitManager allows it.
        if (googleFitManager.shouldDisplayGoogleFit()) {
            loadedItems.add(GoogleFitEntity())
        }

        // Weight tracker with today's record flag.
        loadedItems.add(TrackerWeightUiEntity.initial().copy(hasTodayWeightRecords = trackData.hasTodayWeightRecords))

        // sleep songs
        data.sleepSongs().firstOrNull()?.fragments()?.songFragment()?.toUiEntity(isPaidUser = getPaidUser())
            ?.let { loadedItems.add(it) }

        // recipes
        data.recipes().firstOrNull()?.fragments()?.recipeFragment()?.toUiEntity(isPaidUser = getPaidUser())
            ?.let { loadedItems.add(it) }

        // Second tip and second workout come last.
        if (actionItems.size > 1) {
            loadedItems.add(actionItems[1])
        }

        if (workouts.size > 1) {
            loadedItems.add(workouts[1])
        }

        // Update
        updateLoadedItems(loadedItems)
    }

    /**
     * Builds the lunch list: program card and title first when they apply, then recipes, workouts,
     * the rice and quinoa set, challenge, focus song, quiz, trackers, recipe set, collection and
     * the second items.
     */
    private suspend fun loadLunchContentSuccess(pair: Pair<TodayTabLunchQuery.Data, TodayTabChallengesQuery.Data?>) {
        val idOfCurrentChallenge = profileManager.getWorkoutChallengeId()
        val isChallengeAccepted = profileManager.getAcceptChallenge()
        val trackDailyDataResult = trackDailyDataUseCase.invoke()
        // isSuccess followed by getOrThrow gives the same as getOrDefault in the other builders:
        // the tracker data on success, the default otherwise.
        val myHealthTrackerData = if (trackDailyDataResult.isSuccess) {
            trackDailyDataResult.getOrThrow()
        } else {
            TrackDailyData.default()
        }
        // Destructures the pair into the lunch query data and the optional challenges data.
        val (lunchContent, challengesData) = pair

        val itemsToDisplay = mutableListOf<DisplayableInToday>()

        // Program challenge detail; null data hides the program card.
        val challengeDetailResult = todayUseCase.loadChallengeDetailById(CHALLENGE_DETAIL_EN_ID)
        val challengeDetail = challengeDetailResult.dataOrNull()
        // Not started when the challenge, or its current day, is missing.
        isProgramStarted = (challengeDetail?.challenge()?.userChallengeCurrentDay() ?: -1) >= 0

        // add collection
        if (isEngUser() && isNewUser() && isProgramStarted) {
            // orEmpty turns a missing workout list into size 0, so the card needs more than three
            // workouts.
            if (challengeDetail?.challenge()?.workouts().orEmpty().size > 3) {
                makeCollectionProgramUiEntity(challengeDetail)?.let { itemsToDisplayAdd ->
                    itemsToDisplay.add(itemsToDisplayAdd)
                }

                val dayPartTitleUiEntity =
                    DaytimeTitleUiEntity(daytimeTitle = resourceProvider.getString(DayPartType.currentDayPart.resId))
                // The day-part title always follows the program card when the conditions hold.
                itemsToDisplay.add(dayPartTitleUiEntity)
            }
        }

        // add recipes
        val recipes = lunchContent.recipes().map {
            val item = it.fragments().recipeFragment()
            item.toUiEntity(isPaidUser = getPaidUser())
        }
        // first() needs at least one lunch recipe; indexes 1 to 7 are added later as a set.
        itemsToDisplay.add(recipes.first())

        val workouts = lunchContent.workouts().map {
            val item = it.fragments().workoutFragment()
            item.toUiEntity(gson = gson, isPaidUser = getPaidUser())
        }
        // first() needs at least one workout; item 1 goes at the end and items from 2 form a set.
        itemsToDisplay.add(workouts.first())

        // The whole rice and quinoa list becomes one recipe set.
        lunchContent.recipeSetRiceQuinoa().map {
            val item = it.fragments().recipeFragment()
            item.toUiEntity(isPaidUser = getPaidUser())
        }.let {
            itemsToDisplay.add(it.toRecipeSet())
        }

        // the current challenge, or the first one if none matches
        val challenges = challengesData?.challenges()?.map { it.fragments().challengeCollectionFragment() }
        // Falls back to the first challenge when none matches the saved id.
        val currentChallenge = challenges?.firstOrNull { it.id() == idOfCurrentChallenge }
            ?: challenges?.firstOrNull()
        if (currentChallenge != null) {
            // An IndexOutOfBoundsException from the mapper leaves the challenge card out; the rest
            // of the list still loads.
            try {
                currentChallenge.toUiEntity(
                    gson,
                    isChallengeAccepted = isChallengeAccepted,
                    isDgtUser = getPaidUser()
                )?.let { itemsToDisplay.add(it) }
            } catch (e: IndexOutOfBoundsException) {
                // a challenge that can't be mapped is left out
            }
        }

        // first() needs at least one focus song.
        lunchContent.focusSongs().map { it.fragments().songFragment() }
            .map { it.toUiEntity(getPaidUser()) }.first().let {
                itemsToDisplay.add(it)
            }

        // Quiz card if present and mappable.
        lunchContent.quiz()?.fragments()?.quizFragment()?.toUiEntity()
            ?.let { itemsToDisplay.add(it) }

        // tracker health
        itemsToDisplay.add(myHealthTrackerData.toTrackerWaterUiEntity())
        // Set from index 2 on, so items 0 and 1 are not repeated.
        if (workouts.size > 2) {
            itemsToDisplay.add(
                element = workouts.subList(
                    fromIndex = 2,
                    toIndex = workouts.size
                ).toWorkoutSet(),
            )
        }

        val healthTips = lunchContent.healthTips().map { it.fragments().dayPartAction() }
            .map { it.toUiEntity() }
        // first() needs at least one health tip.
        itemsToDisplay.add(element = healthTips.first())
        // Shown only while googleFitManager allows it.
        if (googleFitManager.shouldDisplayGoogleFit()) {
            itemsToDisplay.add((GoogleFitEntity()))
        }

        // Step and weight trackers share the same tracker data.
        itemsToDisplay.add(element = myHealthTrackerData.toTrackerStepUiEntity())
        itemsToDisplay.add(
            element = TrackerWeightUiEntity.initial().copy(
                hasTodayWeightRecords = myHealthTrackerData.hasTodayWeightRecords
            )
        )

        // Bounds 1 and 7 go to sublistSize; index 0 was added at the top.
        itemsToDisplay.add(
            element = recipes.sublistSize(1, 7).toRecipeSet()
        )

        // first() on the mapped workout collections needs at least one in the lunch data.
        itemsToDisplay.add(
            element = lunchContent.workoutCollections().map {
                it.fragments().smallCollectionFragment().toWorkoutCollections()
            }.first(),
        )

        // second health tip and second workout go at the end
        if (healthTips.size > 1) {
            // Second tip and second workout are appended last.
            itemsToDisplay.add(healthTips[1])
        }
        if (workouts.size > 1) {
            itemsToDisplay.add(workouts[1])
        }
        // itemsToDisplay holds no nulls, so it is posted unchanged.
        updateLoadedItems(itemsToDisplay)
    }


    /**
     * Builds the morning list, starting with the program card when it applies and the quiz, then
     * weight tracker, meditation, workouts, step tracker and the rest.
     */
    private suspend fun loadMorningContentSuccess(
        pair: Pair<TodayTabMorningQuery.TodayData, TodayTabChallengesQuery.Data?>
    ) {
        // Saved workout challenge id, used to pick the challenge card below.
        val workoutChallengeId = profileManager.getWorkoutChallengeId()
        val todayData = pair.first
        val challengeScreenData = pair.second
        val acceptChallenge = profileManager.getAcceptChallenge()
        // Tracker data or its default when the read fails.
        val trackDailyData = trackDailyDataUseCase().getOrDefault(TrackDailyData.default())
        val contentList = ArrayList<DisplayableInToday>()

        // Program challenge; null data hides the card.
        val challengeData = todayUseCase.loadChallengeDetailById(PROGRAM_CHALLENGE_ID).dataOrNull()
        val currentDay = challengeData?.challenge()?.userChallengeCurrentDay() ?: -1
        // Day 0 or later counts as started; -1 when anything along the chain is missing.
        isProgramStarted = currentDay >= 0
        // challengeData is checked for null here, so the call below receives a non-null value;
        // more than three workouts are needed for the three-item window.
        if (isEngUser() && isNewUser() && isProgramStarted && challengeData != null &&
            (challengeData.challenge()?.workouts() ?: emptyList()).size > 3) {
            val infoCollection = makeCollectionProgramUiEntity(challengeData)
            infoCollection?.let { contentList.add(it) }

            contentList.add(
                DaytimeTitleUiEntity(resourceProvider.getString(DayPartType.currentDayPart.resId))
            )
        }

        // Quiz comes first among the content cards in the morning.
        todayData.quiz()?.fragments()?.quizFragment()?.let {
            val quizItemUiEntity = it.toUiEntity()
            quizItemUiEntity?.let { q -> contentList.add(q) }
        }
        // Weight tracker with today's record flag.
        var weightTracker = TrackerWeightUiEntity.initial()
        weightTracker =
            weightTracker.copy(hasTodayWeightRecords = trackDailyData.hasTodayWeightRecords)
        contentList.add(weightTracker)

        // Meditation song only for English users.
        if (isEngUser()) {
            todayData.meditationSongs().firstOrNull()?.fragments()?.songFragment()?.let {
                val featuredSong = it.toUiEntity(isPaidUser = getPaidUser())
                featuredSong?.let { f -> contentList.add(f) }
            }
        }

        val workouts =
            todayData.workouts().map { it.fragments().workoutFragment().toUiEntity(gson, getPaidUser()) }
        // first() needs at least one workout.
        contentList.add(workouts.first())

        // Step tracker follows the first workout.
        contentList.add(trackDailyData.toTrackerStepUiEntity())

        if (googleFitManager.shouldDisplayGoogleFit()) {
            contentList.add(GoogleFitEntity())
        }

        val healthTips = todayData.healthTips().map { it.fragments().dayPartAction().toUiEntity() }
        // first() needs at least one health tip.
        contentList.add(healthTips.first())

        val challengeCollection =
            challengeScreenData?.challenges()?.map { it.fragments().challengeCollectionFragment() }
        // Prefer the challenge the user picked, otherwise fall back to the first one
        val challengeFragment = challengeCollection?.firstOrNull { it.id() == workoutChallengeId }
            ?: challengeCollection?.firstOrNull()
        // A null mapping result adds no challenge card.
        challengeFragment?.toUiEntity(gson, acceptChallenge, getPaidUser())
            ?.let { contentList.add(it) }

        val songs =
            todayData.focusSongs().map { it.fragments().songFragment().toUiEntity(getPaidUser()) }
        // first() needs at least one focus song.
        contentList.add(songs.first())

        val workoutCollections = todayData.workoutCollections()
            .map { it.fragments().smallCollectionFragment().toWorkoutCollections() }
        // first() needs at least one workout collection.
        contentList.add(workoutCollections.first())

        contentList.add(trackDailyData.toTrackerWaterUiEntity())

        // The whole breakfast smoothies list becomes one recipe set.
        val recipeSet =
            todayData.recipeSetBreakfastSmoothies().map { it.fragments().recipeFragment().toUiEntity(getPaidUser()) }
        contentList.add(recipeSet.toRecipeSet())

        // Second workout only when there is one.
        if (workouts.size > 1) contentList.add(workouts[1])
        if (isEngUser()) {
            // Meditation collection only for English users.
            todayData.meditationCollection().firstOrNull()?.fragments()?.smallCollectionFragment()?.let {
                val collections = it.toSongsCollections()
                collections?.let { c -> contentList.add(c) }
            }
        }

        // Set from index 2 on, so items 0 and 1 are not repeated.
        if (workouts.size > 2) contentList.add(workouts.subList(2, workouts.size).toWorkoutSet())
        if (healthTips.size > 1) contentList.add(healthTips[1])
        // contentList holds no nulls, so it is posted unchanged.
        updateLoadedItems(contentList)
    }

    /**
     * Builds the sleep list, led by a sleep song and a workout after the optional program card.
     */
    private suspend fun loadSleepContentSuccess(pair: Pair<TodayTabSleepQuery.Data, TodayTabChallengesQuery.Data?>) {

        val workoutChallengeId = profileManager.getWorkoutChallengeId()
        val acceptChallenge = profileManager.getAcceptChallenge()
        // Tracker data or its default when the read fails.
        val trackerDailyData: TrackDailyData = trackDailyDataUseCase().getOrDefault(TrackDailyData.default())

        val sleepData = pair.first
        val challengesData = pair.second
        val indexList = mutableListOf<DisplayableInToday>()

        // Same fixed program challenge id as the other builders.
        val resultChallengeDetail = todayUseCase.loadChallengeDetailById(111)
        val challengesDetailData = resultChallengeDetail.dataOrNull()

        val challengesDetail = challengesDetailData?.challenge()
        // Not started when the challenge or its current day is missing.
        isProgramStarted = (challengesDetail?.userChallengeCurrentDay() ?: -1) >= 0

        // The size test inside makes sure the three-item window in makeCollectionProgramUiEntity
        // has enough workouts.
        if (isEngUser() && isNewUser() && isProgramStarted){
            if ((challengesDetail?.workouts() ?: emptyList()).size > 3) {
                makeCollectionProgramUiEntity(challengesDetailData)
                    ?.let { indexList.add(it) }
                indexList.add(
                    DaytimeTitleUiEntity(
                        resourceProvider.getString(
                            DayPartType.getCurrentDayPart().resId
                        )
                    )
                )
            }
        }

        val sleepSongsList = sleepData.sleepSongs()
            .map { it.fragments().songFragment().toUiEntity(isPaidUser = getPaidUser()) }
        // first() needs at least one sleep song; the second is added further down.
        val sleepSongs = sleepSongsList.first()
        indexList.add(sleepSongs)

        val workouts = sleepData.workouts()
            .map { it.fragments().workoutFragment().toUiEntity(gson, getPaidUser()) }
        // first() needs at least one workout.
        val workoutsRow = workouts.first()
        indexList.add(workoutsRow)

            if (isEngUser()) {
            // Meditation collection only for English users.
            sleepData.meditationCollection().firstOrNull()
                ?.fragments()?.smallCollectionFragment()
                ?.let { it.toSongsCollections() }
                ?.let { indexList.add(it) }
        }

        // First workout collection, skipped when absent.
        sleepData.workoutCollections().firstOrNull()
                ?.fragments()?.smallCollectionFragment()
                ?.let { it.toWorkoutCollections() }
                ?.let { indexList.add(it) }

        // Second sleep song right after the collection.
        if (sleepSongsList.size > 1) indexList.add(sleepSongsList[1])

        // The challenge the user picked, otherwise the first one
        val currentChallenge = challengesData?.challenges()
            ?.map { it.fragments().challengeCollectionFragment() }
            ?.let {
                // Matching challenge by saved id, otherwise the first one.
                it.firstOrNull { challenge -> challenge.id() == workoutChallengeId } ?: it.firstOrNull()
            }

        currentChallenge?.let {
            currentChallenge
                .toUiEntity(gson, acceptChallenge, getPaidUser())
                ?.let { indexList.add(it) }
        }

        val healthTips = sleepData.healthTips()
            .map { it.fragments().dayPartAction().toUiEntity() }
        // first() needs at least one health tip.
        val tipsRow = healthTips.first()
        indexList.add(tipsRow)

        sleepData.quiz()?.fragments()?.quizFragment()
            ?.toUiEntity()?.let { indexList.add(it) }

        // Set from index 2 on, so items 0 and 1 are not repeated.
        if (workouts.size > 2) indexList.add(workouts
            .subList(2, workouts.size)
            .toWorkoutSet()
        )

        indexList.add(trackerDailyData.toTrackerStepUiEntity())

        // Shown only while googleFitManager allows it.
        if (googleFitManager.shouldDisplayGoogleFit()) { indexList.add(com.lorbetra.welvolor.ui.home.today.entities.GoogleFitEntity()) }

        val trackerWater = trackerDailyData.toTrackerWaterUiEntity()
        indexList.add(trackerWater)

        if (isEngUser()) {
            // Meditation song only for English users.
            sleepData.meditationSongs().firstOrNull()
                ?.fragments()?.songFragment()
                ?.toUiEntity(isPaidUser = getPaidUser())
                ?.let { indexList.add(it) }
        }

        indexList.add(
            TrackerWeightUiEntity
                .initial()
                .copy(hasTodayWeightRecords = trackerDailyData.hasTodayWeightRecords)
        )

        // Second workout and second tip are appended last.
        if (workouts.size > 1) indexList.add(workouts[1])

        if (healthTips.size > 1) indexList.add(healthTips[1])

        updateLoadedItems(indexList)

    }

    /**
     * Builds the program card from the challenge detail: three consecutive workouts around the
     * user's current day, the user's first name, the program type, the current day and the program
     * length. Returns null when the data or its workout list is missing.
     */
    private suspend fun makeCollectionProgramUiEntity(challengeDetailData: ChallengeDetailQuery.Data?): CollectionsProgramUiEntity? {

        // Read first because the name and program type come from the user.
        val mUser = userManager.getUser()

        val listWorkouts = mutableListOf<WorkoutUiEntity>()
        // Defaults to 1 only when the chain is null, but a null data argument returns just below.
        val currentDay: Int = challengeDetailData?.challenge()?.userChallengeCurrentDay() ?: 1
        if (challengeDetailData == null) return null
        val workouts = challengeDetailData.challenge()?.workouts() ?: return null

        // Start index of the three workouts shown, so that all three stay inside the list
        val i = when {
            // With ten workouts (lastIndex 9): day 3 lies in 1 until 9, so i is 2 and workouts 2,
            // 3 and 4 are shown; day 9 fails that range and 10 > 8, so i is 7 and the last three
            // are shown; day 0 falls to the else and shows workouts 0 to 2.
            currentDay in 1 until workouts.lastIndex -> {
                currentDay - 1
            }
            currentDay + 1 > workouts.lastIndex - 1 -> {
                workouts.lastIndex - 2
            }
            else -> {
                0
            }
        }

        // Callers only pass challenges with more than three workouts, so i + 2 stays within
        // lastIndex in every branch; with four workouts, day 2 gives i 1 and indexes 1 to 3.
        listWorkouts.add(
            workouts[i]
                .fragments().workoutFragment()
                .toCollectionWorkoutUiEntity(gson = gson, isPremium = false)
        )
        listWorkouts.add(
            workouts[i + 1]
                .fragments().workoutFragment()
                .toCollectionWorkoutUiEntity(gson = gson, isPremium = false)
        )
        listWorkouts.add(
            workouts[i + 2]
                .fragments().workoutFragment()
                .toCollectionWorkoutUiEntity(gson = gson, isPremium = false)
        )

        // Without a user the name is empty and the program type is the beginner schedule; a
        // missing id, current day or workout count falls back to 0.
        return CollectionsProgramUiEntity(
            id = challengeDetailData.challenge().id()?.toLong() ?: 0L,
            userName = mUser?.firstName ?: "",
            typeOfProgram = mUser?.let {
                // Program type is looked up by the user's id.
                profileManager.getTypeProgram(it.id)
            } ?: TypeOfReminders.SCHEDULE_COLLECTIONS_BEGINNER_PROGRAM,
            currentWorkoutOfProgram = challengeDetailData.challenge().userChallengeCurrentDay() ?: 0,
            programLength = challengeDetailData.challenge().workoutsCount() ?: 0,
            workoutsList = listWorkouts
        )
    }


    /**
     * Stores each app action in appActionNotification before handing it to the one-argument
     * observeAppActions; the collection runs in viewModelScope and stops when the view model is
     * cleared.
     */
    private fun observeAppActions() = observeAppActionsFlowUseCase()
        .onEach { appActionNotification = it; observeAppActions(it) }
        .launchIn(viewModelScope)

    /**
     * Stores each deep link action in deepLinkTabAction before handing it to the one-argument
     * observeDeepLinksActions; collected in viewModelScope.
     */
    private fun observeDeepLinksActions() = observeTabNavigationDeepLinksFlowUseCase()
        .onEach { deepLinkTabAction = it; observeDeepLinksActions(it) }
        .launchIn(viewModelScope)

    /**
     * Sent by keepBothSubscription and cancelOneSubscription with their element names.
     */
    private fun sendCancelTwoSubscriptionEvent(elementName: String) {
        val eventMap = mutableMapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "doubleSubscriptionPopup",
            "elementName" to elementName,
            "elementType" to "button"
        )
        sendEvent.sendSnowplowEvent(eventMap)
    }

    /**
     * elementPosition is the song's index in the whole today list and elementMaxPosition the list
     * size; a song at index 4 of 18 items sends 4 and 18.
     */
    private fun sendSongAddToFavouriteEvent(songId: Long, isFavourite: Boolean) {

        uiState.value?.items?.let {

            // Position is taken within the whole Today list, 0 when the song is not found
            val song = it.filterIsInstance(SongSingleEntity::class.java).firstOrNull { item -> item.id == songId }
            val index = if (song != null) { it.indexOf(song) } else { 0 }

            val contentType: String
            val elementName: String
            // A song that is not found has typeSongs null here, so it is reported as music.
            if (song?.typeSongs == TypeSongs.MEDITATION) {
                contentType = "meditation"
                elementName = "featured_meditation"
            } else {
                contentType = "music"
                elementName = "featured_music"
            }

            // checked true means the song was added to the library.
            val clickType: String =
                    if (isFavourite) {
                        "saveToLibrary"
                    } else {
                        "removeFromLibrary"
                    }
            // eventValue is the current day-part name in lower case under the default locale.
            sendEvent.sendSnowplowEvent(
                    mapOf(
                            Pair("eventType","click"),
                            Pair("clickType", clickType),
                            Pair("screenName", "todayTab"),
                            Pair("screenContentType", "dayPart"),
                            Pair("elementName", elementName),
                            Pair("elementType", "planned_action_section"),
                            Pair("elementPosition", index.toString()),
                            Pair("elementMaxPosition", it.size.toString()),
                            Pair("contentType", contentType),
                            Pair("contentId", songId.toString()),
                            Pair("eventAction", "day_part"),
                            Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault())))
            )
        }
    }

    /**
     * Same position lookup as the favourite event, but with a fixed startClick type.
     */
    private fun sendSongClickEvent(songId: Long) {
        uiState.value?.items?.let {

            val song = it.filterIsInstance(SongSingleEntity::class.java).firstOrNull { item -> item.id == songId }
            val index = if (song != null) { it.indexOf(song) } else { 0 }

            val contentType: String
            val elementName: String
            if (song?.typeSongs == TypeSongs.MEDITATION) {
                contentType = "meditation"
                elementName = "featured_meditation"
            } else {
                contentType = "music"
                elementName = "featured_music"
            }
            sendEvent.sendSnowplowEvent(
                    mapOf(
                            Pair("eventType","click"),
                            Pair("clickType","startClick"),
                            Pair("screenName", "todayTab"),
                            Pair("screenContentType", "dayPart"),
                            Pair("elementName", elementName),
                            Pair("elementType", "planned_action_section"),
                            Pair("elementPosition", index.toString()),
                            Pair("elementMaxPosition", it.size.toString()),
                            Pair("contentType", contentType),
                            Pair("contentId", songId.toString()),
                            Pair("eventAction", "day_part"),
                            Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault()))
                    )
            )
        }
    }

    /**
     * Position is the collection's index in the whole list, or 0 when not found.
     */
    private fun sendSongCollectionAddToFavouriteEvent(collectionId: Long, isItFavourite: Boolean) {
        uiState.value?.items?.let {
            val collection = it.filterIsInstance(SongCollectionUiEntity::class.java).firstOrNull { item -> item.id == collectionId }
            val index = if (collection != null) { it.indexOf(collection) } else { 0 }
            val clickType: String =
                    if (isItFavourite) {
                        "saveToLibrary"
                    } else {
                        "removeFromLibrary"
                    }

            sendEvent.sendSnowplowEvent(
                    mapOf(
                            Pair("eventType","click"),
                            Pair("clickType", clickType),
                            Pair("screenName", "todayTab"),
                            Pair("screenContentType", "dayPart"),
                            Pair("elementName", "featured_meditation_collection"),
                            Pair("elementType", "planned_action_section"),
                            Pair("elementPosition", index.toString()),
                            Pair("elementMaxPosition", it.size.toString()),
                            Pair("contentType", "meditation"),
                            Pair("contentId", collectionId.toString()),
                            Pair("eventAction", "day_part"),
                            Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault()))
                    )
            )
        }
    }

    /**
     * Position of the single recipe card; 0 when the recipe is not a top-level item, for example
     * when it sits only inside a set.
     */
    private fun sendRecipeClickEvent(recipeId: Long) {
        uiState.value?.items?.let {
            val recipe = it.filterIsInstance(RecipeUiEntity::class.java).firstOrNull { item -> item.id == recipeId }
            val index = if (recipe != null) { it.indexOf(recipe) } else { 0 }

            sendEvent.sendSnowplowEvent(
                    mapOf(
                            Pair("eventType","click"),
                            Pair("clickType", "navigationClick"),
                            Pair("screenName", "todayTab"),
                            Pair("screenContentType", "dayPart"),
                            Pair("elementName", "featured_recipe"),
                            Pair("elementType", "planned_action_section"),
                            Pair("elementPosition", index.toString()),
                            Pair("elementMaxPosition", it.size.toString()),
                            Pair("contentType", "nutrition"),
                            Pair("contentId", recipeId.toString()),
                            Pair("eventAction", "day_part"),
                            Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault()))
                    )
            )
        }
    }

    /**
     * Position of the recipe set in the list; contentPosition is the caller's position inside the
     * set, and contentMaxPosition is sent as a fixed 3.
     */
    private fun sendRecipeSetClickEvent(recipeSetId: String, recipeId: Long, recipePosition: Int) {
        uiState.value?.items?.let {
            val set = it.filterIsInstance(RecipeSetUiEntity::class.java).firstOrNull { item -> item.id == recipeSetId }
            val index = if (set != null) { it.indexOf(set) } else { 0 }
            sendEvent.sendSnowplowEvent(
                    mapOf(
                            Pair("eventType","click"),
                            Pair("clickType", "navigationClick"),
                            Pair("screenName", "todayTab"),
                            Pair("screenContentType", "dayPart"),
                            Pair("elementName", "recipe_set"),
                            Pair("elementType", "planned_action_section"),
                            Pair("elementPosition", index.toString()),
                            Pair("elementMaxPosition", it.size.toString()),
                            Pair("contentType", "nutrition"),
                            Pair("contentId", recipeId.toString()),
                            Pair("contentPosition", recipePosition.toString()),
                            Pair("contentMaxPosition", "3"),
                            Pair("eventAction", "day_part"),
                            Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault()))
                    )
            )
        }
    }

    /**
     * Same lookup as the recipe click event, with the click type taken from the favourite state.
     */
    private fun sendNutritionFavouriteEvent(recipeId: Long, isFavourite: Boolean) {

        uiState.value?.items?.let {

            val recipe = it.filterIsInstance(RecipeUiEntity::class.java).firstOrNull { item -> item.id == recipeId }
            val index = if (recipe != null) { it.indexOf(recipe) } else { 0 }

            val clickType: String =
                    if (isFavourite) {
                        "saveToLibrary"
                    } else {
                        "removeFromLibrary"
                    }

            sendEvent.sendSnowplowEvent(
                    mapOf(
                            Pair("eventType","click"),
                            Pair("clickType", clickType),
                            Pair("screenName", "todayTab"),
                            Pair("screenContentType", "dayPart"),
                            Pair("elementName", "featured_recipe"),
                            Pair("elementType", "planned_action_section"),
                            Pair("elementPosition", index.toString()),
                            Pair("elementMaxPosition", it.size.toString()),
                            Pair("contentType", "nutrition"),
                            Pair("contentId", recipeId.toString()),
                            Pair("eventAction", "day_part"),
                            Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault()))
                    )
            )
        }
    }

    /**
     * index is matched against reminder.id and sent as contentId; the list position comes from
     * pos.
     */
    private fun sendHealthTipEvent(index: Long) {
        uiState.value?.items?.let {
            val list = it.filterIsInstance(HealthTipEntity::class.java)
            val singleItem = list.firstOrNull { item -> item.reminder.id == index}
            val pos = if (singleItem != null) { it.indexOf(singleItem) } else { 0 }
            sendEvent.sendSnowplowEvent(mapOf(
                    Pair("eventType","click"),
                    Pair("clickType", "navigationClick"),
                    Pair("screenName", "todayTab"),
                    Pair("screenContentType", "dayPart"),
                    Pair("elementName", "health_reminder"),
                    Pair("elementType", "planned_action_section"),
                    Pair("elementPosition", pos.toString()),
                    Pair("elementMaxPosition", it.size.toString()),
                    Pair("contentType", "action"),
                    Pair("contentId", index.toString()),
                    Pair("eventAction", "day_part"),
                    Pair( "eventValue", DayPartType.getCurrentDayPart().name.lowercase(Locale.getDefault()))
            ))
        }
    }

    /**
     * The three tracker click events carry no position or day part, unlike the content events
     * above.
     */
    private fun sendClickTrackWaterEvent() {
        sendEvent.sendSnowplowEvent(mapOf(
            Pair("eventType", "click"),
            Pair("clickType", "navigationClick"),
            Pair("screenName", "todayTab"),
            Pair("elementName", "water_tracker"),
            Pair("elementType", "image_tile"),
            Pair("contentType", "action")
        ))
    }

    private fun sendClickTrackWeightEvent() {
        sendEvent.sendSnowplowEvent(mapOf(
            Pair("eventType", "click"),
            Pair("clickType", "navigationClick"),
            Pair("screenName", "todayTab"),
            Pair("elementName", "weight_tracker"),
            Pair("elementType", "image_tile"),
            Pair("contentType", "action")
        ))
    }

    private fun sendClickTrackStepsEvent() {
        sendEvent.sendSnowplowEvent(mapOf(
            Pair("eventType", "click"),
            Pair("clickType", "navigationClick"),
            Pair("screenName", "todayTab"),
            Pair("elementName", "movement_tracker"),
            Pair("elementType", "image_tile"),
            Pair("contentType", "action")
        ))
    }

    /**
     * itemPos is the quiz's index found by onQuizOptionSelected; eventValue reports whether the
     * chosen option is correct.
     */
    private fun sendQuizClickEvent(itemPos: Int, questionId: Long, answer: String, isCorrectAnswers: Boolean) {
        uiState.value?.items?.let {
            sendEvent.sendSnowplowEvent(mapOf(
                Pair("eventType", "click"),
                Pair("clickType", "navigationClick"),
                Pair("screenContentType", "dayPart_daytime"),
                Pair("screenName", "todayTab"),
                Pair("elementMaxPosition", it.size.toString()),
                Pair("elementName", "planned_actions"),
                Pair("elementType", "section"),
                Pair("elementPosition", itemPos.toString()),
                Pair("elementId", questionId.toString()),
                Pair("eventAction", "quiz_result"),
                Pair("eventValue", if (isCorrectAnswers) "correct" else "incorrect"),
                Pair("contentId", questionId.toString()),
                Pair("contentType", "quiz")
            ))
        }
    }

    /**
     * Sent together with the two-subscriptions dialog event in checkSubscriptions.
     */
    private fun sendShowTwoSubscriptionsDialogEvent() {
        sendEvent.sendSnowplowEvent(mapOf(
                Pair("eventType", "view"),
                Pair("screenName", "doubleSubscriptionPopup")
        ))
    }

    /**
     * Public so the view can report how many days the user was away when it shows the welcome back
     * screen.
     */
    fun sendShowWelcomeBackEvent(daysOffline: Long) {
        sendEvent.sendSnowplowEvent(mapOf(
                Pair("eventType", "view"),
                Pair("screenName", "wbfWelcome"),
                Pair("eventAction", "days_offline"),
                Pair("eventValue", daysOffline.toString())
        ))
    }

    /**
     * Position is the collection's index in the whole list, or 0 when not found.
     */
    private fun sendSongCollectionEvent(id: Long) {
        val itemsList = uiState.value?.items ?: return
        val position = itemsList
            .filterIsInstance<SongCollectionUiEntity>()
            .find { it.id == id }?.let { itemsList.indexOf(it) } ?: 0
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

    /**
     * Sent from openChallenge, so it fires for challenge clicks and for the automatic opening in
     * updateLoadedItems.
     */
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

    /**
     * Called from onWorkoutClicked before the navigation event is posted.
     */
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

    /**
     * positionTC is the size of the whole list, sent as the maximum position.
     */
    private fun sendWorkoutCollectionEvent(id: Long) {
        val itemsList = uiState.value?.items ?: return
        val position = itemsList
            .filterIsInstance<WorkoutCollectionUiEntity>()
            .find { it.id == id }?.let { itemsList.indexOf(it) } ?: 0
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

    /**
     * Same lookup as the collection click, with the click type taken from the saved flag.
     */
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

    /**
     * Position of the single workout card; 0 when the workout is not a top-level item.
     */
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

    /**
     * Position of the workout set; contentMaxPosition is sent as a fixed 3.
     */
    private fun sendWorkoutSetClickEvent(id: Long, workoutSetId: String, setPosition: Int) {
        val itemsList = uiState.value?.items ?: return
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

    /**
     * Public so the view can report that the review popup was shown.
     */
    fun sendShowPopupEvent() {
        val eventMap = mapOf(
            "eventType" to "view",
            "screenName" to "reviewPopup"
        )
        sendEvent.sendSnowplowEvent(eventMap)
    }

    /**
     * Runs the welcome back check on Dispatchers.IO inside viewModelScope.
     */
    private fun checkAndShowWelcomeBackFlow() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                welcomeBackFlow()
            }
        }
    }

    /**
     * Runs synchronously from init; the stored flag is set to true once the user picks either
     * option in the dialog.
     */
    private fun checkSubscriptions() {
        val showTwoSub = storage.getBoolean("keep_both_subscription", false)
        userManager.getUser()?.activeSubscriptions?.let { subscriptions ->
            activeSubscriptions = subscriptions
            // More than one active subscription and no earlier choice: the dialog is requested and
            // its view event sent.
            if (subscriptions.size > 1 && showTwoSub.not()) {
                sendShowTwoSubscriptionsDialogEvent()
                _uiEvent.postValue(com.lorbetra.welvolor.core.OneTimeEvent(TodayEvent.ShowActiveSubscriptionsDialog))
            }
        }
    }

    private fun checkUpdates() {
        // The number is handed to appUpdateManager as is; when it answers true the dialog event is
        // posted, and userSelectedToUpdate later clears its counter.
        if (appUpdateManager.shouldShowRecommendedUpdate(7137L)) {
            _uiEvent.postValue(com.lorbetra.welvolor.core.OneTimeEvent(TodayEvent.ShowUpdateDialog))
        }
    }

    /**
     * Conversion runs on Dispatchers.IO and does not touch uiState here.
     */
    private fun convertLocalWeeklyGoalsToBackend() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                convertLocalWeeklyGoals()
            }
        }
    }

    /**
     * Replaces the first weight tracker with a copy marked as recorded today, keeping its
     * position; does nothing when there is none.
     */
    private fun enableWeightTrackSection () {
        uiState.value?.items?.toMutableList()?.apply {
            val weight =
                filterIsInstance<TrackerWeightUiEntity>().firstOrNull() ?: return@apply
            val newWeight = weight.copy(hasTodayWeightRecords = true)
            val i = indexOf(weight)
            // Removing and re-adding at the same index keeps the tracker's place in the list.
            removeAt(i)
            add(i, newWeight)
            // Sets value directly, so it must run on the main thread, as it does from the
            // viewModelScope launch in enableGoogleFitItems.
            uiState.value = uiState.value?.copy(items = this)
        }
    }

    /**
     * Logs out on an InvalidTokenException or an HTTP 401; any other error only shows the message
     * posted by onError.
     */
    private fun ifAuthenticationIsInvalidThenReset(error: Throwable) {
        if (error is InvalidTokenException || (error is HttpException && error.code() == 401)) {
            logout()
        }
    }

    /**
     * Applies a favourite change from the library bus to the matching item shown on this tab.
     */
    private fun handleLibraryBusEvent(event: LibraryBusEvent) {
        // todo test this
        if (event.eventId == lastEventId) return
        // Each branch finds the first item of its type with the event's item id, replaces it at
        // the same index with the event's checked flag, and sets the new list. The return inside
        // run leaves the whole handler when the item is not shown. Other event types are ignored.
        when (event) {
            is LibraryBusEvent.WorkoutFavorited -> {
                uiState.value?.items?.toMutableList()?.run {
                    val workout = filterIsInstance<WorkoutUiEntity>().firstOrNull {
                        it.id == event.itemId
                    } ?: return
                    val modifiedWorkout = workout.copy(favourite = event.checked)
                    val i = indexOf(workout)
                    removeAt(i)
                    add(i, modifiedWorkout)
                    uiState.value = uiState.value?.copy(items = this)
                }
            }
            is LibraryBusEvent.SongFavorited -> {
                uiState.value?.items?.toMutableList()?.run {
                    val song = filterIsInstance<SongSingleEntity>().firstOrNull {
                        it.id == event.itemId
                    } ?: return
                    val modifiedSong = song.copy(favourite = event.checked)
                    val i = indexOf(song)
                    removeAt(i)
                    add(i, modifiedSong)
                    uiState.value = uiState.value?.copy(items = this)
                }
            }
            is LibraryBusEvent.WorkoutCollectionFavorited -> {
                uiState.value?.items?.toMutableList()?.run {
                    val workoutCollection =
                        filterIsInstance<WorkoutCollectionUiEntity>().firstOrNull {
                            it.id == event.itemId
                        } ?: return
                    val modifiedWorkoutCollection = workoutCollection.copy(isFavourite = event.checked)
                    val i = indexOf(workoutCollection)
                    removeAt(i)
                    add(i, modifiedWorkoutCollection)
                    uiState.value = uiState.value?.copy(items = this)
                }
            }
            is LibraryBusEvent.SongCollectionFavorited -> {
                uiState.value?.items?.toMutableList()?.run {
                    val songCollection =
                        filterIsInstance<SongCollectionUiEntity>().firstOrNull {
                            it.id == event.itemId
                        } ?: return
                    val modifiedSongCollection = songCollection.copy(favourite = event.checked)
                    val i = indexOf(songCollection)
                    removeAt(i)
                    add(i, modifiedSongCollection)
                    uiState.value = uiState.value?.copy(items = this)
                }
            }
            is LibraryBusEvent.RecipeFavorited -> {
                uiState.value?.items?.toMutableList()?.run {
                    val r = filterIsInstance<RecipeUiEntity>().firstOrNull {
                        it.id == event.itemId
                    } ?: return
                    val modifiedR = r.copy(favourite = event.checked)
                    val i = indexOf(r)
                    removeAt(i)
                    add(i, modifiedR)
                    uiState.value = uiState.value?.copy(items = this)
                }
            }
            else -> {}
        }
    }

    /**
     * A Failure with a null error is dropped, so isLoading stays as it was.
     */
    internal suspend fun loadBreakfastContent() {
        when (val result = todayUseCase.loadBreakfastContent()) {
            is Success -> loadBreakfastContentSuccess(result.data)
            is Failure -> result.error?.let { onError(it)}
        }
    }

    /**
     * Same pattern as the breakfast loader: success builds the list, failure goes to onError.
     */
    internal suspend fun loadDayTimeContent() {
        when (val result = todayUseCase.loadDayTimeContent()) {
            is Success -> loadDayTimeContentSuccess(result.data)
            is Failure -> result.error?.let { onError(it)}
        }
    }

    internal suspend fun loadDinnerContent() {
        when (val result = todayUseCase.loadDinnerContent()) {
            is Success -> loadDinnerContentSuccess(result.data)
            is Failure -> result.error?.let { onError(it)}
        }
    }

    internal suspend fun loadEveningContent() {
        when (val result = todayUseCase.loadEveningContent()) {
            is Success -> loadEveningContentSuccess(result.data)
            is Failure -> result.error?.let { onError(it)}
        }
    }

    /**
     * data!! asserts the success carries data; a null would throw NullPointerException.
     */
    internal suspend fun loadLunchContent() {
        val loadResult = todayUseCase.loadLunchContent()
        when (loadResult) {
            is Success -> {
                loadLunchContentSuccess(loadResult.data!!)
            }

            is Failure -> {
                loadResult.error?.let { onError(it) }
            }
        }
    }

    internal suspend fun loadMorningContent() {
        val loadResult = todayUseCase.loadMorningContent()
        when (loadResult) {
            is Success -> {
                loadMorningContentSuccess(loadResult.data!!)
            }

            is Failure -> {
                loadResult.error?.let { onError(it) }
            }
        }
    }

    /**
     * Profile loading runs on Dispatchers.IO inside viewModelScope.
     */
    private fun loadProfileData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadProfileFromRepository()
            }
        }
    }

    internal suspend fun loadSleepContent() {
        val result = todayUseCase.loadSleepContent()
        when (result) {
            is Success -> {
                loadSleepContentSuccess(result.data!!)
            }

            is Failure -> {
                result.error?.let { onError(it) }
            }
        }
    }

    /**
     * isLoading is set before the launch, so it is true even before the IO work starts;
     * updateLoadedItems and onError are the places in this class that set it back to false.
     */
    private fun loadTodayTabContent() {
        uiState.value = uiState.value?.copy(isLoading = true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadCurrentDayPartContent()
            }
        }
    }

    /**
     * GoToSplash is posted only after logout returns.
     */
    private fun logout() {
        viewModelScope.launch {
            logoutUseCase.logout()
            _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToSplash))
        }
    }

    /**
     * Reads the onboarding flag and stores false right away, so a true value is acted on by a
     * single updateLoadedItems call.
     */
    private fun obtainAcceptChallengeOnBoardingFlag(): Boolean {
        return profileManager.getAcceptChallengeFromOnboarding().also {
            profileManager.acceptChallengeFromOnboarding(false)
        }
    }

    /**
     * Same read-and-clear pattern as the accept-challenge flag.
     */
    private fun obtainStartNowCollectionsProgramFlag(): Boolean {
        return profileManager.getCollectionsProgramStartNowFromOnboarding().also {
            profileManager.addCollectionsProgramStartNowFromOnboarding(false)
        }
    }

    /**
     * Updates single tracker cards in place for tracker actions, or reloads the whole tab; unknown
     * actions are ignored.
     */
    internal fun onAppAction(appAction: AppActions) {
        when (appAction) {
            is AppActions.UpdateWeight -> {
                // Marks the first weight tracker as recorded today without a reload.
                uiState.value?.items?.toMutableList()?.let { list ->
                    list.filterIsInstance<TrackerWeightUiEntity>().firstOrNull()?.let {
                        val tracker = it.copy(hasTodayWeightRecords = true)
                        val index = list.indexOf(it)
                        list.removeAt(index)
                        list.add(index, tracker)

                        uiState.value = uiState.value?.copy(items = list)
                    }
                }
            }

            is AppActions.UpdateWater -> {
                uiState.value?.items?.toMutableList()?.let { list ->
                    list.filterIsInstance<TrackerWaterUiEntity>().firstOrNull()?.let {
                        // Takes goal, current value and progress from the action unchanged.
                        val tracker = it.copy(
                            goalValue = appAction.goalValue,
                            currentValue = appAction.currentValue,
                            progress = appAction.progress
                        )
                        val index = list.indexOf(it)
                        list.removeAt(index)
                        list.add(index, tracker)

                        uiState.value = uiState.value?.copy(items = list)
                    }
                }
            }

            is AppActions.UpdateGoalSteps -> {
                uiState.value?.items?.toMutableList()?.let { list ->
                    list.filterIsInstance<TrackerStepUiEntity>().firstOrNull()?.let {
                        // Progress in percent from the current steps and the new goal: 4500 of
                        // 6000 gives 75, 9000 of 6000 gives 150, capped to 100 by min. A goal of 0
                        // gives a float Infinity or NaN, which toInt turns into Int.MAX_VALUE or
                        // 0.
                        val progress =
                            (it.currentValue.toFloat() / appAction.steps.toFloat() * 100).toInt()
                        val tracker = it.copy(
                            goalValue = appAction.steps,
                            progress = min(100, progress)
                        )
                        val index = list.indexOf(it)
                        list.removeAt(index)
                        list.add(index, tracker)

                        uiState.value = uiState.value?.copy(items = list)
                    }
                }
            }

            is AppActions.UpdateGoalWater -> {
                uiState.value?.items?.toMutableList()?.let { list ->
                    list.filterIsInstance<TrackerWaterUiEntity>().firstOrNull()?.let {
                        // Current value 0 gives 0; otherwise the current value is capped at the
                        // goal first: 1500 of 2000 gives 75, 2500 of 2000 gives 100.
                        val newProgress = if (it.currentValue == 0) 0
                        else {
                            min(it.currentValue, appAction.goalValue) * 100 /
                                    appAction.goalValue
                        }
                        val tracker = it.copy(
                            goalValue = appAction.goalValue,
                            progress = newProgress
                        )
                        val index = list.indexOf(it)
                        list.removeAt(index)
                        list.add(index, tracker)

                        uiState.value = uiState.value?.copy(items = list)
                    }
                }
            }

            is AppActions.RefreshTodayTab -> {
                // Reloads everything and sets isLoading again.
                loadTodayTabContent()
            }

            else -> { }
        }
    }

    /**
     * Only section deep links are handled; other actions are ignored.
     */
    internal fun onDeepLinkAction(deepLinksAction: TabNavigationDeepLinkActions) {
        when (deepLinksAction) {
            is TabNavigationDeepLinkActions.ProcessSectionId -> {
                scrollToDeeplinkSection(deepLinksAction.deepLinkTab, deepLinksAction.deepLinkId)
            }
            else -> {}
        }

    }

    /**
     * Logs, clears the loading flag, shows the message (empty when the throwable has none) and
     * finally logs out on an authentication error.
     */
    private fun onError(throwable: Throwable) {
        Timber.e(throwable)
        // Copies the current state, so items and title stay as they were.
        uiState.postValue(uiState.value?.copy(isLoading = false))
        _uiEvent.postValue(OneTimeEvent(TodayEvent.ShowErrorMessage(throwable.message ?: "")))
        ifAuthenticationIsInvalidThenReset(throwable)
    }

    /**
     * Sends the challenge analytics event before posting the navigation event.
     */
    private fun openChallenge(challengeId: Long, position: Int, forceStart: Boolean = false,  showIntro: Boolean) {
        sendWorkoutChallengeEventNotStarted(challengeId)
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToChallenge(challengeId, position, forceStart, showIntro)))
    }


    /**
     * Only deep links for the today tab with a non-blank section id cause a scroll.
     */
    private fun scrollToDeeplinkSection(tab: String, deeplink: String) {
        if (tab == RootActivity.TABS.TODAY.tabName && !deeplink.isNullOrBlank()) {
          _uiEvent.postValue(OneTimeEvent(TodayEvent.ScrollToSection(deeplink)))
        }
    }

    /**
     * newChallenge is passed as forceStart and the intro is never shown from a plain click.
     */
    fun onChallengeClick(id: Long, numOfDay: Int, newChallenge: Boolean) {
        openChallenge(id, numOfDay, newChallenge, false)
    }

    /**
     * Event first, then navigation with the whole day action model.
     */
    fun healthTipClick(dayAction: DayActionDomainModel) {
        sendHealthTipEvent(dayAction.id)
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToHealthTip(dayAction)))
    }

    /**
     * Keeps the trained-today flag only while the last calendar date is still today; otherwise
     * resets it to false.
     */
    internal fun updateWeeklyGoalCountModel(
        profileCalendar: List<ProfileCalendarDomainModel>
    ) {
        // An empty calendar leaves the stored flag untouched.
        if (profileCalendar.isEmpty()) return
        val currentDay = try {
            // last() throws NoSuchElementException on an empty date list, which also leaves the
            // flag untouched.
            profileCalendar.first().calendarDates.last().date
        } catch (e: NoSuchElementException) {
            return
        }
        // time.date is java.util.Date's deprecated day-of-month getter, so only the day of the
        // month is compared.
        val todayDay = Calendar.getInstance().time.date
        val otherDay = storage.getBoolean("do_trained_today", false)

        // Equal days keep the stored value; different days store false.
        val result = if (todayDay == currentDay) otherDay else false
        storage.putBoolean("do_trained_today", result)
    }

    /**
     * Removes the first GoogleFitEntity; return@let leaves the state untouched when there is none.
     */
    private fun removeGoogleFitItem() {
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

    /**
     * Reads tracker data in viewModelScope; marks the weight card when a weight was recorded
     * today, then drops the connect card.
     */
    fun enableGoogleFitItems() {
        viewModelScope.launch {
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
        level: OnboardingActivityLevel?
    ) {
        // A null level counts as not beginner, so it is reported as the introduction program.
        val positionV1 = "todayTab"
        val actionV1 = "click"
        val location1V1 = if (level == OnboardingActivityLevel.BEGINNER) {
            "beginner_program"
        } else {
            "introduction_program"
        }
        val location2V1 = "image_tile"
        val serviceV1 = "navigationClick"
        val contextTypeV1 = "workout"
        val contextIdV1 = workoutId.toString()

        // workoutNumber is the program position passed by onCollectionWorkoutClick, current
        // workout plus 1 when opened from updateLoadedItems.
        val contentPositionV1 = workoutNumber.toString()
        val contentIdV1 = if (level == OnboardingActivityLevel.BEGINNER) {
            "beginner_program_workout"
        } else {
            "introduction_program_workout"
        }
        // Named arguments map the local values onto the property map keys.
        val propertiesMap = sendEvent.createSNPLPropertiesMap(
            eventType = actionV1,
            screenName = positionV1,
            elementName = location1V1,
            elementType = location2V1,
            clickType = serviceV1,
            elementIdType = contextTypeV1,
            elementId = contextIdV1,
            contentPosition = contentPositionV1,
            contentId = contentIdV1,
        )
        sendEvent.sendSnowplowEvent(propertiesMap)
    }

    private fun sendCollectionsProgramExploreChallengeClickEvent(
        level: OnboardingActivityLevel?
    ) {
        val positionV1 = "todayTab"
        val actionV1 = "click"
        // Beginner level picks the beginner element name; any other or null level picks the
        // introduction one.
        val location1V1 = if (level == OnboardingActivityLevel.BEGINNER) {
            "beginner_program_explore_challenges"
        } else {
            "introduction_program_explore_challenges"
        }
        val location2V1 = "button"
        val serviceV1 = "navigationClick"

        val propertiesMap = sendEvent.createSNPLPropertiesMap(
            eventType = actionV1,
            screenName = positionV1,
            elementName = location1V1,
            elementType = location2V1,
            clickType = serviceV1,
        )
        sendEvent.sendSnowplowEvent(propertiesMap)
    }

    ///////////////////// BUS SUBSCRIPTIONS /////////////////////
    private fun subscribeToBuses() {

        // Subscribes once; consumeEach runs in viewModelScope and cancels the channel when that
        // scope is cancelled.
        this.eventBus = libraryBus.subscribe()
        viewModelScope.launch {
            eventBus.consumeEach(this@TodayViewModel::handleLibraryBusEvent)
        }
    }

    ///////////////////// OTHER /////////////////////
    private fun updateLoadedItems(loadedItems: List<DisplayableInToday>) {
        // postValue lets builders call this off the main thread; the new state reaches observers
        // later, so uiState.value read right after can still be the old one. The copy keeps the
        // current title.
        uiState.postValue(uiState.value?.copy(isLoading = false, items = loadedItems))
        // The flag is cleared as it is read, so only the first list after it was set opens its
        // first challenge card, with the intro shown.
        if (obtainAcceptChallengeOnBoardingFlag()) {
            loadedItems.firstOrNull { it is WorkoutChallengeUiEntity }?.let {
                it as WorkoutChallengeUiEntity
                openChallenge(
                    it.challengeId.toLong(),
                    position = it.numberOfDay,
                    forceStart = it.completed,
                    showIntro = true
                )
            }
        }
        // Current workout 0 gives position 1, 0 completed and play even if not paid; current 3
        // gives position 4 and 3 completed. The workout opened is the first of the three in the
        // card's window.
        if (obtainStartNowCollectionsProgramFlag()) {
            loadedItems.firstOrNull { it is CollectionsProgramUiEntity }?.let {
                it as CollectionsProgramUiEntity
                onCollectionWorkoutClick(
                    workoutId = it.workoutsList.first().id,
                    workoutPosition = it.currentWorkoutOfProgram + 1,
                    numberOfWorkoutsCompleted = it.currentWorkoutOfProgram,
                    parentId = it.id,
                    playEvenIfNotPaid = it.currentWorkoutOfProgram == 0
                )
            }
        }

    }

    fun goToPlayStore() {
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToPlayStore))
    }

    /**
     * Stores that the card should no longer be displayed and removes it from the current list.
     */
    fun onCloseGoogleFit() {
        googleFitManager.setDisplayGoogleFit(false)
        removeGoogleFitItem()
    }

    /**
     * Stores the choice so checkSubscriptions does not show the dialog again.
     */
    fun keepBothSubscription() {
        sendCancelTwoSubscriptionEvent("keep_both")
        storage.putBoolean("keep_both_subscription", true)
    }


    /**
     * The dialog is also marked as handled here, before deciding where to send the user.
     */
    fun cancelOneSubscription() {
        sendCancelTwoSubscriptionEvent("cancel")

        storage.putBoolean("keep_both_subscription", true)
        // Only the platforms of the first two subscriptions decide the branch; when none of the
        // three checks matches, no event is posted.
        val platformList = activeSubscriptions.take(2).map { it.platform }
        when {
            platformList.isCancelAndroid() -> {
                // Picks the first Android subscription's product id for the store's subscription
                // page.
                val productIdToCancel = activeSubscriptions.first {
                    it.platform == Platform.ANDROID
                }.productId
                _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToSubscriptionsPlayStore(productIdToCancel)))
            }
            // iOS and web cases open a link from string resources instead.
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

    /**
     * Does nothing without a user; the analytics event needs the activity level, which is loaded
     * in viewModelScope.
     */
    fun onCollectionProgramBtnClick() {
        val user = userManager.getUser() ?: return
        viewModelScope.launch {
            val result = profileManager.getActivityLevel(user.id)
            if (result is Success) {
                sendCollectionsProgramExploreChallengeClickEvent(result.data)
            }
            if (result is Failure) {
                result.error?.let { onError(it) }
            }
            // Runs whether the level load succeeded or failed, right before navigating to the
            // challenge screen.
            todayUseCase.updateChallengeDetailById(111, -1)
            _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToChallengeScreen))
        }
    }

    /**
     * The workout detail trace starts before navigation; the event always has free set to false.
     */
    fun onWorkoutClicked(id: Long) {
        sendWorkoutClickEvent(id)
        // set tracking
        tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.WORKOUT_DETAIL)
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToWorkout(id, false)))
    }

    /**
     * Same navigation as a single workout click, with the set's analytics event.
     */
    fun onWorkoutSetClicked(id: Long, workoutSetId: String, position: Int) {
        sendWorkoutSetClickEvent(id, workoutSetId, position)
        // set tracking
        tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.WORKOUT_DETAIL)
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToWorkout(id, false)))
    }

    /**
     * Does nothing without a user; navigates only after the activity level loads, since the
     * analytics event needs it.
     */
    fun onCollectionWorkoutClick(workoutId: Long,
                                 workoutPosition: Int,
                                 numberOfWorkoutsCompleted: Int,
                                 parentId: Long,
                                 playEvenIfNotPaid: Boolean) {
        val user = userManager.getUser() ?: return
        viewModelScope.launch {
            when (val result = profileManager.getActivityLevel(user.id)) {
                is Success -> {
                    val activityLevel = result.data
                    sendCollectionsProgramWorkoutClickEvent(
                        workoutId, workoutPosition, activityLevel)
                    val todayEvent = TodayEvent.GoToWorkoutDetailFromTodayTab(
                        workoutId, numberOfWorkoutsCompleted, parentId, playEvenIfNotPaid)
                    _uiEvent.postValue(OneTimeEvent(todayEvent))
                }
                is Failure -> {
                    // On failure the error is only logged and no navigation event is posted.
                    when (val error = result.error) {
                        is Throwable -> Timber.e(error)
                    }
                }
            }
        }
    }

    /**
     * Opens the collection on the exercise sandwich page.
     */
    fun onWorkoutCollectionWidgetClicked(collectionId: Long) {
        sendWorkoutCollectionEvent(collectionId)
        val event = TodayEvent.GoToCollection(collectionId,
            SandwichPage.ExercisePage.id)
        _uiEvent.postValue(OneTimeEvent(event))
    }

    fun showAllWorkouts() {
        val event = TodayEvent.GoToSandwich(SandwichPage.ExercisePage.id)
        _uiEvent.postValue(OneTimeEvent(event))
    }

    /**
     * Navigates to the recipe when access is allowed or the paywall is open, otherwise to sales;
     * the click event is sent in both cases and the nutrition trace starts only on the detail
     * path.
     */
    fun onRecipeClicked(id: Long, isAllowedToAccessContent: Boolean, isFreeItem: Boolean) {
        sendRecipeClickEvent(id)
        val event = if (isAllowedToAccessContent || payWall.isOpen) {
            // start tracing
            tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.NUTRITION_DETAIL)
            TodayEvent.GoToRecipeDetails(id, isFreeItem)
        } else TodayEvent.GoToSales
        _uiEvent.postValue(OneTimeEvent(event))
    }

    /**
     * Same access rule as onRecipeClicked, with the set's analytics event.
     */
    fun onRecipeSetClicked(id: Long,
                           recipeSetId: String,
                           position: Int,
                           isAllowedToAccessContent: Boolean,
                           isFreeItem: Boolean) {
        sendRecipeSetClickEvent(recipeSetId, id, position)
        val event = if (isAllowedToAccessContent || payWall.isOpen) {
            // start tracing
            tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.NUTRITION_DETAIL)
            TodayEvent.GoToRecipeDetails(id, isFreeItem)
        } else TodayEvent.GoToSales
        _uiEvent.postValue(OneTimeEvent(event))
    }

    /**
     * Opens the collection on the meditation sandwich page.
     */
    fun onSongCollectionWidgetClicked(collectionId: Long) {
        sendSongCollectionEvent(collectionId)
        val event = TodayEvent.GoToCollection(collectionId,
            SandwichPage.MeditationPage.id)
        _uiEvent.postValue(OneTimeEvent(event))
    }

    fun showAllReceipts() {
        val event = TodayEvent.GoToSandwich(SandwichPage.Nutrition.id)
        _uiEvent.postValue(OneTimeEvent(event))
    }

    /**
     * Stores the chosen option in the list, sends the analytics event and the answer, then opens
     * the quiz screen.
     */
    fun onQuizOptionSelected(quizSection: QuizEntity) {
        val actualItems = uiState.value?.items?.toMutableList() ?: return
        val quizIndexOfActualItems = actualItems.indexOfFirst { it is QuizEntity }
        // Replaces the first quiz item; indexOfFirst gives -1 when no quiz is shown, so a quiz
        // item is expected here.
        actualItems[quizIndexOfActualItems] = quizSection
        uiState.value = uiState.value?.copy(items = actualItems)
        //send event
        val eventAnswerId = if (quizSection.selectedOption!!.isFake) -1L
        else quizSection.id
        // selectedOption must be non-null, as asserted just above; its correctness flag becomes
        // the event value.
        sendQuizClickEvent(quizIndexOfActualItems,  quizSection.id,
            eventAnswerId.toString(), quizSection.selectedOption.isItCorrect)
        // The answer is sent in quizScope, so it runs on IO and is not cancelled with the view
        // model.
        quizScope.launch {
            val quizAnswerId = quizSection.selectedOption.id
            daypartRepository.sendAnswerQuizId(quizAnswerId)
            dayActionsUseCase.check(1L, "1")
        }
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToQuiz(quizSection)))
    }

    /**
     * Same access rule as the recipe clicks; the music playing trace starts only on the playing
     * path.
     */
    fun playSongClick(id: Long, isAllowedToAccessContent: Boolean) {
        sendSongClickEvent(id)
        val event = if (isAllowedToAccessContent || payWall.isOpen) {
            startTracing(TracingOfTimeNamingEnum.MUSIC_PLAYING)
            TodayEvent.GoToMusic(id)
        } else TodayEvent.GoToSales
        _uiEvent.postValue(OneTimeEvent(event))

    }

    /**
     * The bus send runs in viewModelScope; unlike the collection favourites, its result is not
     * stored in lastEventId.
     */
    fun onSongAddToFavourite(id: Long, isChecked: Boolean) {
        sendSongAddToFavouriteEvent(id, isChecked)

        viewModelScope.launch {
            libraryBus.send(LibraryListType.Song, id, isChecked)
        }
    }

    /**
     * Opens the steps screen when connected, otherwise asks googleFitManager for options with this
     * tracker's own number.
     */
    fun onTrackingStepClick(fragment: Fragment) {
        sendClickTrackStepsEvent()
        val connected = googleFitManager.isConnected()
        if (connected) {
            _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToDailyRoutine(
                DailyTrackingType.STEPS)))
        } else if (!connected) {
            googleFitManager.requestOptions(fragment, 134)
        }
    }

    /**
     * Same flow as steps, for water with its own number.
     */
    fun onTrackingWaterClick(fragment: Fragment) {
        sendClickTrackWaterEvent()
        val connected = googleFitManager.isConnected()
        if (connected) {
            _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToDailyRoutine(
                DailyTrackingType.WATER)))
        } else if (!connected) {
            googleFitManager.requestOptions(fragment, 133)
        }
    }

    /**
     * Same flow as steps, for weight with its own number.
     */
    fun onTrackingWeightClick(fragment: Fragment) {
        sendClickTrackWeightEvent()
        val connected = googleFitManager.isConnected()
        if (connected) {
            _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToDailyRoutine(
                DailyTrackingType.WEIGHT)))
        } else if (!connected) {
            googleFitManager.requestOptions(fragment, 132)
        }
    }

    /**
     * The bus send result is not stored in lastEventId.
     */
    fun onRecipeAddToFavourite(id: Long, isChecked: Boolean) {
        sendNutritionFavouriteEvent(id, isChecked)

        viewModelScope.launch {
            libraryBus.send(LibraryListType.Nutrition, id, isChecked)
        }
    }

    /**
     * The bus send result is not stored in lastEventId.
     */
    fun onWorkoutAddToFavourite(workoutId: Long, addToFavorite: Boolean) {
        sendWorkoutFavouriteClickEvent(workoutId, addToFavorite)

        viewModelScope.launch {
            libraryBus.send(LibraryListType.Workouts, workoutId, addToFavorite)
        }
    }

    /**
     * The map from createSNPLPropertiesMap gets a contentGroup entry added before sending; the
     * day-part id is used as the content position.
     */
    fun onGoogleFitSetupClick(fragment: Fragment) {
        // send snowplow event:
        val snowplowEvent = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            contentType = "todayTab",
            contentPosition = dayPartingStatus.getDayPartByTime().id,
            elementName =  "google_fit_connect",
            elementType = "button",
            clickType = "navigationClick") + ("contentGroup" to "dayPart")
        sendEvent.sendSnowplowEvent(snowplowEvent)
        googleFitManager.connect(fragment)
        // Runs right after connect is called, and does not wait for the connection to finish.
        enableGoogleFitItems()
    }

    /**
     * A null name is ignored.
     */
    fun startTracing(totne: TracingOfTimeNamingEnum?) {
        totne?.let {
            tracingOfTimeTracker.startTracing(totne)
        }
    }

    /**
     * Every trace is stopped under the today tab screen name.
     */
    fun stopTracing(traceNaming: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing(
            "todayTab",
            traceNaming
        )
    }

    /**
     * Stores the returned event id in lastEventId when send succeeds, so handleLibraryBusEvent
     * skips that event if it comes back through the bus.
     */
    fun songsCollectionFavorite(todayCollectionUiModel: SongCollectionUiEntity, newValue: Boolean) {
        sendSongCollectionAddToFavouriteEvent(todayCollectionUiModel.id, newValue)
        val resType = getLibraryTypeFromCollectionResource(todayCollectionUiModel.resourceType)
        viewModelScope.launch {
            val result = libraryBus.send(resType, todayCollectionUiModel.id, newValue)
            if (result is Success) {
                lastEventId = result.data
            }
        }
    }

    fun workoutCollectionFavorite(
        todayCollectionUiModel: WorkoutCollectionUiEntity,
        newValue: Boolean
    ) {
        sendWorkoutCollectionFavouriteClickEvent(todayCollectionUiModel.id, newValue)
        // The library type comes from the collection's resource type.
        val resType = getLibraryTypeFromCollectionResource(todayCollectionUiModel.resourceType)
        viewModelScope.launch {
            // As with song collections, a successful send records its id to skip the echoed event.
            val result = libraryBus.send(resType, todayCollectionUiModel.id, newValue)
            if (result is Success) {
                lastEventId = result.data
            }
        }
    }

    /**
     * No user gives the day-part title; a user who is English, new and in a started program gets
     * the beginner or introduction program title from the activity level, otherwise the day-part
     * title.
     */
    fun updateToolbarName(isDayPartHide: Boolean = false) {
        viewModelScope.launch {
            val user = userManager.getUser()
            var toolbarName = if (user == null) {
                resourceProvider.getString(DayPartType.getCurrentDayPart().resId)
            } else {
                val dayPartRes = if (isEngUser() && isNewUser() && isProgramStarted) {
                    val activityLevel =
                        profileManager.getActivityLevel(user.id).dataOrNull()
                    if (activityLevel == OnboardingActivityLevel.BEGINNER) {
                        R.string.today_beginner_program_title
                    } else {
                        R.string.today_intro_program_title
                    }
                } else {
                    DayPartType.getCurrentDayPart().resId
                }

                // Falls back to the day-part string when the chosen resource gives null.
                resourceProvider.getString(dayPartRes) ?: resourceProvider.getString(
                    DayPartType.getCurrentDayPart().resId
                )
            }
            // With isDayPartHide false, the default, the day-part title replaces whatever was
            // chosen above; only a true argument keeps the program title.
            if (!isDayPartHide) {
                toolbarName = resourceProvider.getString(DayPartType.getCurrentDayPart().resId)
            }
            // Sets value directly from viewModelScope, which runs on the main thread.
            uiState.value = uiState.value?.copy(title = toolbarName)
        }
    }

    /**
     * Clears the update counter before sending the user to the store.
     */
    fun userSelectedToUpdate() {
        appUpdateManager.clearCounter()
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToPlayStore))
    }

}
