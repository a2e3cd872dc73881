package com.lorbetra.welvolor.ui.home.today

import androidx.lifecycle.ViewModel
import app.today.TodayTabChallengesQuery
import app.today.TodayTabEveningQuery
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
import com.lorbetra.welvolor.ui.home.today.entities.toSongsCollections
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
    internal val profileManager: ProfileManager,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    private var isProgramStarted = false
    
    private suspend fun loadEveningContentSuccess(data: Pair<TodayTabEveningQuery.Data, TodayTabChallengesQuery.Data?>) {
        val selectedWorkoutChallengeId = profileManager.workoutChallengeId
        // The destructured `data` shadows the parameter; from here on it is the evening query
        // result, and `challenges` may be null.
        var (data, challenges) = data
        val acceptChallenge = profileManager.acceptChallenge

        // A failed tracking load falls back to default data, so the water, step and weight
        // trackers are still added.
        val trackData = trackDailyDataUseCase()
            .getOrDefault(TrackDailyData.default())

        val loadedItems = ArrayList<DisplayableInToday>()

        // fixed id of the challenge shown as the collection program
        val challengeResult = todayUseCase.loadChallengeDetailById(111L)
        val challenge = challengeResult.dataOrNull()
        val workoutsCount = challenge?.challenge()?.workoutsCount() ?: -1
        // workoutsCount is -1 when the challenge or its count is missing, so any real count, even
        // 0, marks the program as started.
        isProgramStarted = workoutsCount >= 0

        // A missing workouts list counts as 0, so the program block and the day-part title need
        // more than three workouts, an English new user and a started program.
        if (isEngUser() && isNewUser() && isProgramStarted && challenge != null && challenge.challenge()?.workouts()?.size ?: 0 > 3) {
            makeCollectionProgramUiEntity(challenge)?.let { loadedItems.add(it) }

            val subTitle =
                resourceProvider.getString(DayPartType.currentDayPart.resId)
            loadedItems.add(DaytimeTitleUiEntity(subTitle))
        }

        if (isEngUser()) {
            data.meditationSongs().firstOrNull()?.fragments()?.songFragment()?.let {
                it.toUiEntity(isPaidUser = getPaidUser())?.let { loadedItems.add(it) }
            }
        }

        val workouts =
            data.workouts().map { it.fragments().workoutFragment().toUiEntity(gson = gson, isPaidUser = getPaidUser()) }
        // Requires at least one workout, since first() throws on an empty list. With 5 workouts,
        // [0] goes here, [2..4] form the set and [1] goes last.
        loadedItems.add(workouts.first())


        val actionItems = data.healthTips().map { healthTip -> healthTip.fragments().dayPartAction().toUiEntity() }
        // Requires at least one health tip; the second one, if present, is added near the end.
        loadedItems.add(actionItems.first())

        loadedItems.add(trackData.toTrackerWaterUiEntity())

        // Uses the challenge matching the saved id, otherwise the first one. It is null when the
        // challenges result is null or empty.
        val challengeCollectionFragment =
            challenges?.challenges()?.map { it.fragments().challengeCollectionFragment() }
                ?.let { ccf ->
                    ccf.firstOrNull { it.id() == selectedWorkoutChallengeId } ?: ccf.firstOrNull()
                }
        challengeCollectionFragment?.let {
            it.toUiEntity(gson, acceptChallenge, getPaidUser())?.let { loadedItems.add(it) }
        }


        if (isEngUser()) {
            data.meditationCollection().firstOrNull()?.fragments()?.smallCollectionFragment()?.let {
                it.toSongsCollections()?.let { loadedItems.add(it) }

            }
        }

        // Pedometer
        loadedItems.add(trackData.toTrackerStepUiEntity())

        if (workouts.size > 2) {
            loadedItems.add(workouts.subList(2, workouts.size).toWorkoutSet())
        }

        data.quiz()?.fragments()?.quizFragment()?.let {
            it.toUiEntity()?.let { loadedItems.add(it) }
        }


        // workout collections
        data.workoutCollections().firstOrNull()?.fragments()?.smallCollectionFragment()?.let { fragment ->
            fragment.toWorkoutCollections()?.let { loadedItems.add(it) }
        }

        if (googleFitManager.shouldDisplayGoogleFit()) {
            loadedItems.add(GoogleFitEntity())
        }

        // The weight tracker is always added.
        loadedItems.add(TrackerWeightUiEntity.initial().copy(hasTodayWeightRecords = trackData.hasTodayWeightRecords))

        // sleep songs
        data.sleepSongs().firstOrNull()?.fragments()?.songFragment()?.toUiEntity(isPaidUser = getPaidUser())
            ?.let { loadedItems.add(it) }

        // recipes
        data.recipes().firstOrNull()?.fragments()?.recipeFragment()?.toUiEntity(isPaidUser = getPaidUser())
            ?.let { loadedItems.add(it) }

        if (actionItems.size > 1) {
            loadedItems.add(actionItems[1])
        }

        if (workouts.size > 1) {
            loadedItems.add(workouts[1])
        }

        // Update
        updateLoadedItems(loadedItems)
    }

    companion object {
        
    }
}
