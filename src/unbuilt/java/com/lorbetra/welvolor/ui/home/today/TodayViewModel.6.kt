package com.lorbetra.welvolor.ui.home.today

import androidx.lifecycle.ViewModel
import app.today.TodayTabChallengesQuery
import app.today.TodayTabLunchQuery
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
import com.lorbetra.welvolor.util.sublistSize
import com.google.gson.Gson
import kotlin.Pair

class TodayViewModel(
    private val todayUseCase: TodayUseCase,
    private val trackDailyDataUseCase: TrackDailyDataUseCase,
    private val gson: Gson,
    private val googleFitManager: GoogleFitManager,
    private val resourceProvider: ResourceProvider,
    private val profileManager: ProfileManager,
) : ViewModel() {

    companion object {
        /**
         * The challenge detail is always loaded by this fixed id, not by the user's current
         * challenge id.
         */
        private const val CHALLENGE_DETAIL_EN_ID = 111L
    }

    private var isProgramStarted: Boolean = false
    /**
     * Builds the Today feed in display order, so the order of adds here is the order shown, and
     * hands the list to updateLoadedItems.
     */
    private suspend fun loadLunchContentSuccess(pair: Pair<TodayTabLunchQuery.Data, TodayTabChallengesQuery.Data?>) {
        val idOfCurrentChallenge = profileManager.getWorkoutChallengeId()
        val isChallengeAccepted = profileManager.getAcceptChallenge()
        val trackDailyDataResult = trackDailyDataUseCase.invoke()
        // A failed tracking load falls back to default data, so the water, step and weight
        // trackers are still shown.
        val myHealthTrackerData = if (trackDailyDataResult.isSuccess) {
            trackDailyDataResult.getOrThrow()
        } else {
            TrackDailyData.default()
        }
        val (lunchContent, challengesData) = pair

        val itemsToDisplay = mutableListOf<DisplayableInToday>()

        val challengeDetailResult = todayUseCase.loadChallengeDetailById(CHALLENGE_DETAIL_EN_ID)
        val challengeDetail = challengeDetailResult.dataOrNull()
        // A missing challenge or a null currentDay becomes -1, so the program counts as not
        // started; day 0 already counts as started.
        isProgramStarted = (challengeDetail?.challenge()?.currentDay() ?: -1) >= 0

        // add collection
        if (isEngUser() && isNewUser() && isProgramStarted) {
            // The program collection and its day-part title are added only when the challenge has
            // more than three workouts.
            if (challengeDetail?.challenge()?.workouts().orEmpty().size > 3) {
                makeCollectionProgramUiEntity(challengeDetail)?.let { itemsToDisplayAdd ->
                    itemsToDisplay.add(itemsToDisplayAdd)
                }

                val dayPartTitleUiEntity =
                    DaytimeTitleUiEntity(dayPart = resourceProvider.getString(DayPartType.currentDayPart.resId))
                itemsToDisplay.add(dayPartTitleUiEntity)
            }
        }

        // add recipes
        val recipes = lunchContent.recipes().map {
            val item = it.fragments().recipeFragment()
            item.toUiEntity(isDgtUser = getPaidUser())
        }
        // first() throws on an empty list, so the lunch content must hold at least one recipe; the
        // same holds below for workouts, focus songs, health tips and workout collections.
        itemsToDisplay.add(recipes.first())

        val workouts = lunchContent.workouts().map {
            val item = it.fragments().workoutFragment()
            item.toUiEntity(gson = gson, isDgtUser = getPaidUser())
        }
        itemsToDisplay.add(workouts.first())

        lunchContent.recipeSetRiceQuinoa().map {
            val item = it.fragments().recipeFragment()
            item.toUiEntity(isDgtUser = getPaidUser())
        }.let {
            itemsToDisplay.add(it.toRecipeSet())
        }

        // the current challenge, or the first one if none matches
        val challenges = challengesData?.challenges()?.map { it.fragments().challengeCollectionFragment() }
        // Falls back to the first challenge when the stored id matches none, so a card shows
        // whenever any challenge exists.
        val currentChallenge = challenges?.firstOrNull { it.id() == idOfCurrentChallenge }
            ?: challenges?.firstOrNull()
        if (currentChallenge != null) {
            // Only IndexOutOfBoundsException from mapping is caught; the challenge card is then
            // left out and the rest of the feed still loads.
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

        lunchContent.focusSongs().map { it.fragments().songFragment() }
            .map { it.toUiEntity(getPaidUser()) }.first().let {
                itemsToDisplay.add(it)
            }

        lunchContent.quiz()?.fragments()?.quizFragment()?.toUiEntity()
            ?.let { itemsToDisplay.add(it) }

        // tracker health
        itemsToDisplay.add(myHealthTrackerData.toTrackerWaterUiEntity())
        // Workout 0 is shown near the top and workout 1 at the end, so this set takes only
        // workouts from index 2 on, with no repeats.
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
        itemsToDisplay.add(element = healthTips.first())
        if (googleFitManager.shouldDisplayGoogleFit()) {
            itemsToDisplay.add((GoogleFitEntity()))
        }

        itemsToDisplay.add(element = myHealthTrackerData.toTrackerStepUiEntity())
        itemsToDisplay.add(
            element = TrackerWeightUiEntity.initial().copy(
                hasTodayWeightRecords = myHealthTrackerData.hasTodayWeightRecords
            )
        )

        itemsToDisplay.add(
            element = recipes.sublistSize(1, 7).toRecipeSet()
        )

        itemsToDisplay.add(
            element = lunchContent.workoutCollections().map {
                it.fragments().smallCollectionFragment().toWorkoutCollections()
            }.first(),
        )

        // second health tip and second workout go at the end
        if (healthTips.size > 1) {
            itemsToDisplay.add(healthTips[1])
        }
        if (workouts.size > 1) {
            itemsToDisplay.add(workouts[1])
        }
        updateLoadedItems(itemsToDisplay)
    }

}
