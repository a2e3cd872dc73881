/*
 * Shows the today list of a bottom-navigation screen and routes every navigation request from its
 * two presenters to the Navigator. onCreate sets the layout, injects dependencies, attaches both
 * presenters, starts shake detection, wires the tabs, and then handles deep links from intent
 * extras and Firebase dynamic links. The presenters call back into the view methods here, such as
 * showToday, showBuyButton and the goTo methods. The scroll position is saved on pause, on tab
 * reselection and when leaving for explore, and restored in showToday. A pending deep-link section
 * is stored by saveSectionId and used once, on the next showToday.
 */
package com.lorbetra.welvolor.workoutlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.DaypartProgressiveOnboarding
import com.lorbetra.welvolor.ProgressiveOnboardingDialog
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.core.extentions.commitFragmentAllowingStateLoss
import com.lorbetra.welvolor.core.extentions.fadeIn
import com.lorbetra.welvolor.core.extentions.fadeOut
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.daypartReminderSelection.ActionDaypartSelectionActivity
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.featureflag.Features
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.lorbetra.welvolor.goodlifeExploreTab.GoodlifeExploreActivity
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.workoutlist.dayparting.DaypartsTodayPresenter
import com.github.florent37.viewtooltip.ViewTooltip
import com.github.prirelin.sensey.Sensey
import com.github.prirelin.sensey.ShakeDetector
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.novoda.simplechromecustomtabs.SimpleChromeCustomTabs
import kotlinx.android.synthetic.main.activity_workout_list.*
import timber.log.Timber
import javax.inject.Inject

/**
 * The activity is the view for both WorkoutListPresenter and DaypartsTodayPresenter, and it is
 * also the parent handed to the progressive onboarding dialog in showStep.
 */
class WorkoutListActivity :
    AppCompatActivity(),
    WorkoutListView,
    DaypartProgressiveOnboarding.Parent {
    // UI
    private var adapterToday: TodayListAdapter? = null

    // Injection
    @Inject
    lateinit var presenter: WorkoutListPresenter

    // Injection
    @Inject
    lateinit var daypartPresenter: DaypartsTodayPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var payWall: PayWall

    // State
    private var selectedItemId = -1
    /**
     * -1 means nothing is saved; showToday only scrolls for values above 0, because position 0 is
     * already the top.
     */
    private var lastVisiblePositionTodayTab: Int = -1
    private var lastVisibleOffSetTodayTab: Int = -1
    /**
     * Filled by saveSectionId and read once by showToday, which resets both fields to empty so
     * later reloads don't jump to the section again.
     */
    private var deeplinkTab = ""
    private var deeplinkId = ""

    // Sensey
    val shakeListener: ShakeDetector.ShakeListener =
        object : ShakeDetector.ShakeListener {
            // Nothing happens while shaking; only the end of a shake reaches the daypart
            // presenter.
            override fun onShakeDetected() {
            }

            override fun onShakeStopped() {
                daypartPresenter.shakeDetected()
            }
        }

    // Bottom of the today tab header, used to place the progressive onboarding
    private fun getTodayTabHeaderBottom(): Int {
        // findViewByPosition returns null when item 0 isn't laid out, for example when the list is
        // empty or scrolled past it; the toolbar height is then used as the header height instead.
        val firstChild: View? =
            (workout_list_recyclerview.layoutManager as LinearLayoutManager).findViewByPosition(
                0,
            )
        val headerHeight = firstChild?.bottom ?: toolbar.height
        // Child bounds are relative to the list, so the list's own top is added; a first row
        // ending at 320 in a list whose top is 56 gives 376.
        return headerHeight + workout_list_recyclerview.top
    }

    companion object {
        /**
         * Duration in milliseconds shared by every fade between the skeleton and the list.
         */
        const val ALPHA_ANIMATION_DURATION = 400L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view reference such as skeleton_view is used
        // below.
        setContentView(R.layout.activity_workout_list)
        // Injection has to run before attach; the lateinit presenters would throw
        // UninitializedPropertyAccessException if they were read first.
        App.appComponent.inject(this)
        val appContext = applicationContext
        initEmojiCompat(appContext)
        presenter.attach(this)
        daypartPresenter.attach(this)
        setupShakeDetection()
        setupBottomNavigation()
        skeleton_view.setLayoutRes(R.layout.skeleton_row_layout, 2)

        // Handle deep linking
        intent?.getStringExtra("tab")?.let { tab ->
            intent?.getStringExtra("section")?.let { id ->
                selectedItemId = -1
                // Both the "tab" and the "section" extras must be present; if either is missing,
                // nothing is processed.
                presenter.processDeeplink(tab, id)
            }
        }

        // Check GDPR status
        presenter.checkGDPRStatus()

        // Dynamic link
        handleDynamicLinks(intent)
    }

    /**
     * Initialised with the bundled font config, so the EmojiTextView built in
     * showNewProfileToolTip can render emoji.
     */
    private fun initEmojiCompat(context: Context) {
        val config: EmojiCompat.Config = BundledEmojiCompatConfig(context)
        EmojiCompat.init(config)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
        daypartPresenter.detach()
        adapterToday?.dispose()
        // The same listener instance that was registered in setupShakeDetection must be passed
        // here for the unregister to match.
        Sensey.getInstance().stopShakeDetection(shakeListener)
    }

    /**
     * Runs when an existing instance receives a new intent. Inside this method `intent` is the
     * parameter, not getIntent(), so the new extras are read. The GDPR check from onCreate is not
     * repeated.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleDynamicLinks(intent)
        }
        intent?.getStringExtra("tab")?.let { tab ->
            intent?.getStringExtra("section")?.let { id ->
                selectedItemId = -1
                presenter.processDeeplink(tab, id)
            }
        }
    }

    private fun setupShakeDetection() {
        // you can fine tune with parameters
        // shake sensitivity level
        // first parameter is SHAKE_SLOP.
        val shakeSensitivity: Float = 3f
        // shake moment interval
        // second parameter is SHAKE_WAIT_TIME_MS
        val shakeMomentIntervalMs = 500L
        // The shakeListener field is registered here, and disableShakeDetector and onDestroy stop
        // detection with that same listener.
        Sensey.getInstance().startShakeDetection(shakeSensitivity, shakeMomentIntervalMs, shakeListener)
    }

    override fun showLoading() {
        showSkeleton()
    }

    private fun hideSkeleton() {
        workout_list_recyclerview.fadeIn(ALPHA_ANIMATION_DURATION)
        // stopShimmer is not called directly; it is handed to fadeOut as its trailing block.
        skeleton_view.fadeOut(ALPHA_ANIMATION_DURATION) {
            skeleton_view.stopShimmer()
        }
    }

    private fun showSkeleton() {
        // The list is hidden at once rather than faded, while the skeleton fades in and starts
        // shimmering.
        workout_list_recyclerview.gone()
        skeleton_view.fadeIn(ALPHA_ANIMATION_DURATION)
        skeleton_view.startShimmer()
    }

    override fun hideLoading() {
        hideSkeleton()
    }

    override fun showErrorMessage() {
        Snackbar.make(coordinator_layout, R.string.error_no_connection, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * A new layout manager and a new adapter are built on every call, and the old adapter is
     * disposed first. The deep-link position overrides any saved position.
     */
    override fun showToday(
        todaySections: List<TodayGoodLifeSections>,
        isDaypartingAvailable: Boolean,
    ) {
        adapterToday?.dispose()
        hideSkeleton()

        workout_list_recyclerview.layoutManager = LinearLayoutManager(this)
        val cacheTrailers =
            featureFlagManager.resolve(Features.CacheTrailers)
        adapterToday = TodayListAdapter(todaySections, cacheTrailers)
        workout_list_recyclerview.adapter = adapterToday

        if (deeplinkTab == "today" && deeplinkId != "") {
            // The adapter's result replaces the saved scroll position, and the pending deep link
            // is then cleared.
            lastVisiblePositionTodayTab = adapterToday!!.getPositionOfDelegate(deeplinkId)
            deeplinkTab = ""
            deeplinkId = ""
        }

        if (lastVisiblePositionTodayTab > 0) {
            val adapter = workout_list_recyclerview.adapter!!
            // Guards against a list that got shorter: a saved position of 7 with only 5 items
            // leaves the list at the top.
            if (lastVisiblePositionTodayTab < adapter.itemCount) {
                (workout_list_recyclerview.layoutManager as LinearLayoutManager).scrollToPosition(
                    lastVisiblePositionTodayTab,
                )
            }
        }
    }

    /**
     * The tooltip is anchored to the profile tab and never auto-hides. Tapping the overlay hides
     * it and closes the tooltip, and the tooltip's onHide also hides the overlay, so closing it
     * either way leaves the overlay gone.
     */
    override fun showNewProfileToolTip() {
        val tooltipView = EmojiTextView(this)
        tooltipView.text = getString(R.string.a_workout_completed_tooltip)
        val toolTip =
            ViewTooltip.on(
                this,
                bottom_navigation.findViewById(R.id.tab_profile),
            )
                .customView(tooltipView)
                .autoHide(false, 0)
                .clickToHide(true)
                .corner(30)
                .position(ViewTooltip.Position.TOP)
                .align(ViewTooltip.ALIGN.CENTER)
                .textColor(Color.BLACK)
                .color(Color.WHITE)
                .onHide(
                    object : ViewTooltip.ListenerHide {
                        override fun onHide(view: View?) {
                            tooltip_overlay.gone()
                        }
                    },
                )
                .show()
        tooltip_overlay.visible()
        tooltip_overlay.setOnClickListener {
            tooltip_overlay.gone()
            toolTip.close()
        }
    }

    /**
     * Holds the view that inflateToolbarContent added last; it is null until the first call.
     */
    private var toolbarContent: View? = null

    /**
     * Replaces the content the last resume added to the toolbar, so views don't pile up.
     */
    private fun inflateToolbarContent(layout: Int): View {
        toolbar.removeView(toolbarContent)
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // inflated root and can be kept for the next removal.
        return layoutInflater.inflate(layout, toolbar, false).also {
            toolbarContent = it
            toolbar.addView(it)
        }
    }

    /**
     * Called from loadToolbarStatus on each resume; the free-user layout replaces whatever layout
     * was there before. The debounce listener forwards taps to the presenter.
     */
    override fun showBuyButton() {
        val toolbarBtnUnlock =
            inflateToolbarContent(R.layout.workout_list_free_user_toolbar)
                .findViewById<Button>(R.id.workout_list_toolbar_unlock)
        toolbarBtnUnlock.visible()
        toolbarBtnUnlock.setDebounceClickListener {
            presenter.onBuyButtonClicked()
        }
    }


    override fun hideBuyButton() {
        // The paid-user layout may have no unlock button, so the lookup is null-safe.
        inflateToolbarContent(R.layout.workout_list_paid_user_toolbar)
            .findViewById<Button>(R.id.workout_list_toolbar_unlock)?.gone()
    }

    /**
     * The activity itself serves as the host the presenter needs for Google Fit.
     */
    override fun getGoogleFitHandler(): Activity {
        return this
    }

    override fun hideGoogleFitSectoin() {
        adapterToday?.hideGoogleFitSection()
    }

    override fun goToLatestWorkouts() {
        navigator.goToLatestWorkouts(this)
    }

    override fun goToMusic(id: Long) {
        navigator.goToMusic(this, id)
    }

    override fun goToAllCollections() {
        navigator.goToAllCollections(this)
    }

    override fun goToCollection(
        id: Long,
        sandwichPageId: Long,
    ) {
        navigator.goToCollectionDetail(this, id, sandwichPageId)
    }

    override fun goToPlank() {
        navigator.goToPlank(this)
    }

    override fun goToNewExplore() {
        navigator.goToExplore(this)
    }

    /**
     * The scroll position is saved before the adapter is disposed, then explore is opened and
     * finishAffinity closes this task's activities, including this one.
     */
    override fun goToOldExplore() {
        savePositionAndOffsetOfRecyclerView()
        adapterToday?.dispose()
        val intent = Intent(this, GoodlifeExploreActivity::class.java)
        navigator.goTo(this, intent)
        finishAffinity()
    }

    override fun goToProfile() {
        // This activity finishes after navigating, so it is rebuilt through onCreate when the user
        // comes back.
        navigator.goToProfile(this)
        finish()
    }

    override fun goToSettings() {
        navigator.goToSettings(this)
    }

    override fun goToDebugMenu() {
        navigator.goToDebugMenu(this)
    }

    override fun goToDailyPlan() {
        navigator.goToDailyPlan(this)
    }

    override fun goToSalesPage() {
        navigator.showSalesScreen(this, NavigationTarget.Home)
    }

    override fun goToGDPR() {
        navigator.goToGDPR(this, 1, true)
    }

    override fun goToWorkoutDetail(id: Long) {
        navigator.goToWorkout(this, id)
    }

    override fun goToPlayStore() {
        navigator.goToPlayStore(this)
    }

    override fun goToSplashScreen() {
        navigator.goToSplashScreen(this, true)
    }

    override fun showGoodLifeTab() {
        bottom_navigation.selectedItemId = R.id.tab_good_life
    }

    override fun saveSectionId(
        tab: String,
        id: String,
    ) {
        deeplinkTab = tab
        deeplinkId = id
    }

    override fun playWorkout(
        id: Long,
        title: String,
        metadata: Map<Int, WorkoutMeta>,
        videoUrl: String,
        videoMp4: String,
        thumb: String,
        duration: Int,
        bingeSpeech: String?,
        isBingeWorkout: Boolean,
        recommendedSongs: List<String>,
    ) {
        navigator.playWorkout(
            this,
            id,
            title,
            metadata,
            videoUrl,
            videoMp4,
            thumb,
            duration,
            bingeSpeech,
            isBingeWorkout,
        )
    }

    /**
     * The dialog can't be cancelled, so only its buttons close it. Only the positive button
     * notifies the presenter before dismissing.
     */
    override fun showAppUpdateDialog() {
        val builder =
            AlertDialog.Builder(this)
                .setTitle(R.string.a_update_title)
                .setCancelable(false)
                .setMessage(R.string.a_update_text2)

        builder.setPositiveButton(R.string.dialog_app_update_button_update) { dialog, _ ->
            presenter.userSelectedToUpdate()
            dialog.dismiss()
        }.setNegativeButton(getString(R.string.dialog_unlock_programs_negative)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The child activity reports that the user agreed to GDPR
        if (resultCode == 11235) {
            presenter.userAgreedGDPR()
        } else if (requestCode == 1) {
            if (resultCode == RESULT_CANCELED) {
                // Back pressed on splash screen
                onBackPressed()
            }
        }
    }

    override fun goToSandwichPage(
        daypartID: String,
        actionID: Long,
        sandwichPageId: Long,
    ) {
        navigator.goToSandwichPage(this, sandwichPageId)
    }

    override fun onActionClicked(
        daypartID: String,
        actionID: Long,
        actionType: String,
    ) {
        navigator.goToDaypartsActionDetail(this, daypartID, actionID, actionType)
    }

    override fun goToRecipeDetails(
        recipeId: Long,
        isFavourite: Boolean,
    ) {
        navigator.goToRecipeDetails(this, recipeId, isFavorite = isFavourite)
    }

    override fun goToActionDaypartSelection(action: DayActionDomainModel) {
        val dayPartSelectionActivityIntent =
            Intent(
                this,
                ActionDaypartSelectionActivity::class.java,
            )
        // putExtra only compiles here if DayActionDomainModel is Parcelable or Serializable.
        dayPartSelectionActivityIntent.putExtra("action", action)

        startActivity(
            dayPartSelectionActivityIntent,
        )
    }

    override fun onBackPressed() {
        // Clear the activity stack and exit the app
        finishAffinity()
        finish()
        super.onBackPressed()
    }

    /**
     * The explore and profile tabs tell the daypart presenter its view is hidden before
     * navigating. The good life tab saves the scroll position and reloads the today content.
     */
    private fun setupBottomNavigation() {
        bottom_navigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.tab_explore -> {
                    daypartPresenter.viewHidden()
                    presenter.goToExplore()
                    presenter.sendClickToExploreEvent()
                }

                R.id.tab_good_life -> {
                    savePositionAndOffsetOfRecyclerView()
                    // Show the skeleton only while the list is still empty
                    if (adapterToday?.itemCount ?: 0 == 0) {
                        showSkeleton()
                        daypartPresenter.loadTodayTabContent(skipCache = true)
                    } else {
                        daypartPresenter.loadTodayTabContent(skipCache = false)
                    }
                }

                R.id.tab_profile -> {
                    daypartPresenter.viewHidden()
                    presenter.goToProfile()
                }
            }
            // Returning true marks the tapped item as selected, including ids that no branch
            // matches.
            true
        }
    }

    private fun savePositionAndOffsetOfRecyclerView() {
        // The guard skips saving before showToday has set a layout manager. The cast assumes the
        // manager is a LinearLayoutManager.
        if (workout_list_recyclerview.layoutManager != null) {
            lastVisiblePositionTodayTab =
                (workout_list_recyclerview.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // The top of the first attached child, or 0 when the list has no children.
            lastVisibleOffSetTodayTab = workout_list_recyclerview.getChildAt(0)?.top ?: 0
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.loadGoodLifeStatus()
        // Runs on every resume. inflateToolbarContent removes the previous toolbar view, so
        // repeated resumes don't stack buttons.
        presenter.loadToolbarStatus()
        // Paired with disconnectFrom in onPause, so the custom-tabs connection only lives while
        // the activity is in the foreground.
        SimpleChromeCustomTabs.getInstance().connectTo(this)
        daypartPresenter.sendScreenViewEvent()
    }

    override fun onPause() {
        SimpleChromeCustomTabs.getInstance().disconnectFrom(this)
        savePositionAndOffsetOfRecyclerView()
        // viewHidden is sent from both onPause and onStop, as well as before navigating away from
        // tabs.
        daypartPresenter.viewHidden()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        daypartPresenter.viewHidden()
    }

    private fun handleDynamicLinks(intent: Intent) {
        // The lookup is asynchronous. The listeners are registered with this activity, so Play
        // services removes them when the activity stops.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                if (pendingDynamicLinkData != null) {
                    val deepLink = pendingDynamicLinkData.link
                    // Entity id
                    val id =
                        if (deepLink?.lastPathSegment != null) {
                            // The id is the last path segment read as a Long; a non-numeric
                            // segment gives null.
                            deepLink.lastPathSegment?.toLongOrNull()
                        } else {
                            null
                        }

                    // tab
                    deepLink?.pathSegments?.let {
                        // The tab is the second-to-last segment. For /share/workout/42 the tab is
                        // "workout" and the id is 42. For a single-segment path, index -1 gives
                        // null and nothing happens. For /profile/abc the tab is found but the id
                        // is null, so the profile opens.
                        val tab = it.getOrNull(deepLink.pathSegments.lastIndex - 1)
                        if (tab != null) {
                            if (id != null) {
                                // got id and tab
                                openDetailScreen(tab, id)
                            } else {
                                // got tab but no id, go to profile
                                daypartPresenter.viewHidden()
                                presenter.goToProfile()
                            }
                        }
                    }
                }
            }
            .addOnFailureListener(this) { e -> Timber.e(e) }
    }

    private fun openDetailScreen(
        tab: String,
        id: Long,
    ) {
        // Share types that no branch matches fall to the empty else, so the link is ignored.
        when (ShareType.of(tab)) {
            ShareType.CHALLENGE -> {
                navigator.goToChallengeDetail(this, id, null, 1, false)
            }

            ShareType.NUTRITION -> {
                navigator.goToRecipeDetails(this, id)
            }

            ShareType.WORKOUT -> {
                navigator.goToWorkout(this, id)
            }

            // Sleep, meditation and music links all open the same music screen with the id.
            ShareType.SLEEP, ShareType.MEDITATION, ShareType.MUSIC -> {
                navigator.goToMusic(this, id)
            }

            ShareType.COLLECTION -> {
                navigator.goToCollectionDetail(this, id)
            }

            else -> {
            }
        }
    }

    override fun disableShakeDetector() {
        // Same listener instance as in setupShakeDetection; onDestroy stops it again.
        Sensey.getInstance().stopShakeDetection(shakeListener)
    }

    override fun showStep(tag: String) {
        // The vertical position is measured when this is called, so it follows the list's current
        // scroll. The dialog is committed through commitFragmentAllowingStateLoss under the given
        // tag.
        commitFragmentAllowingStateLoss(
            ProgressiveOnboardingDialog.newInstance(
                verticalPosition = getTodayTabHeaderBottom(),
                parent = this,
            ),
            tag,
        )
    }
}

/**
 * Top-level, so it can be read without an instance; it has the same -1 value that selectedItemId
 * starts with.
 */
const val NO_BOTTOM_NAVIGATION_SELECTED_ID = -1
