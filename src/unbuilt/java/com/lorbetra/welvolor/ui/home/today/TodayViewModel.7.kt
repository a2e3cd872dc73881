package com.lorbetra.welvolor.ui.home.today

import androidx.lifecycle.ViewModel
import app.today.TodayTabChallengesQuery
import app.today.TodayTabMorningQuery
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
import com.google.gson.Gson

class TodayViewModel(
    private val todayUseCase: TodayUseCase,
    private val trackDailyDataUseCase: TrackDailyDataUseCase,
    private val gson: Gson,
    private val googleFitManager: GoogleFitManager,
    val profileManager: ProfileManager,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    private var isProgramStarted = false

    private suspend fun loadMorningContentSuccess(
        pair: Pair<TodayTabMorningQuery.MorningContent, TodayTabChallengesQuery.Data?>
    ) {
        val workoutChallengeId = profileManager.workoutChallengeId
        val todayData = pair.first
        val challengeScreenData = pair.second
        val acceptChallenge = profileManager.getAcceptChallenge()
        // If tracking data fails to load, the default is used, so the trackers are still added.
        val trackDailyData = trackDailyDataUseCase().getOrDefault(TrackDailyData.default())
        // The order of additions to this list is the order the items appear on the Today tab.
        val contentList = ArrayList<DisplayableInToday>()

        val challengeData = dataOrNull(todayUseCase.loadChallengeDetailById(PROGRAM_CHALLENGE_ID))
        // -1 means the program challenge is missing or has no current day. Day 0 already counts as
        // started.
        val currentDay = challengeData?.challenge()?.currentDay() ?: -1
        isProgramStarted = currentDay >= 0
        // The program card and daytime title lead the list only for English, new users whose
        // started program has more than three workouts.
        if (isEngUser() && isNewUser() && isProgramStarted && challengeData != null &&
            (challengeData.challenge()?.workouts() ?: emptyList()).size > 3) {
            val infoCollection = makeCollectionProgramUiEntity(challengeData)
            infoCollection?.let { contentList.add(it) }

            contentList.add(
                DaytimeTitleUiEntity(resourceProvider.getString(DayPartType.currentDayPart.resId))
            )
        }

        todayData.quiz()?.fragments()?.quizFragment()?.let {
            val quizItemUiEntity = it.toUiEntity()
            quizItemUiEntity?.let { q -> contentList.add(q) }
        }
        var weightTracker = TrackerWeightUiEntity.initial()
        weightTracker =
            weightTracker.copy(hasTodayWeightRecords = trackDailyData.hasTodayWeightRecords)
        contentList.add(weightTracker)

        if (isEngUser()) {
            todayData.meditationSongs().firstOrNull()?.fragments()?.songFragment()?.let {
                val featuredSong = it.toUiEntity(isPaidUser = getPaidUser())
                featuredSong?.let { f -> contentList.add(f) }
            }
        }

        val workouts =
            todayData.workouts().map { it.fragments().workoutFragment().toUiEntity(gson, getPaidUser()) }
        // first() throws on an empty list, so the morning query must return at least one workout,
        // health tip, focus song and workout collection.
        contentList.add(workouts.first())

        contentList.add(trackDailyData.toTrackerStepUiEntity())

        if (googleFitManager.shouldDisplayGoogleFit()) {
            contentList.add(GoogleFitEntity())
        }

        val healthTips = todayData.healthTips().map { it.fragments().dayPartAction().toUiEntity() }
        contentList.add(healthTips.first())

        val challengeCollection =
            challengeScreenData?.challenges()?.map { it.fragments().challengeCollectionFragment() }
        // Prefer the challenge the user picked, otherwise fall back to the first one
        val challengeFragment = challengeCollection?.firstOrNull { it.id() == workoutChallengeId }
            ?: challengeCollection?.firstOrNull()
        // With no challenge data, or no challenges at all, no challenge card is added.
        challengeFragment?.toUiEntity(gson, acceptChallenge, getPaidUser())
            ?.let { contentList.add(it) }

        val songs =
            todayData.focusSongs().map { it.fragments().songFragment().toUiEntity(getPaidUser()) }
        contentList.add(songs.first())

        val workoutCollections = todayData.workoutCollections()
            .map { it.fragments().smallCollectionFragment().toWorkoutCollections() }
        contentList.add(workoutCollections.first())

        contentList.add(trackDailyData.toTrackerWaterUiEntity())

        val recipeSet =
            todayData.recipeSetBreakfastSmoothies().map { it.fragments().recipeFragment().toUiEntity(getPaidUser()) }
        contentList.add(recipeSet.toRecipeSet())

        // Workouts are split across the feed. With five workouts, index 0 goes near the top, index
        // 1 goes after the recipes, and indices 2 to 4 are grouped here as one set.
        if (workouts.size > 1) contentList.add(workouts[1])
        if (isEngUser()) {
            todayData.meditationCollection().firstOrNull()?.fragments()?.smallCollectionFragment()?.let {
                val collections = it.toSongsCollections()
                collections?.let { c -> contentList.add(c) }
            }
        }

        // subList(2, size) is only reached when at least three workouts exist, so it is never
        // empty.
        if (workouts.size > 2) contentList.add(workouts.subList(2, workouts.size).toWorkoutSet())
        // Only the first two health tips are ever shown.
        if (healthTips.size > 1) contentList.add(healthTips[1])
        updateLoadedItems(contentList)
    }

    companion object {
        // Challenge whose progress decides whether the program card is shown
        private const val PROGRAM_CHALLENGE_ID = 111L
    }
}
