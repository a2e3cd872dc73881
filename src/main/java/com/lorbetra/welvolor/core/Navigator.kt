/*
 * Declares the app's navigation contract: its methods open screens, flows, store pages or
 * playback, taking a Context or an Activity of the needed type plus ids and options. Callers
 * depend only on these signatures and their defaults. Most optional inputs default to null or
 * false. A few default to empty strings or to factory values such as UserNavigationData.default()
 * and BingeWorkoutData.default(). The companion offers a shared parent() string that needs no
 * instance.
 */
package com.lorbetra.welvolor.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.lorbetra.welvolor.core.models.CalendarShareData
import com.lorbetra.welvolor.core.models.ChallengeShareData
import com.lorbetra.welvolor.core.utils.DailyTrackingType

/**
 * Overriding methods inherit these default argument values and may not declare their own, so every
 * implementation sees the same defaults.
 */
interface Navigator {

    /**
     * Only context and workoutId are required. The two workoutChallenge values are separate
     * nullable arguments, so a caller can pass one without the other.
     */
    fun goToWorkout(
            context: Context,
            workoutId: Long,
            forceEvenIfNotPaid: Boolean = false,
            offlinePlayback: Boolean = false,
            pageId: Long? = null,
            parent: String? = null,
            workoutChallengeParentId: Long? = null,
            workoutChallengeDay: Int? = null,
    )

    fun goToAppUpdater(context: Context)

    fun goToHealthyYogaStories(context: Context)

    fun goToDailyRoutineDetails(context: Context, type: DailyTrackingType)

    /**
     * The tracking source id and name are independent nullables, and offline defaults to false.
     */
    fun goToMusic(
            context: Context,
            id: Long,
            trackingSourceId: Long? = null,
            trackingSource: String? = null,
            parentStackIdentifier: String? = null,
            offline: Boolean = false
    )

    fun goToCollectionDetail(context: Context, collectionId: Long, pageId: Long? = null)

    fun goToSandwichPage(context: Context, sandwichPageId: Long, parent: String? = null)

    fun goToPlank(context: Context, daypartId: String? = null, actionId: Long? = null)

    /**
     * day and isCompleted are required after the optional sandwichPageId, so skipping
     * sandwichPageId means naming them.
     */
    fun goToChallengeDetail(
            context: Context,
            challengeId: Long,
            sandwichPageId: Long? = null,
            day: Int,
            isCompleted: Boolean,
            fromOnboarding: Boolean = false,
    )

    /**
     * showAll is a nullable Boolean that defaults to false, so null stays a distinct third value a
     * caller may pass.
     */
    fun goToYogaStories(context: Context, showAll: Boolean? = false)

    fun goToSessionHistoryDetail(context: Context, category: String)

    /**
     * Unlike goToPlank, where the daypart and action id are both optional, this method requires
     * both.
     */
    fun goToReminderDetail(activity: AppCompatActivity, daypartID: String, actionId: Long)

    fun goToRecipeDetails(context: Context, recipeId: Long, title: String? = null, isFavorite: Boolean = false)

    fun goToDebugMenu(context: Context)

    fun goToProfile(context: Context)

    fun goToOnboarding(context: Context)

    fun goToSignup(context: Context)

    fun goToPlayStore(context: Context)

    fun goToSplashScreen(activity: Activity, isReset: Boolean)

    fun goToNoInternetScreen(activity: AppCompatActivity)

    fun goHome(context: Context, tab: String? = null, section: String? = null)

    /**
     * The two goTo overloads are chosen by argument type: a Context with a ready Intent, or a
     * FragmentActivity with a NavigationTarget. showSalesScreen takes that same second pair.
     */
    fun goTo(context: Context, intent: Intent)

    fun goTo(activity: FragmentActivity, target: NavigationTarget)

    fun showSalesScreen(activity: FragmentActivity, target: NavigationTarget)

    /**
     * Both views default to null, so a call may pass neither, either or both.
     */
    fun goToSearch(activity: Activity, searchEditText: View? = null, bottomNavBar: View? = null)

    /**
     * parent defaults to an empty string, not null.
     */
    fun goToTvAttributeQuestion(activity: AppCompatActivity, parent: String = "")

    fun goToTrailer(activity: AppCompatActivity, url: String)

    fun goToGDPR(activity: Activity, requestCode: Int, isOldUser: Boolean)

    /**
     * isBingeWorkout has no default but follows the defaulted bingeSpeech, so a call that omits
     * bingeSpeech must pass isBingeWorkout and every later argument by name.
     */
    fun playWorkout(
        activity: AppCompatActivity,
        workoutId: Long,
        title: String,
        metas: Map<Int, WorkoutMeta>,
        videoUri: String,
        videoMP4: String,
        thumb: String,
        duration: Int,
        bingeSpeech: String? = null,
        isBingeWorkout: Boolean,
        source: String? = null,
        belongsToCollection: Long? = null,
        recommendedSongs: List<String>? = null,
        parent: String? = null,
        workoutChallengeParentId: Long? = null,
        workoutChallengeDay: Int? = null,
        offlinePlayback: Boolean = false,
        imageUrl: String = "",
        bingeData: BingeWorkoutData = BingeWorkoutData.default()
    )

    fun goToQuizDetail(
            activity: AppCompatActivity,
    )

    /**
     * When data is omitted, a fresh UserNavigationData.default() call builds it each time. That
     * gives userId 0, fitness hidden, and weekly goal, challenges and program shown.
     */
    fun goToWeeklyGoal(
        activity: AppCompatActivity,
        reminders: TypeOfReminders,
        data: UserNavigationData = UserNavigationData.default()
    )

    fun goToPostWorkoutProgress(activity: AppCompatActivity, workoutId: Long)

    fun goToPostWorkoutAppealFeedback(activity: AppCompatActivity, workoutId: Long)

    fun goToPostWorkoutIntensityFeedback(activity: AppCompatActivity, workoutId: Long)

    fun goToWorkoutMusicSettings(activity: AppCompatActivity)

    fun goToPastWorkouts(activity: AppCompatActivity)

    fun goToDownloads(activity: AppCompatActivity)

    /**
     * Empty strings, not null, mean no prefilled email or preselected login provider.
     */
    fun goToLogin(
            activity: AppCompatActivity,
            preFilledEmail: String = "",
            preSelectedLoginProvider: String = "",
    )

    fun continueNavigationAfterProfileUpdate(activity: AppCompatActivity)

    fun goToLoginGetStarted(activity: AppCompatActivity)

    /**
     * This name differs from goToWorkoutMusicSettings only by the final s; they are separate
     * members, and each needs an implementation.
     */
    fun goToWorkoutMusicSetting(activity: AppCompatActivity)

    fun goToDaypartsDetail(activity: AppCompatActivity, daypart: String)

    fun goToDaypartsActionDetail(activity: AppCompatActivity, daypart: String, actionId: Long, action: String)

    fun goToSignupSteps(activity: AppCompatActivity, requestCode: Int)

    fun goToLatestWorkouts(activity: AppCompatActivity)

    fun goToSettings(activity: AppCompatActivity)

    fun goToSubscriptionManagement(activity: AppCompatActivity)

    fun goToUpgradeSubscription(activity: AppCompatActivity, source: String)

    /**
     * The default sku is an empty string, not null.
     */
    fun goToPlayStoreSubscriptions(activity: AppCompatActivity, sku: String = "")

    /**
     * Only challengeData and calendarData are optional. duration is passed as a String, and the
     * image URL, bitmap flag and bitmap URI are all required.
     */
    fun goToSharingActivity(
            activity: AppCompatActivity,
            type: ShareType,
            id: Long,
            title: String,
            duration: String,
            imageUrl: String,
            isBitmap: Boolean,
            message: String,
            bitmapUri: String,
            challengeData: ChallengeShareData? = null,
            calendarData: CalendarShareData? = null
    )

    fun restartApp(activity: AppCompatActivity)

    fun showFlipCardsActivity(activity: AppCompatActivity)

    fun goToEditProfile(activity: AppCompatActivity)

    fun goToFavoriteLibrary(activity: AppCompatActivity)

    fun goToAllCollections(activity: AppCompatActivity)

    fun goToFilteredCollection(activity: AppCompatActivity, collectionId: Long)

    fun goToExplore(activity: AppCompatActivity)

    fun goToDailyPlan(activity: AppCompatActivity)

    fun goToWorkoutHistory(activity: AppCompatActivity)

    fun continueNavigationAfterIntensityFeedback(activity: AppCompatActivity)

    companion object {
        // Returns the same fixed literal on each call and can be called as Navigator.parent()
        // without an implementation instance.
        fun parent(): String {
            return "parent"
        }
    }
}
