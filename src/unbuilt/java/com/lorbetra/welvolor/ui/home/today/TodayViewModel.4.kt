package com.lorbetra.welvolor.ui.home.today

import androidx.lifecycle.ViewModel
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase
import com.lorbetra.welvolor.ui.home.today.domain.TrackDailyDataUseCase
import com.lorbetra.welvolor.ui.home.today.entities.DayPartType
import com.lorbetra.welvolor.ui.home.today.entities.DaytimeTitleUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.GoogleFitEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackDailyData
import com.lorbetra.welvolor.ui.home.today.entities.TrackerWeightUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toRecipeSet
import com.lorbetra.welvolor.ui.home.today.entities.toSongsCollections
import com.lorbetra.welvolor.ui.home.today.entities.toTrackerStepUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toTrackerWaterUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toWorkoutCollections
import com.lorbetra.welvolor.ui.home.today.entities.toWorkoutSet
import com.lorbetra.welvolor.util.sublistSize
import com.google.gson.Gson
import app.today.TodayTabChallengesQuery
import app.today.TodayTabDinnerQuery

class TodayViewModel(
    private val todayUseCase: TodayUseCase,
    internal val profileManager: ProfileManager,
    private val trackDailyDataUseCase: TrackDailyDataUseCase,
    private val gson: Gson,
    private val resourceProvider: ResourceProvider,
    private val googleFitManager: GoogleFitManager


) : ViewModel() {

    /**
     * Set on each dinner load. A missing challenge or progress reads as -1, so it counts as not
     * started.
     */
    private var isProgramStarted: Boolean = false

    /**
     * Items are appended in the order below, which is the feed order, and handed to
     * updateLoadedItems once at the end.
     */
    private suspend fun loadDinnerContentSuccess(pair: Pair<TodayTabDinnerQuery.Data, TodayTabChallengesQuery.Data?>) {
        val selectedChallengeId = profileManager.workoutChallengeId
        val shouldLoadWorkoutChallenge = profileManager.acceptChallenge
        // If tracking data fails to load, defaults are used so the water, step and weight trackers
        // are still added.
        val trackerStatsUiEntity = trackDailyDataUseCase.invoke().getOrDefault(TrackDailyData.default())

        val (dinnerData, challengeData) = pair
        val result = mutableListOf<DisplayableInToday>()

        val challengeDetailsData = todayUseCase.loadChallengeDetailById(111L).dataOrNull()


        //waiting for load user's progress
        isProgramStarted = (challengeDetailsData?.challenge()?.progress() ?: -1) >= 0

        // New English users with a started program of more than 3 workouts get the program entity and a day part title
        if (isEngUser() && isNewUser() && isProgramStarted &&
            (challengeDetailsData?.challenge()?.workouts() ?: emptyList()).size > 3
        ) {
            makeCollectionProgramUiEntity(challengeDetailsData)?.let { result.add(it) }
            // The day part title is added even when makeCollectionProgramUiEntity returns null.
            result.add(DaytimeTitleUiEntity(resourceProvider.getString(DayPartType.currentDayPart.resId)))
        }


        val recipesSet = dinnerData.recipesDinner().map { it.fragments().recipeFragment().toUiEntity(getPaidUser()) }
        val recipesListHig = recipesSet.sublistSize(1, 7)
        result.add(recipesListHig.toRecipeSet())

        dinnerData.workoutsLow().firstOrNull()?.fragments()?.workoutFragment()?.toUiEntity(gson, getPaidUser())?.let { workouts ->
            result.add(workouts)
        }

        // first() needs at least one recipe and throws on an empty list. The same applies to
        // health tips below.
        result.add(recipesSet.first())
        val healthTips = dinnerData.healthTips().map { it.fragments().dayPartAction().toUiEntity() }
        result.add(healthTips.first())
        dinnerData.workoutCollections().firstOrNull()?.fragments()?.smallCollectionFragment()?.toWorkoutCollections()?.let { result.add(it) }
        val challenges = challengeData?.challenges()?.map { it.fragments().challengeCollectionFragment() }
        // The user's selected challenge wins. Otherwise the first challenge is used, and nothing
        // is added when the list is empty or absent.
        val workoutChallenge = challenges?.firstOrNull { it.id() == selectedChallengeId } ?: challenges?.firstOrNull()
        workoutChallenge?.toUiEntity(gson, shouldLoadWorkoutChallenge, getPaidUser())?.let { result.add(it) }
        // Meditation songs and collections are shown to English users only.
        if (isEngUser()) {
            dinnerData.meditationSongs().firstOrNull()?.fragments()?.songFragment()?.toUiEntity(getPaidUser())?.let { result.add(it) }
        }

        result.add(trackerStatsUiEntity.toTrackerWaterUiEntity())

        val recipesSetLow = dinnerData.workoutSet().map { it.fragments().workoutFragment().toUiEntity(gson, getPaidUser()) }
        result.add(recipesSetLow.toWorkoutSet())
        if (isEngUser()) {
            dinnerData.meditationCollection().firstOrNull()?.fragments()?.smallCollectionFragment()?.toSongsCollections()?.let { result.add(it) }
        }

        result.add(trackerStatsUiEntity.toTrackerStepUiEntity())
        // Recipes past index 7 form a second set, added only when there are more than 7.
        if (recipesSet.size > 7) {
            val recipesListLow = recipesSet.sublistSize(7, recipesSet.size)
            result.add(recipesListLow.toRecipeSet())
        }

        dinnerData.quiz()?.fragments()?.quizFragment()?.toUiEntity()?.let { result.add(it) }

        // The second health tip is optional, unlike the first.
        if (healthTips.size > 1)
            result.add(healthTips[1])

        // The weight tracker is always added and is only marked recorded when today has weight
        // records.
        result.add(TrackerWeightUiEntity.initial().copy(isDataRecorded = trackerStatsUiEntity.hasTodayWeightRecords))

        if(googleFitManager.shouldDisplayGoogleFit()){
            result.add(GoogleFitEntity())
        }

        updateLoadedItems(result)
    }

    companion object
}
