package com.lorbetra.welvolor.ui.home.today

import androidx.lifecycle.ViewModel
import app.today.TodayTabChallengesQuery
import app.today.TodayTabDaytimeQuery
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase
import com.lorbetra.welvolor.ui.home.today.domain.TrackDailyDataUseCase
import com.lorbetra.welvolor.ui.home.today.entities.DayPartType
import com.lorbetra.welvolor.ui.home.today.entities.DaytimeTitleUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.GoogleFitEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackDailyData
import com.lorbetra.welvolor.ui.home.today.entities.TrackerWeightUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toRecipeSet
import com.lorbetra.welvolor.ui.home.today.entities.toTrackerStepUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toTrackerWaterUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toWorkoutCollections
import com.lorbetra.welvolor.ui.home.today.entities.toWorkoutSet
import com.google.gson.Gson

class TodayViewModel(
    private val todayUseCase: TodayUseCase,
    private val trackDailyDataUseCase: TrackDailyDataUseCase,
    private val gson: Gson,
    private val googleFitManager: GoogleFitManager,
    private val profileManager: ProfileManager,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    companion object {
        private const val ASANA_CHALLENGE_ID = 111L
    }

    private var isProgramStarted = false

    /**
     * Builds the today-tab items from the daytime and challenges content and hands them to [updateLoadedItems].
     */
    private
    suspend fun loadDayTimeContentSuccess(pair: Pair<TodayTabDaytimeQuery.Data, TodayTabChallengesQuery.Data?>) {
        //FIXME simplify this
        val daytimeData = pair.first
        val challengesData = pair.second
        val workoutChallengeId = profileManager.getWorkoutChallengeId()
        val acceptedChallenge = profileManager.getAcceptChallenge()

        // If tracking data fails to load, defaults are used so the water, step and weight trackers
        // are still added.
        val trackDailyData = trackDailyDataUseCase().getOrDefault(TrackDailyData.default())

        val itemList = arrayListOf<DisplayableInToday>()


        // This is null when the challenge load yields no data. The program block is then skipped.
        val asanaChallengeData = dataOrNull(todayUseCase.loadChallengeDetailById(ASANA_CHALLENGE_ID))

        val asanaChallenge = asanaChallengeData?.challenge()
        // A missing challenge or current day maps to -1, so it counts as not started. Day 0 counts
        // as started.
        isProgramStarted = (asanaChallenge?.currentDay() ?: -1) >= 0

        // The program block needs all four conditions, including more than 3 workouts. It goes in
        // before any other item, so it heads the list.
        if (isEngUser() && isNewUser() && isProgramStarted && ((asanaChallenge?.workouts()?.size ?: 0) > 3)) {
            if (asanaChallengeData != null) {
                makeCollectionProgramUiEntity(asanaChallengeData)?.let { itemList.add(it) }
            }
            val title = DayPartType.currentDayPart.resId.let { resourceProvider.getString(it) }
            itemList.add(DaytimeTitleUiEntity(title))
        }

        val workoutCarouselList = daytimeData.workouts().map {
            it.fragments().workoutFragment().toUiEntity(gson, getPaidUser())
        }
        // first() throws NoSuchElementException if no workouts come back. Index 0 shows here,
        // index 1 near the end, and the rest in the set below.
        itemList.add(workoutCarouselList.first())

        // Prefers the challenge whose id matches the profile's workout challenge, else the first
        // one returned. It is null when challenges data is absent.
        val challengeFragment = challengesData?.challenges()?.map { it.fragments().challengeCollectionFragment() }?.let { challengeItems ->
            challengeItems.firstOrNull { it.id() == workoutChallengeId }
                ?: challengeItems.firstOrNull()
        }
        if (challengeFragment != null) {
            challengeFragment.toUiEntity(gson, acceptedChallenge, getPaidUser())?.let { itemList.add(it) }
        }

        // Indices 0 and 1 are shown on their own, so the set starts at 2. For example, 5 workouts
        // give a set of indices 2 to 4.
        if (workoutCarouselList.size > 2) {
            itemList.add(workoutCarouselList.subList(2, workoutCarouselList.size).toWorkoutSet())
        }
        itemList.add(trackDailyData.toTrackerWaterUiEntity())
        daytimeData.quiz()?.fragments()?.quizFragment()?.let {
            it.toUiEntity()?.let { quiz -> itemList.add(quiz) }
        }
        itemList.add(trackDailyData.toTrackerStepUiEntity())

        val healthTipCarouselList = daytimeData.healthTips().map { healthTip ->
            healthTip.fragments().dayPartAction().toUiEntity()
        }
        // Throws if there are no health tips. Index 1, when present, is added further down.
        itemList.add(healthTipCarouselList.first())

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
        itemList.add(recipesCarouselList.first())

        if (googleFitManager.shouldDisplayGoogleFit()) {
            itemList.add(GoogleFitEntity())
        }

        daytimeData.focusSongs().firstOrNull()?.fragments()?.songFragment()?.let {
            it.toUiEntity(getPaidUser())?.let { song -> itemList.add(song) }
        }

        if (healthTipCarouselList.size > 1) {
            itemList.add(healthTipCarouselList[1])
        }
        if (workoutCarouselList.size > 1) {
            itemList.add(workoutCarouselList[1])
        }
        val trackerWeight = TrackerWeightUiEntity.initial().let {
            it.copy(hasTodayWeightRecords = trackDailyData.hasTodayWeightRecords)
        }
        itemList.add(trackerWeight)
        if (isEngUser()) {
            daytimeData.meditationSongs().firstOrNull()?.fragments()?.songFragment()?.let {
                it.toUiEntity(getPaidUser())?.let { song -> itemList.add(song) }
            }
        }
        // Recipe 0 was already added on its own. With exactly one recipe, this passes an empty
        // list to toRecipeSet.
        itemList.add(recipesCarouselList.subList(1, recipesCarouselList.size).toRecipeSet())
        updateLoadedItems(itemList)
    }


}
