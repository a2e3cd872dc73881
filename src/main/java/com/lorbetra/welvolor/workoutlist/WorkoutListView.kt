/*
 * Declares what a today/workout-list screen lets its driver do. It can show or hide loading,
 * errors, a tooltip, the buy button and the Google Fit section. It can render today's sections,
 * start workout playback with video, metadata and song data, and open other screens, each given
 * the ids it needs.
 */
package com.lorbetra.welvolor.workoutlist

import android.app.Activity
import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.lorbetra.welvolor.models.DayActionDomainModel

interface WorkoutListView {

    fun showNewProfileToolTip()
    fun showErrorMessage()
    fun hideGoogleFitSectoin()
    fun showLoading()
    fun hideLoading()

    fun showAppUpdateDialog()
    /**
     * Receives every section to display at once, along with whether dayparting is available.
     */
    fun showToday(todaySections: List<TodayGoodLifeSections>, isDaypartingAvailable: Boolean)

    /**
     * Metadata is keyed by Int, and bingeSpeech may be null.
     */
    fun playWorkout(id: Long, title: String, metadata: Map<Int, WorkoutMeta>, videoUrl: String,
                    videoMp4: String, thumb: String, duration:Int, bingeSpeech:String?,
                    isBingeWorkout: Boolean, recommendedSongs:List<String>
    )

    fun finish()

    fun showBuyButton()
    fun hideBuyButton()

    fun disableShakeDetector()
    fun goToOldExplore()
    /**
     * Returns an Activity for the Google Fit flow to use.
     */
    fun getGoogleFitHandler(): Activity
    fun saveSectionId(tab: String, id: String)
    fun goToSandwichPage(currentDaypartId: String, actionID: Long, sandwichPageId: Long )
    fun goToNewExplore()
    fun goToAllCollections()
    fun goToCollection(id:Long, sandwichPageId: Long)
    fun goToGDPR()
    fun goToSettings()
    fun onActionClicked(daypartID: String, actionID: Long, actionType: String)
    fun goToLatestWorkouts()
    fun goToWorkoutDetail(workoutID: Long)
    fun showGoodLifeTab()
    fun goToPlayStore()
    fun goToSalesPage()
    fun goToProfile()
    fun goToRecipeDetails(recipeId: Long, isFavourite: Boolean)
    fun goToSplashScreen()
    fun goToDebugMenu()
    fun goToActionDaypartSelection(action: DayActionDomainModel)
    fun goToDailyPlan()
    fun goToMusic(contentId: Long)
    fun goToPlank()
}
