package com.lorbetra.welvolor.ui.home.today

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.today.TodayTabChallengesQuery
import app.today.TodayTabSleepQuery
import com.welvolor.lorbetra.apolloqraphql.query.ChallengeDetailQuery
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.appactions.domain.ObserveAppActionsFlowUseCase
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.deeplinks.domain.ObserveTabNavigationDeepLinksFlowUseCase
import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase
import com.lorbetra.welvolor.ui.home.today.domain.TrackDailyDataUseCase
import com.lorbetra.welvolor.ui.home.today.entities.CollectionsProgramUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.DayPartType
import com.lorbetra.welvolor.ui.home.today.entities.DaytimeTitleUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackDailyData
import com.lorbetra.welvolor.ui.home.today.entities.TrackerWeightUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toCollectionWorkoutUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toSongsCollections
import com.lorbetra.welvolor.ui.home.today.entities.toTrackerStepUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toTrackerWaterUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toWorkoutCollections
import com.lorbetra.welvolor.ui.home.today.entities.toWorkoutSet
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// This file shows part 8 of 16 of TodayViewModel: the sleep content loading, the
// collection program entity creation, the app action and deep link observers, and
// the cancel-two-subscription event. Other members of the class are in other parts.
// Used here, declared in other parts:
//   private fun getPaidUser(): Boolean
//   private fun isEngUser(): Boolean
//   private fun isNewUser(): Boolean
//   private fun updateLoadedItems(list: List<DisplayableInToday>)
@HiltViewModel
internal class TodayViewModel @Inject constructor(
    private val todayUseCase: TodayUseCase,
    private val trackDailyDataUseCase: TrackDailyDataUseCase,
    private val sendEvent: SendEvent,
    private val gson: Gson,
    private val googleFitManager: GoogleFitManager,
    private val userManager: UserManager,
    private val profileManager: ProfileManager,
    private val observeTabNavigationDeepLinksFlowUseCase: ObserveTabNavigationDeepLinksFlowUseCase,
    private val observeAppActionsFlowUseCase: ObserveAppActionsFlowUseCase,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    companion object

    /**
     * Set on every sleep-content load from the fixed challenge's current day.
     */
    private var isProgramStarted = false

    private suspend fun loadSleepContentSuccess(pair: Pair<TodayTabSleepQuery.Data, TodayTabChallengesQuery.Data?>) {

        val workoutChallengeId = profileManager.getWorkoutChallengeId()
        val acceptChallenge = profileManager.getAcceptChallenge()
        val trackerDailyData: TrackDailyData = trackDailyDataUseCase().getOrDefault(TrackDailyData.default())

        val sleepData = pair.first
        val challengesData = pair.second
        // Items are added in display order, and updateLoadedItems receives them in this order.
        // Only the first song, workout and health tip go near the top. Their second entries and
        // the remaining workouts are added further down.
        val indexList = mutableListOf<DisplayableInToday>()

        // The program card always loads this one challenge, not the challenge the user picked
        // below.
        val resultChallengeDetail = todayUseCase.loadChallengeDetailById(111)
        val challengesDetailData = resultChallengeDetail.dataOrNull()

        val challengesDetail = challengesDetailData?.challenge()
        // A missing current day counts as -1, so it is not started; day 0 counts as started.
        isProgramStarted = (challengesDetail?.userChallengeCurrentDay() ?: -1) >= 0

        if (isEngUser() && isNewUser() && isProgramStarted){
            // More than three workouts are required because makeCollectionProgramUiEntity reads
            // three consecutive entries starting at the computed index.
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
            .map { it.fragments().songFragment().toUiEntity(isPremium = getPaidUser()) }
        val sleepSongs = sleepSongsList.first()
        indexList.add(sleepSongs)

        val workouts = sleepData.workouts()
            .map { it.fragments().workoutFragment().toUiEntity(gson, getPaidUser()) }
        val workoutsRow = workouts.first()
        indexList.add(workoutsRow)

            if (isEngUser()) {
            sleepData.meditationCollection().firstOrNull()
                ?.fragments()?.smallCollectionFragment()
                ?.let { toSongsCollections(it) }
                ?.let { indexList.add(it) }
        }

        // Only the first workout collection is shown, and only if present. It is added for every
        // user, unlike the meditation collection above.
        sleepData.workoutCollections().firstOrNull()
                ?.fragments()?.smallCollectionFragment()
                ?.let { toWorkoutCollections(it) }
                ?.let { indexList.add(it) }

        // The second sleep song is shown only when one exists, after the collections.
        if (sleepSongsList.size > 1) indexList.add(sleepSongsList[1])

        // The challenge the user picked, otherwise the first one
        val currentChallenge = challengesData?.challenges()
            ?.map { it.fragments().challengeCollectionFragment() }
            ?.let {
                it.firstOrNull { challenge -> challenge.id() == workoutChallengeId } ?: it.firstOrNull()
            }

        currentChallenge?.let {
            currentChallenge
                .toUiEntity(gson, acceptChallenge, getPaidUser())
                ?.let { indexList.add(it) }
        }

        val healthTips = sleepData.healthTips()
            .map { it.fragments().dayPartAction().toUiEntity() }
        val tipsRow = healthTips.first()
        indexList.add(tipsRow)

        sleepData.quiz()?.fragments()?.quizFragment()
            ?.toUiEntity()?.let { indexList.add(it) }

        // Workouts from index 2 onward are grouped into one set. Index 0 is shown above and index
        // 1 near the end, so none repeats.
        if (workouts.size > 2) indexList.add(workouts
            .subList(2, workouts.size)
            .toWorkoutSet()
        )

        indexList.add(toTrackerStepUiEntity(trackerDailyData))

        if (googleFitManager.shouldDisplayGoogleFit()) { indexList.add(com.lorbetra.welvolor.ui.home.today.entities.GoogleFitEntity()) }

        val trackerWater = toTrackerWaterUiEntity(trackerDailyData)
        indexList.add(trackerWater)

        if (isEngUser()) {
            sleepData.meditationSongs().firstOrNull()
                ?.fragments()?.songFragment()
                ?.toUiEntity(isPremium = getPaidUser())
                ?.let { indexList.add(it) }
        }

        indexList.add(
            TrackerWeightUiEntity
                .initial()
                .copy(hasTodayWeightRecords = trackerDailyData.hasTodayWeightRecords)
        )

        if (workouts.size > 1) indexList.add(workouts[1])

        if (healthTips.size > 1) indexList.add(healthTips[1])

        updateLoadedItems(indexList)

    }

    private suspend fun makeCollectionProgramUiEntity(challengeDetailData: ChallengeDetailQuery.Data?): CollectionsProgramUiEntity? {

        val mUser = userManager.getUser()

        val listWorkouts = mutableListOf<DisplayableInToday>()
        // Defaults to 1 when the day is missing, unlike the currentDay passed to the entity below,
        // which defaults to 0.
        val currentDay: Int = challengeDetailData?.challenge()?.userChallengeCurrentDay() ?: 1
        if (challengeDetailData == null) return null
        val workouts = challengeDetailData.challenge()?.workouts() ?: return null

        // Start index of the three workouts shown, so that all three stay inside the list
        val i = when {
            // Picks the start index of the three workouts shown so that i + 2 stays in range. With
            // ten workouts (lastIndex 9): day 3 gives 2 (workouts 2–4), day 8 gives 7, day 9 and
            // above fall to lastIndex - 2 = 7, and day 0 or below falls to 0.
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

        return CollectionsProgramUiEntity(
            challengeId = challengeDetailData.challenge().id()?.toLong() ?: 0L,
            userName = mUser?.firstName ?: "",
            typeOfReminders = mUser?.let {
                // The reminder type is stored per user id. Without a user, the beginner program
                // schedule is used.
                profileManager.getTypeProgram(it.id)
            } ?: TypeOfReminders.SCHEDULE_COLLECTIONS_BEGINNER_PROGRAM,
            currentDay = challengeDetailData.challenge().userChallengeCurrentDay() ?: 0,
            maxWorkouts = challengeDetailData.challenge().workoutsCount() ?: 0,
            listWorkouts = listWorkouts
        )
    }


    /**
     * Compose state written only by the deep link observer. It keeps the last emitted action until
     * the next one replaces it.
     */
    internal var deepLinkTabAction: TabNavigationDeepLinkActions? by mutableStateOf(null)
        private set

    /**
     * Compose state written only by the app action observer. Readers see the latest notification.
     */
    internal var appActionNotification: AppActions? by mutableStateOf(null)
        private set

    /**
     * Collects for the life of viewModelScope and stops when the ViewModel is cleared.
     */
    private fun observeAppActions() = observeAppActionsFlowUseCase()
        .onEach { appActionNotification = it }
        .launchIn(viewModelScope)

    private fun observeDeepLinksActions() = observeTabNavigationDeepLinksFlowUseCase()
        .onEach { deepLinkTabAction = it }
        .launchIn(viewModelScope)

    private fun sendCancelTwoSubscriptionEvent(elementName: String) {
        // Click event for a button on the double subscription popup. elementName tells which
        // button.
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
     * Observers start at construction, so updates are collected before the screen first reads this
     * state.
     */
    init {
        observeAppActions()
        observeDeepLinksActions()
    }
}
