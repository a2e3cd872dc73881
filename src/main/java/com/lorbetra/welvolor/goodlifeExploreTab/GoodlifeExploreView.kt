/*
 * Declares what a screen must implement to show the today sections, error and update feedback, and
 * the navigation targets. The caller decides when each method runs; the interface fixes no order
 * between them.
 */
package com.lorbetra.welvolor.goodlifeExploreTab

import androidx.fragment.app.FragmentActivity

import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.workoutlist.TodayScreenSections

/**
 * Marked deprecated, so every use of this interface raises a deprecation warning that shows the
 * given message.
 */
@Deprecated(message = "unification project")
interface GoodlifeExploreView {

    fun showAppUpdateDialog()
    fun showErrorMessage()
    /**
     * Only the banner may be null. Every other section is required, and the greetings and filtered
     * groups arrive as lists that may be empty.
     */
    fun showContent(newTodayBanner: TodayScreenSections.NewTodayBanner?,
                    greetingsSection: List<TodayScreenSections.GreetingsSection>,
                    googleFitSection: TodayScreenSections.GoogleFitSection,
                    dailyGoalSection: TodayScreenSections.DailyGoalSection,
                    featureCollectionsSection: TodayScreenSections.FeaturedCollectionSection,
                    topPicks: TodayScreenSections.WorkoutsSection,
                    trendingNowSection: TodayScreenSections.WorkoutsSection,
                    popularCollectionsSection: TodayScreenSections.PopularCollectionsSection,
                    filteredGroupSection: List<TodayScreenSections.FilteredGroupSection>)

    fun refreshAdapter()
    /**
     * Navigation intents
     */
    fun playWorkout(id: Long,
                    title: String,
                    metadata: Map<Int, WorkoutMeta>,
                    videoUrl: String,
                    videoMp4: String,
                    thumb: String,
                    duration: Int,
                    bingeSpeech: String,
                    isBingeWorkout: Boolean,
                    recommendedSongs: List<String>?)

    fun goToCollection(id: Long)
    fun goToFilteredCollection(id: Long)
    fun goToWorkoutDetail(id: Long)
    fun goToAllCollections()
    fun goToGDPR()
    fun goToSplashScreen()
    fun goToPlayStore()
    fun openZendesk()

    // Google Fit Section
    fun hideGoogleFit()
    fun hideBanner()
    fun hideProgressbar()
    /**
     * The return type is nullable, so callers must check for null before they use the activity.
     */
    fun getGoogleFitHandler(): FragmentActivity?
    fun goToSalesPage()
    /**
     * The uri is passed as a plain String and is not parsed here.
     */
    fun openNewTodayLearnMore(uri: String)
}
