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
import com.lorbetra.welvolor.ui.home.today.entities.toTrackerStepUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toTrackerWaterUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.toWorkoutCollections
import com.lorbetra.welvolor.ui.home.today.entities.toWorkoutSet
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.today.TodayTabBreakfastQuery
import app.today.TodayTabChallengesQuery

class TodayViewModel(
    private val todayUseCase: TodayUseCase,
    private val trackDailyDataUseCase: TrackDailyDataUseCase,
    private val gson: Gson,
    private val googleFitManager: GoogleFitManager,
    internal val profileManager: ProfileManager,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    companion object

    /**
     * This flag is recomputed on every load from the challenge's current day.
     */
    private var isProgramStarted = false

    // Builds the list of entries shown on the today tab from the breakfast content,
    // the day's tracker data, the program challenge and the workout challenges.
    private suspend fun loadBreakfastContentSuccess(
        pair: Pair<
                TodayTabBreakfastQuery.Data,
                TodayTabChallengesQuery.Data?>
    ) {
        val workoutChallengeId = profileManager.getWorkoutChallengeId()
        val acceptChallenge = profileManager.getAcceptChallenge()

        // If loading the tracker data fails, the default is used so the tracker entries still
        // appear.
        val trackerItem =
            trackDailyDataUseCase().getOrDefault(TrackDailyData.default()) // ok with default value
        val queryData = pair.first
        // Entries may be null, because several lookups below add firstOrNull results as they are.
        val items = mutableListOf<DisplayableInToday?>()

        val dataChallenge = dataOrNull(todayUseCase.loadChallengeDetailById(111))

        // A missing challenge or current day falls back to -1, so it counts as not started, while
        // day 0 counts as started.
        isProgramStarted =
            (dataChallenge?.challenge()?.currentDay() ?: -1) >= 0

        if (isEngUser() && isNewUser() && isProgramStarted) {
            withContext(Dispatchers.Main) {
            }

            // add program
            if ((dataChallenge?.challenge()?.workouts() ?: emptyList()).size > 3) {
                val uiEntity = makeCollectionProgramUiEntity(dataChallenge)

                uiEntity?.let { items.add(it) }

                // need a title
                items.add(
                    DaytimeTitleUiEntity(resourceProvider.getString(DayPartType.currentDayPart.resId))
                )
            }
        }

        val recipeItems = queryData.recipes().map {
            it.fragments().recipeFragment().toUiEntity(getPaidUser())
        }
        // The first recipe is shown on its own further down, so this set holds the rest. For
        // example, 4 recipes give a set of 3. An empty recipe list makes subList(1, 0) throw.
        items.add(recipeItems.subList(1, recipeItems.size).toRecipeSet())

        val quiz = queryData.quiz()?.fragments()?.quizFragment()?.toUiEntity()
        quiz?.let { items.add(it) }

        items.add(
            TrackerWeightUiEntity.initial().copy(
                hasTodayWeightRecords = trackerItem.hasTodayWeightRecords
            )
        )

        val programItems = queryData.workouts().map {
            it.fragments().workoutFragment().toUiEntity(
                gson,
                getPaidUser()
            )
        }
        // Workouts are spread out: the first goes here, the second further down, and the rest go
        // into one set. For example, 5 workouts give 1, then 1, then a set of 3.
        items.add(programItems.firstOrNull())
        items.add(recipeItems.firstOrNull())
        items.add(queryData.focusSongs().map {
            it.fragments().songFragment().toUiEntity(getPaidUser())
        }.firstOrNull())

        // Only the challenge whose id matches the saved workout challenge id is shown. If none
        // matches, nothing is added.
        val challengeCollection =
            pair.second?.challenges()?.find { it.fragments().challengeCollectionFragment().id() == workoutChallengeId }?.fragments()?.challengeCollectionFragment()?.toUiEntity(
                gson,
                acceptChallenge,
                getPaidUser()
            )
        challengeCollection?.let {
            items.add(it)
        }
        if (googleFitManager.shouldDisplayGoogleFit()) {
            items.add(GoogleFitEntity())
        }
        items.add(
            trackerItem.toTrackerWaterUiEntity(),
        )

        items.add(queryData.workoutCollections().map {
            it.fragments().smallCollectionFragment().toWorkoutCollections()
        }.firstOrNull())
        val healthTipItems = queryData.healthTips().map { healthTip ->
            healthTip.fragments().dayPartAction().toUiEntity()
        }
        items.add(healthTipItems.firstOrNull())

        items.add(
            trackerItem.toTrackerStepUiEntity()
        )

        items.add(queryData.recipeSetBreakfastSmoothies().map {
            it.fragments().recipeFragment().toUiEntity(getPaidUser())
        }.toRecipeSet())

        // add second items back
        if (programItems.size > 1) {
            items.add(programItems[1])
        }
        if (healthTipItems.size > 1) {
            items.add(healthTipItems[1])
        }
        if (programItems.size > 2) {
            items.add(programItems.subList(2, programItems.size).toWorkoutSet())
        }

        updateLoadedItems(items)
    }
}
