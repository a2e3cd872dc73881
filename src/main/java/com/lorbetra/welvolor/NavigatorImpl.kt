/*
 * Turns the app's navigation requests into Android screen launches. Each method builds an explicit
 * Intent for one destination activity. It attaches that screen's arguments either as top-level
 * extras or inside a named Bundle, then starts the activity from the caller's context. The class
 * has no fields, so calls carry nothing from one to the next and may come in any order. The
 * NavigationTarget overload of goTo dispatches a few enum targets to the specific methods and
 * sends everything else home. Some methods also finish the calling activity, set
 * FLAG_ACTIVITY_NEW_TASK, or start for a result.
 */
package com.lorbetra.welvolor

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity
import com.lorbetra.welvolor.allcollections.AllCollectionsActivity
import com.lorbetra.welvolor.editProfile.EditProfileActivity
import com.lorbetra.welvolor.favotitelibrary.FavoriteLibraryActivity
import com.lorbetra.welvolor.filteredcollectiondetail.FilteredCollectionDetailActivity
import com.lorbetra.welvolor.newExplore.ExploreActivity
import com.lorbetra.welvolor.workoutlist.dayparting.DailyPlanActivity
import com.lorbetra.welvolor.workoutshistory.MdWorkoutsHistoryActivity
import com.lorbetra.welvolor.core.BingeWorkoutData
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.UserNavigationData
import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.core.models.ActionType
import com.lorbetra.welvolor.core.models.CalendarShareData
import com.lorbetra.welvolor.core.models.ChallengeShareData
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.models.resolveActionType
import com.lorbetra.welvolor.core.utils.DailyTrackingType
import com.lorbetra.welvolor.core.utils.internalStartActivity
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity
import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity
import com.lorbetra.welvolor.downloads.DownloadsActivity
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity
import com.lorbetra.welvolor.latestworkouts.LatestWorkoutsActivity
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsActivity
import com.lorbetra.welvolor.music.MusicActivity
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer
import com.lorbetra.welvolor.newvideoplayer.models.toWorkoutPart
import com.lorbetra.welvolor.plank.PlankActivity
import com.lorbetra.welvolor.player.WorkoutPlayerActivity
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackActivity
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity
import com.lorbetra.welvolor.sales.SalesPageDialogFragment
import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity
import com.lorbetra.welvolor.search.ui.SearchActivity
import com.lorbetra.welvolor.settings.SettingsActivity
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingActivity
import com.lorbetra.welvolor.settings.workoutmusic.MusicSettingsActivity
import com.lorbetra.welvolor.sharing.ui.SharingActivity
import com.lorbetra.welvolor.signup.EmailSignupStepsActivity
import com.lorbetra.welvolor.signup.SignupActivity
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity
import com.lorbetra.welvolor.story.YogaStoriesActivity
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity
import com.lorbetra.welvolor.trailerplayer.TrailerPlayerActivity
import com.lorbetra.welvolor.tvAttribution.AttributionActivity
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailActivity
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailActivity
import com.lorbetra.welvolor.ui.dailytracking.DailyTrackingActivity
import com.lorbetra.welvolor.ui.home.profile.model.Category
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailsActivity
import com.lorbetra.welvolor.ui.nointernet.NoInternetActivity
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity
import com.lorbetra.welvolor.ui.onboarding.login.LoginActivity
import com.lorbetra.welvolor.ui.root.RootActivity
import com.lorbetra.welvolor.ui.subscription.UpgradeSubscriptionActivity
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalActivity
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressActivity
import com.lorbetra.welvolor.util.openPlayStoreSubscription
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as one instance per component. Because the class has no fields, every screen that injects
 * it shares that instance without sharing any navigation state.
 */
@Singleton
class NavigatorImpl @Inject constructor() : Navigator {

    /**
     * Opens search with a shared-element transition that uses whichever of the two views the
     * caller supplies. Each view is paired with a transition name ("searchEditText",
     * "bottomNavBar"), and the launched screen matches its views by these names. Changing a name
     * here without changing the destination breaks the animation for that element.
     */
    override fun goToSearch(context: Activity, searchEditText: View?, bottomNavBar: View?) {
        val intent = Intent(context, SearchActivity::class.java)
        val searchPair = searchEditText?.let { Pair<View, String>(it, "searchEditText") }
        val bottomBarPair = bottomNavBar?.let { Pair<View, String>(it, "bottomNavBar") }

        // Picks the options from the pairs that exist. With both views it animates both; with only
        // the search field, say, it animates just that one. With neither it yields null, and the
        // activity starts with the default transition.
        val options = when {
            searchPair != null && bottomBarPair != null -> ActivityOptionsCompat.makeSceneTransitionAnimation(
                context, searchPair, bottomBarPair
            )

            searchPair != null -> ActivityOptionsCompat.makeSceneTransitionAnimation(
                context, searchPair
            )

            bottomBarPair != null -> ActivityOptionsCompat.makeSceneTransitionAnimation(
                context, bottomBarPair
            )

            else -> null
        }

        // A null options value gives a null bundle, which startActivity treats as no custom
        // animation.
        context.startActivity(intent, options?.toBundle())
    }

    /**
     * Shows the sales page as a dialog fragment tagged "sales_page_dialog". The target's key is
     * handed to the dialog's factory.
     */
    override fun showSalesScreen(activityContext: FragmentActivity, target: NavigationTarget) {
        try {
            val fragmentManager = activityContext.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val dialogFragment = SalesPageDialogFragment.newInstance(target.key)
            // Looks up a dialog already shown under the same tag, so that a repeat call replaces
            // it instead of stacking a second copy.
            val prev = fragmentManager.findFragmentByTag("sales_page_dialog")

            if (prev != null) {
                (prev as SalesPageDialogFragment).onDestroy()
                // The earlier dialog is removed in its own committed transaction before the new
                // one is shown.
                transaction.remove(prev)
                transaction.addToBackStack(null)
                transaction.commit()

            }
            // show() adds the new dialog under the same tag and commits its own transaction, so
            // the next call's lookup finds this instance.
            dialogFragment.show(fragmentManager, "sales_page_dialog")
        } catch (stateException: IllegalStateException) {
            // An IllegalStateException from a fragment transaction, such as a commit after the
            // activity saved its state, is handled by closing the screen. finish() closes this
            // activity, and finishAffinity() also closes the activities below it in the task that
            // share its affinity.
            activityContext.finish()
            activityContext.finishAffinity()
        }
    }

    override fun continueNavigationAfterProfileUpdate(activity: AppCompatActivity) {
        // No need to do anything here, just finish the activity
        activity.finish()
    }

    /**
     * Opens the root screen. "tab" and "section" are added only when non-null, so the root screen
     * sees a missing key instead of a null value. For example, goHome(ctx, "profile", null) writes
     * only "tab".
     */
    override fun goHome(activityContext: Context, tab: String?, section: String?) {
        val intent = Intent(activityContext, RootActivity::class.java)
        if (tab != null) {
            intent.putExtra("tab", tab)
        }
        if (section != null) {
            intent.putExtra("section", section)
        }
        activityContext.startActivity(intent)
    }

    /**
     * Starts a caller-built intent unchanged, with no flags or extras added.
     */
    override fun goTo(activityContext: Context, intent: Intent) {
        activityContext.startActivity(intent)
    }

    /**
     * Routes a NavigationTarget to the matching specific method. The arguments not passed here
     * come from the interface's defaults.
     */
    override fun goTo(activityContext: FragmentActivity,
                      destination: NavigationTarget): Unit {
        when (destination) {
            NavigationTarget.Home -> goHome(activityContext)

            // The sales dialog opened this way always gets Home as its target.
            NavigationTarget.Sales -> showSalesScreen(activityContext, NavigationTarget.Home)

            NavigationTarget.YogaStories -> goToYogaStories(activityContext)

            NavigationTarget.HealthyYogaStories -> goToHealthyYogaStories(activityContext)

            NavigationTarget.Signup -> goToSignup(activityContext)

            // All four history targets open the same details screen. Only the Category key passed
            // as "category" differs.
            NavigationTarget.WorkoutHistoryDetails -> goToSessionHistoryDetail(
                activityContext,
                Category.EXERCISE.key
            )

            NavigationTarget.SleepHistoryDetails -> goToSessionHistoryDetail(
                activityContext,
                Category.SLEEP.key
            )

            NavigationTarget.MusicHistoryDetails -> goToSessionHistoryDetail(
                activityContext,
                Category.MUSIC.key
            )

            NavigationTarget.MeditationHistoryDetails -> goToSessionHistoryDetail(
                activityContext,
                Category.MEDITATION.key
            )

            else -> {
                Timber.d("target can't be resolverd")
                // Unresolved targets fall back to the home screen
                goHome(activityContext)
            }
        }
    }

    override fun continueNavigationAfterIntensityFeedback(activity: AppCompatActivity) {
        // The intensity question is the last post-workout screen, so the flow ends at home.
        goHome(activity)
        // Finishing after home has been started removes the feedback screen from the back stack,
        // so Back does not return to it.
        activity.finish()
    }

    override fun goToAllCollections(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, AllCollectionsActivity::class.java))
    }

    override fun goToDailyPlan(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, DailyPlanActivity::class.java))
    }

    override fun goToEditProfile(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, EditProfileActivity::class.java))
    }

    override fun goToExplore(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, ExploreActivity::class.java))
    }

    override fun goToFavoriteLibrary(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, FavoriteLibraryActivity::class.java))
    }

    /**
     * The id is stored under FilteredCollectionDetailActivity.ID, the key the destination reads,
     * rather than under a literal string.
     */
    override fun goToFilteredCollection(activity: AppCompatActivity, collectionId: Long) {
        val intent = Intent(activity, FilteredCollectionDetailActivity::class.java)
        intent.putExtra(FilteredCollectionDetailActivity.ID, collectionId)
        activity.startActivity(intent)
    }

    override fun goToWorkoutHistory(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, MdWorkoutsHistoryActivity::class.java))
    }

    override fun goToAppUpdater(context: Context) {
        internalStartActivity(context, AppUpdateActivity::class.java)
    }

    /**
     * Opens a challenge with its id, an optional sandwich page, a day and two state flags.
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context, which startActivity
     * otherwise rejects.
     */
    override fun goToChallengeDetail(
        context: Context,
        journeyId: Long,
        navigateToSandwichId: Long?,
        dayToNavigateTo: Int,
        isCompleted: Boolean,
        fromOnboarding: Boolean
    ) {
        val intent = Intent(context, ChallengeDetailActivity::class.java)
        intent.putExtra("ID", journeyId)
        // The nullable Long resolves to the Serializable overload of putExtra, so the key is
        // written even when the id is null.
        intent.putExtra("SANDWICHPAGE_ID", navigateToSandwichId)
        intent.putExtra("DAY", dayToNavigateTo)
        intent.putExtra("IS_COMPLETED", isCompleted)
        intent.putExtra("from_onboarding", fromOnboarding)
        // setFlags replaces any flags already on the intent instead of adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Same pattern as the challenge screen: nullable sandwich page id, collection id, and NEW_TASK
     * for non-activity contexts.
     */
    override fun goToCollectionDetail(activityContext: Context, collectionId: Long, sandwichPageId: Long?) {
        val intent = Intent(activityContext, CollectionDetailActivity::class.java)
        intent.putExtra("SANDWICHPAGE_ID", sandwichPageId)
        intent.putExtra("ID", collectionId)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityContext.startActivity(intent)
    }

    override fun goToDailyRoutineDetails(context: Context, dailyRoutineType: DailyTrackingType) {
        val intent = Intent(context, DailyTrackingActivity::class.java)
        // The enum is passed as the extra itself, so the receiver reads it back as a Serializable
        // or Parcelable, not as a string.
        intent.putExtra("daily_routine_type", dailyRoutineType)
        context.startActivity(intent)
    }

    /**
     * Maps a daypart action's raw type string through resolveActionType and opens the matching
     * screen. Plank and reminder actions receive the daypart and entity ids. Exercise, meditation,
     * sleep, focus music and nutrition each open a fixed sandwich page by its id. A type matching
     * no branch falls to the empty else and opens nothing.
     */
    override fun goToDaypartsActionDetail(
        context: AppCompatActivity,
        daypartID: String,
        entityId: Long,
        actionType: String
    ) {
        when (val type = resolveActionType(actionType)) {
            is ActionType.ActionTypeQuiz -> goToQuizDetail(context)
            is ActionType.ActionTypePlank -> goToPlank(context, daypartID, entityId)
            is ActionType.ActionTypeReminder -> goToReminderDetail(context, daypartID, entityId)
            is ActionType.ActionTypeExercise -> goToSandwichPage(
                context,
                SandwichPage.ExercisePage.id
            )
            is ActionType.ActionTypeMeditation -> goToSandwichPage(
                context,
                SandwichPage.MeditationPage.id
            )
            is ActionType.ActionTypeSleep -> goToSandwichPage(context, SandwichPage.SleepPage.id)
            is ActionType.ActionTypeMusicForFocus -> goToSandwichPage(
                context, SandwichPage.MusicForFocus.id)
            is ActionType.ActionTypeNutrition -> goToSandwichPage(context, SandwichPage.Nutrition.id)
            else -> {}
        }
    }

    override fun goToDaypartsDetail(context: AppCompatActivity, daypartId: String) {
        val intent = Intent(context, DaypartsDetailActivity::class.java)
        // The daypart id is nested inside a Bundle stored as "daypartDetailBundle", so the
        // receiver has to unwrap that bundle before reading "daypart_id".
        Bundle().apply { putString("daypart_id", daypartId) }.also {
            intent.putExtra("daypartDetailBundle", it)
            context.startActivity(intent)
        }
    }

    override fun goToDebugMenu(context: Context) {
        val intent = Intent(context, DebugMenuActivity::class.java)
        // NEW_TASK lets the debug menu be opened from a non-activity Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun goToDownloads(activityContext: AppCompatActivity) {
        val intent = Intent(activityContext, DownloadsActivity::class.java)
        activityContext.startActivity(intent)
    }

    /**
     * Starts the GDPR screen for a result. The result comes back to this activity's
     * onActivityResult under the caller's request code. "isOldUser" travels inside the
     * "gdprBundle" extra.
     */
    override fun goToGDPR(context: Activity, requestCodeToWatchForResult: Int, isOldUser: Boolean) {
        val intent = Intent(context, GDPRActivity::class.java)
        Bundle().apply { putBoolean("isOldUser", isOldUser) }.also {
            intent.putExtra("gdprBundle", it)
            context.startActivityForResult(intent, requestCodeToWatchForResult)
            // overridePendingTransition has to follow the start call directly for the slide-in and
            // slide-out animation to apply to this transition.
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun goToHealthyYogaStories(context: Context) {
        internalStartActivity(context, HealthyYogaStoriesActivity::class.java)
    }

    override fun goToLatestWorkouts(context: AppCompatActivity) {
        internalStartActivity(context, LatestWorkoutsActivity::class.java)
    }

    override fun goToLogin(
        context: AppCompatActivity,
        preFilledEmail: String,
        preSelectedLoginProvider: String
    ) {
        val intent = Intent(context, LoginActivity::class.java)
        // Both values are always written, even if empty; the login screen decides what an empty
        // email or provider means.
        intent.putExtra("preFilledEmail", preFilledEmail)
        intent.putExtra("preSelectedLoginProvider", preSelectedLoginProvider)
        context.startActivity(intent)
    }

    override fun goToLoginGetStarted(activityContext: AppCompatActivity) {
        internalStartActivity(activityContext, OnboardingActivity::class.java)
    }

    /**
     * Opens the music player. The parent identifier and the offline flag go on the intent itself.
     * The track and its tracking details go inside "musicBundle".
     */
    override fun goToMusic(context: Context,
                           id: Long,
                           trackingSourceId: Long?,
                           trackingSource: String?,
                           parentStackIdentifier: String?,
                           offline: Boolean) {
        val intent = Intent(context, MusicActivity::class.java)
        intent.putExtra(Navigator.parent(), parentStackIdentifier)
        intent.putExtra("offline_play", offline)
        Bundle().apply {
            // The id is stored as a String, for example 42L becomes "42", so the receiver must
            // read it with getString and parse it.
            putString("musicIdFromBundle", id.toString())
            // The source id is written only when present, so its absence from the bundle marks
            // that there is none. The source name is written even when null.
            trackingSourceId?.let { putLong("musicSourceId", it) }
            putString("musicSource", trackingSource)
        }.also {
            intent.putExtra("musicBundle", it)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun goToNoInternetScreen(activityContext: AppCompatActivity) {
        internalStartActivity(activityContext, NoInternetActivity::class.java)
    }

    override fun goToOnboarding(
        context: Context
    ) {
        internalStartActivity(context, OnboardingActivity::class.java)
    }

    override fun goToPastWorkouts(context: AppCompatActivity) {
        internalStartActivity(context, LegacyWorkoutsActivity::class.java)
    }

    override fun goToPlank(context: Context, daypartId: String?, actionId: Long?) {
        val intent = Intent(context, PlankActivity::class.java)
        // Both ids are optional and are added only when non-null. Plank can therefore be opened
        // with no daypart context at all.
        daypartId?.let { intent.putExtra("daypartId", it) }
        actionId?.let { intent.putExtra("actionId", it) }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens this app's store page. It tries the market: scheme first, which only an installed
     * store app handles.
     */
    override fun goToPlayStore(context: Context) {
        val applicationId = "com.lorbetra.welvolor"

        val uri: Uri = Uri.parse("market://details?id=$applicationId")
        // NEW_DOCUMENT with MULTIPLE_TASK opens the store in a task of its own. NO_HISTORY keeps
        // it off the back stack once the user leaves it.
        val playStoreIntent = Intent(Intent.ACTION_VIEW, uri)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )

        try {
            context.startActivity(playStoreIntent)
        } catch (e: ActivityNotFoundException) {
            val uri: Uri =
                Uri.parse("http://play.google.com/store/apps/details?id=$applicationId")
            val fallbackIntent = Intent(Intent.ACTION_VIEW, uri)
            if (fallbackIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(fallbackIntent)
            }
        }
    }

    override fun goToPlayStoreSubscriptions(activity: AppCompatActivity, productSKU: String) {
        activity.openPlayStoreSubscription(productSKU)
    }

    /**
     * The feedback screen is started before the calling activity is finished, so the caller is
     * dropped from the back stack.
     */
    override fun goToPostWorkoutAppealFeedback(activity: AppCompatActivity, workoutId: Long) {
        PostWorkoutAppealFeedbackActivity.start(activity, workoutId)
        activity.finish()
    }

    override fun goToPostWorkoutIntensityFeedback(activity: AppCompatActivity, workoutId: Long) {
        PostWorkoutIntensityFeedbackActivity.start(activity, workoutId, true)
        activity.finish()
    }

    override fun goToPostWorkoutProgress(context: AppCompatActivity, workoutId: Long) {
        val intent = Intent(context, PostWorkoutProgressActivity::class.java)
        // The workout id travels under this literal key, which the progress screen must read with
        // exactly the same string.
        intent.putExtra(
            "com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressActivityPostWorkoutProgressActivity.WORKOUT_ID",
            workoutId
        )
        context.startActivity(intent)
    }

    /**
     * Same destination as goHome with the tab set to the PROFILE tab name and no section.
     */
    override fun goToProfile(activityContext: Context) {
        val intent = Intent(activityContext, RootActivity::class.java)
        intent.putExtra("tab", RootActivity.TABS.PROFILE.tabName)
        activityContext.startActivity(intent)
    }

    override fun goToQuizDetail(context: AppCompatActivity) {
    }

    override fun goToRecipeDetails(
        activityContext: Context,
        recipeId: Long,
        parentStackIdentifier: String?,
        isFavourite: Boolean
    ) {
        // Recipe id and favourite flag are always written. The parent identifier is added only
        // when present. NEW_TASK allows a non-activity Context.
        val intent = Intent(activityContext, RecipeDetailsActivity::class.java)
        intent.putExtra("id", recipeId)
        intent.putExtra("is_favourite", isFavourite)
        parentStackIdentifier?.let { intent.putExtra(Navigator.parent(), it) }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityContext.startActivity(intent)
    }

    override fun goToReminderDetail(context: AppCompatActivity, daypartID: String, actionId: Long) {
        val intent = Intent(context, DaypartsReminderDetailActivity::class.java)
        intent.putExtra("daypartId", daypartID)
        intent.putExtra("actionId", actionId)
        context.startActivity(intent)
    }

    /**
     * Opens a sandwich page by id. The parent identifier is written under Navigator.parent() only
     * when it is non-null.
     */
    override fun goToSandwichPage(context: Context, sandwichPageId: Long, parent: String?) {
        val intent = Intent(context, SandwichPageActivity::class.java)
        intent.putExtra("sandwichPageId", sandwichPageId)
        parent?.let { intent.putExtra(Navigator.parent(), it) }
        context.startActivity(intent)
    }

    override fun goToSessionHistoryDetail(activityContext: Context, category: String) {
        val intent = Intent(activityContext, SessionHistoryDetailsActivity::class.java)
        // The category string, for example Category.SLEEP.key from the dispatcher above, decides
        // which history the screen shows.
        intent.putExtra("category", category)
        activityContext.startActivity(intent)
    }

    override fun goToSettings(activityContext: AppCompatActivity) {
        internalStartActivity(activityContext, SettingsActivity::class.java)
    }

    /**
     * Opens the share screen with every field as a separate extra. The challenge and calendar data
     * are written even when null, so the share screen has to handle null for both.
     */
    override fun goToSharingActivity(
        context: AppCompatActivity,
        shareType: ShareType,
        id: Long,
        title: String,
        duration: String,
        imageUrl: String,
        isBitmap: Boolean,
        message: String,
        bitmapUri: String,
        challengeData: ChallengeShareData?,
        calendarData: CalendarShareData?
    ) {
        val intent = Intent(context, SharingActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("share_type", shareType)
        intent.putExtra("title", title)
        intent.putExtra("duration", duration)
        intent.putExtra("imgUrl", imageUrl)
        intent.putExtra("isBitmap", isBitmap)
        intent.putExtra("message", message)
        intent.putExtra("bitmapUri", bitmapUri)
        intent.putExtra("challenge_data", challengeData)
        intent.putExtra("calendar_data", calendarData)
        context.startActivity(intent)
    }

    override fun goToSignup(context: Context) {
        val intent = Intent(context, SignupActivity::class.java)
        context.startActivity(intent)
    }

    override fun goToSignupSteps(context: AppCompatActivity, requestCode: Int) {
        val intent = Intent(context, EmailSignupStepsActivity::class.java)
        // Started for a result under the caller's request code. The outcome returns to that
        // activity's onActivityResult.
        context.startActivityForResult(intent, requestCode)
    }

    /**
     * Restarts at the splash screen. With isReset, finishAffinity() closes the calling activity
     * and the activities below it that share its affinity. The splash screen, started on top of
     * them just before, stays open.
     */
    override fun goToSplashScreen(activityContext: Activity, isReset: Boolean) {
        val intent = Intent(activityContext, SplashScreenActivity::class.java)
        activityContext.startActivity(intent)
        if (isReset) {
            activityContext.finishAffinity()
        }
    }

    override fun goToSubscriptionManagement(context: AppCompatActivity) {
        val intent = Intent(context, SubscriptionManagementActivity::class.java)
        context.startActivity(intent)
    }

    override fun goToTrailer(context: AppCompatActivity, trailerUrl: String) {
        val intent = Intent(context, TrailerPlayerActivity::class.java)
        // The trailer URL is nested in "trailerBundle" rather than stored as a top-level extra.
        Bundle().apply {
            putString("trailer_url", trailerUrl)
        }.also {
            intent.putExtra("trailerBundle", it)
            context.startActivity(intent)
        }
    }

    override fun goToTvAttributeQuestion(activityContext: AppCompatActivity, parent: String) {
        val intent = Intent(activityContext, AttributionActivity::class.java)
        intent.putExtra(Navigator.parent(), parent)
        activityContext.startActivity(intent)
    }

    override fun goToUpgradeSubscription(context: AppCompatActivity, productSKU: String) {
        val intent = Intent(context, UpgradeSubscriptionActivity::class.java)
        intent.putExtra("CURRENT_SKU", productSKU)
        // The request code is fixed at 313, so the caller's onActivityResult must check for that
        // same value to receive the upgrade result.
        context.startActivityForResult(intent, 313)
    }

    override fun goToWeeklyGoal(
        activityContext: AppCompatActivity,
        goalType: TypeOfReminders,
        userNavigationData: UserNavigationData
    ) {
        // The goal type and the navigation data are passed as objects, not strings, and are read
        // back as Serializable or Parcelable.
        val intent = Intent(activityContext, WeeklyGoalActivity::class.java)
        intent.putExtra("goal_type", goalType)
        intent.putExtra("user_navigation_data", userNavigationData)
        activityContext.startActivity(intent)
    }

    /**
     * Opens a workout's detail screen. The id, the pay override and the offline flag are always
     * written. The page id (under "collection_id"), parent, challenge parent id (under
     * "parent_id") and challenge day are added only when non-null. NEW_TASK allows a non-activity
     * Context.
     */
    override fun goToWorkout(
        activityContext: Context,
        workoutId: Long,
        forceEvenIfNotPaid: Boolean,
        offlinePlayback: Boolean,
        pageId: Long?,
        parent: String?,
        workoutChallengeParentId: Long?,
        workoutChallengeDay: Int?
    ) {
        val intent = Intent(activityContext, WorkoutDetailActivity::class.java)
        intent.putExtra("id", workoutId)
        intent.putExtra("force_even_if_not_paid", forceEvenIfNotPaid)
        pageId?.let { intent.putExtra("collection_id", it) }
        parent?.let { intent.putExtra(Navigator.parent(), it) }
        workoutChallengeParentId?.let { intent.putExtra("parent_id", it) }
        workoutChallengeDay?.let { intent.putExtra("workout_challenge_day", it) }
        intent.putExtra("offline_playback", offlinePlayback)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityContext.startActivity(intent)
    }

    override fun goToWorkoutMusicSetting(activityContext: AppCompatActivity) {
        val intent = Intent(activityContext, WorkoutDetailMusicSettingActivity::class.java)
        activityContext.startActivity(intent)
    }

    override fun goToWorkoutMusicSettings(context: AppCompatActivity) {
        internalStartActivity(context, MusicSettingsActivity::class.java)
    }

    override fun goToYogaStories(context: Context, isMidWorkoutFlow: Boolean?) {
        val intent = Intent(context, YogaStoriesActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Packs everything the player needs into one WorkoutForPlayer parcel inside "workoutBundle".
     * The previous binge data goes separately under "PREVIOUS_BINGE_DATA".
     */
    override fun playWorkout(
        activityContext: AppCompatActivity,
        workoutId: Long,
        workoutTitle: String,
        chapterMap: Map<Int, WorkoutMeta>,
        videoUri: String,
        videoMP4: String,
        thumb: String,
        duration: Int,
        bingeSpeech: String?,
        isBingeWorkout: Boolean,
        source: String?,
        belongsToCollection: Long?,
        recommendedSongs: List<String>?,
        parent: String?,
        workoutChallengeParentId: Long?,
        workoutChallengeDay: Int?,
        offlinePlayback: Boolean,
        imageUrl: String,
        previousBingeData: BingeWorkoutData,
    ) {
        val intent = Intent(activityContext, WorkoutPlayerActivity::class.java)

        Bundle().apply {
            putParcelable(
                "selected_workout", WorkoutForPlayer(
                    workoutTitle,
                    workoutId,
                    videoUri,
                    videoMP4,
                    thumb,
                    imageUrl,
                    duration,
                    isBingeWorkout,
                    bingeSpeech,
                    recommendedSongs ?: listOf(),
                    chapterMap.values.map { it.toWorkoutPart() }.sortedBy { it.endTime },
                    belongsToCollection,
                    source,
                    parent,
                    workoutChallengeParentId,
                    workoutChallengeDay,
                    offlinePlayback,
                    freeWorkout = true
                )
            )
        }.let {
            intent.putExtra("PREVIOUS_BINGE_DATA", previousBingeData)
            intent.putExtra("workoutBundle", it)
            activityContext.startActivity(intent)
        }
    }

    override fun restartApp(context: AppCompatActivity) {
        // Delegates the restart entirely to CustomCrashHandler.triggerRebirth with the current
        // activity.
        CustomCrashHandler.triggerRebirth(context)
    }

    override fun showFlipCardsActivity(activityContext: AppCompatActivity) {
        val intent = Intent(activityContext, HealthyOnboardingFlipCardsActivity::class.java)
        activityContext.startActivity(intent)
        // Called right after startActivity so that the slide-in and slide-out animation replaces
        // the default transition.
        activityContext.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }
}
