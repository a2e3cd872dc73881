/*
 * Shows a scrolling list of workout and collection sections and acts as the view for an injected
 * presenter. On view creation it attaches itself and asks the presenter to load content; the
 * presenter then calls back through the GoodlifeExploreView methods to fill the list, hide parts
 * of it, show errors, open dialogs or navigate. Most navigation goes through the injected
 * Navigator with the host activity cast to GoodlifeExploreActivity, and web links open in Chrome
 * Custom Tabs with a plain view intent as fallback. Dependencies are injected in onAttach. The
 * list's scroll position is saved in onPause and restored the next time showContent builds a new
 * adapter.
 */
package com.lorbetra.welvolor.goodlifeExploreTab

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.featureflag.Features
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.user.apiclient.UserDomainModel
import com.lorbetra.welvolor.workoutlist.TodayScreenSections
import com.lorbetra.welvolor.workoutlist.WorkoutListAdapter
import com.google.android.material.snackbar.Snackbar
import com.novoda.simplechromecustomtabs.SimpleChromeCustomTabs
import com.novoda.simplechromecustomtabs.navigation.IntentCustomizer
import com.novoda.simplechromecustomtabs.navigation.NavigationFallback
import com.novoda.simplechromecustomtabs.navigation.SimpleChromeCustomTabsIntentBuilder

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import zendesk.commonui.UiConfig
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CustomField
import zendesk.support.Support
import zendesk.support.request.RequestActivity
import zendesk.support.request.RequestUiConfig

@Deprecated(message = "unification project")
class GoodlifeExploreFragment : Fragment(), GoodlifeExploreView {

    /**
     * Set in onAttach and used for colors, animations, dialogs, the layout manager and the support
     * screen, so reading it before attach throws an uninitialized property exception.
     */
    private lateinit var parentActivity: Context
    @Inject
    lateinit var presenter: GoodlifeExplorePresenter

    /**
     * Stays null until the first showContent call, so refreshAdapter, hideBanner and hideGoogleFit
     * do nothing before content arrives; each showContent call replaces it.
     */
    private var adapter: WorkoutListAdapter? = null

    /**
     * A value of -1 means nothing has been saved yet; the position and its pixel offset are
     * written together in onPause and read back in showContent.
     */
    private var lastVisiblePositionExploreTab = -1
    private var lastVisibleOffSetExploreTab = -1


    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var payWall: PayWall

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var userRepository: UserRepository

    private var configuration: UiConfig? = null


    override fun onAttach(context: Context) {

        // Injection runs before super.onAttach so the presenter and other injected fields are set
        // before any later lifecycle callback touches them.
        App.getAppComponent().inject(this)

        super.onAttach(context)
        parentActivity = context
    }


    // Create an IntentCustomiser instance, and override onCustomiseIntent.
    private val intentCustomizer: IntentCustomizer = object : IntentCustomizer {
        // Runs only when a link is opened, which is after attach, so resolving the color and
        // animations from parentActivity is valid here.
        override fun onCustomiseIntent(builder: SimpleChromeCustomTabsIntentBuilder): SimpleChromeCustomTabsIntentBuilder {
            return builder.withToolbarColor(ContextCompat.getColor(parentActivity, android.R.color.black))
                    .showingTitle()
                    .withUrlBarHiding()
                    .withDefaultShareMenuItem()
                    .withExitAnimations(parentActivity, android.R.anim.slide_in_left, android.R.anim.fade_out)
                    .withStartAnimations(parentActivity, android.R.anim.fade_in, android.R.anim.slide_out_right)
        }
    }

    // Create a Navigation Fallback instance, and override onFallbackNavigateTo.
    private val navigationFallback: NavigationFallback = object : NavigationFallback {
        override fun onFallbackNavigateTo(uri: Uri) {
            // Used when Custom Tabs cannot handle the link; the generic view intent lets any
            // installed app open the uri, and NEW_TASK starts it in its own task.
            val intent = Intent(Intent.ACTION_VIEW).setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }


    /**
     * The user id field is added only when the id is not -1, and its value is the id plus a fixed
     * constant, so id 10 becomes 1234577. The version and Android release fields are always added,
     * and a read-only copy of the list is returned.
     */
    private fun createRichZendeskAdditionalInfoPayload(user: UserDomainModel): List<CustomField> {
        val customFields = mutableListOf<CustomField>()

        if (user.id != -1L) {
            customFields.add(CustomField(114102512732, user.id + 1234567))
        }

        customFields.add(CustomField(360005496259, "6.0.0.5211"))
        customFields.add(CustomField(360005442460, Build.VERSION.RELEASE))

        return customFields.toList()

    }

    /**
     * Email and name are set only when both are non-null; otherwise the anonymous identity carries
     * neither. The result lands in the configuration field, which openZendesk reads right after
     * this call, so the identity and the subject timestamp are rebuilt on every open.
     */
    private fun createZendeskConfiguration(user: UserDomainModel) {

        val identityBuilder = AnonymousIdentity.Builder()

        if (user.email != null && user.name != null) {
            identityBuilder
                    .withEmailIdentifier(user.email)
                    .withNameIdentifier(user.name)
        }


        Zendesk.INSTANCE.setIdentity(identityBuilder.build())
        Support.INSTANCE.init(Zendesk.INSTANCE)

        configuration = RequestUiConfig.Builder()
                .withRequestSubject(getZendeskRequestSubject())
                .withCustomFields(createRichZendeskAdditionalInfoPayload(user))
                .config()

    }


    private fun getZendeskRequestSubject(): String {
        // The pattern gives day/month/year, then the hour on a 12-hour clock, the minutes and an
        // AM/PM marker, all in the device's default locale.
        val pattern = "dd/MM/yyyy, hh:mm a"
        val sdf = SimpleDateFormat(pattern)
        val date = sdf.format(Date())

        return "App Ticket at: $date"
    }


    private fun navigateTo(webUrl: Uri) {

        // The Custom Tabs instance is shared; its service connection is opened in onResume and
        // closed in onPause, so links work best while the fragment is resumed.
        val navigator = SimpleChromeCustomTabs.getInstance()
                .withFallback(navigationFallback)
                .withIntentCustomizer(intentCustomizer)

        // The cast throws if the fragment is hosted by any other activity or is detached.
        navigator.navigateTo(webUrl, activity as GoodlifeExploreActivity)

    }

    override fun refreshAdapter() {

        adapter?.notifyDataSetChanged()

    }


    /**
     * Throws if the fragment is not attached to an activity.
     */
    override fun getGoogleFitHandler(): FragmentActivity = activity!!

    override fun playWorkout(workoutId: Long, title: String, metadata: Map<Int, WorkoutMeta>, videoUrl: String, videoMp4: String, thumb: String, duration: Int, bingeSpeech: String, isBingeWorkout: Boolean, recommendedSongs: List<String>?) {

        // Passes the playback arguments through to the Navigator with the host activity.
        navigator.playWorkout(activity as GoodlifeExploreActivity, workoutId,
                title, metadata,
                videoUrl, videoMp4, thumb, duration, bingeSpeech, isBingeWorkout)

    }

    override fun goToGDPR() {

        // Uses the context saved in onAttach, which must be an AppCompatActivity for this cast to
        // work.
        navigator.goToGDPR(parentActivity as AppCompatActivity, 1, true)
    }

    override fun openZendesk() {

        // Without a stored user the support screen is not opened at all.
        val user = userRepository.getUser() ?: return

        createZendeskConfiguration(user)

        val builder = RequestActivity.builder()
        builder.show(parentActivity, configuration)
    }

    override fun openNewTodayLearnMore(uri: String) {

        val parsedUri = Uri.parse(uri)

        navigateTo(parsedUri)
    }

    override fun showAppUpdateDialog() {

        val builder = AlertDialog.Builder(parentActivity)

        builder.setTitle(R.string.a_update_title)
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose one of
        // the two buttons.
        builder.setCancelable(false)
        builder.setMessage(R.string.a_update_text2)
        // Only the update button reports back to the presenter; the negative button just closes
        // the dialog.
        builder.setPositiveButton(R.string.dialog_app_update_button_update) { dialog, which ->
            presenter.userSelectedToUpdate()
            dialog.dismiss()
        }
        builder.setNegativeButton(getString(R.string.dialog_unlock_programs_negative)) { dialog, id -> dialog.dismiss() }
        builder.show()
    }


    override fun goToSalesPage() {

        navigator.showSalesScreen(activity as GoodlifeExploreActivity, NavigationTarget.Previous)

    }

    override fun goToPlayStore() {

        navigator.goToPlayStore(activity as AppCompatActivity)

    }

    override fun goToSplashScreen() {

        navigator.goToSplashScreen(activity as GoodlifeExploreActivity, true)
    }

    override fun showErrorMessage() {

        // Needs a CoordinatorLayout with this id in the inflated layout, and requireView throws if
        // the view is already destroyed.
        Snackbar.make(requireView().findViewById<CoordinatorLayout>(R.id.coordinator_layout), R.string.error_no_connection, Snackbar.LENGTH_LONG).show()

    }

    override fun goToCollection(collectionId: Long) {

        navigator.goToCollectionDetail(activity as GoodlifeExploreActivity, collectionId)

    }

    override fun goToFilteredCollection(collectionId: Long) {

        navigator.goToFilteredCollection(activity as GoodlifeExploreActivity, collectionId)

    }

    override fun goToAllCollections() {

        navigator.goToAllCollections(activity as GoodlifeExploreActivity)

    }

    override fun goToWorkoutDetail(workoutId: Long) {

        navigator.goToWorkout(activity as GoodlifeExploreActivity, workoutId)

    }


    override fun showContent(newTodayBanner: TodayScreenSections.NewTodayBanner?,
                             greetingsSection: List<TodayScreenSections.GreetingsSection>,
                             googleFitSection: TodayScreenSections.GoogleFitSection,
                             dailyGoalSection: TodayScreenSections.DailyGoalSection,
                             featureCollectionsSection: TodayScreenSections.FeaturedCollectionSection,
                             topPicks: TodayScreenSections.WorkoutsSection,
                             trendingNowSection: TodayScreenSections.WorkoutsSection,
                             popularCollectionsSection: TodayScreenSections.PopularCollectionsSection,
                             filteredGroupSection: List<TodayScreenSections.FilteredGroupSection>) {

        // The banner is added only when one is given, and the Google Fit section only when the
        // presenter allows it.
        val banner = if (newTodayBanner == null) emptyList() else listOf(newTodayBanner)

        val gfit = if (!presenter.shouldDisplayGoogleFit()) emptyList() else listOf(googleFitSection)


        val recyclerList = requireView().findViewById<RecyclerView>(R.id.workout_list_recyclerview)
        // A fresh layout manager starts at the top, which is why the saved scroll position is
        // restored below.
        recyclerList.layoutManager = LinearLayoutManager(parentActivity)

        // The order of this concatenation is the display order: banner, greetings, daily goal,
        // Google Fit, featured collections, top picks, trending, popular collections, then
        // filtered groups.
        val elementsToDisplay = banner +
                greetingsSection +
                dailyGoalSection +
                gfit +
                featureCollectionsSection +
                topPicks +
                trendingNowSection +
                popularCollectionsSection +
                filteredGroupSection

        // Paywall state and feature flags are read once per showContent call, so later changes
        // show only after the next call.
        val userHasAccess = payWall.isOpen()
        val freeLabel = featureFlagManager.resolve(Features.FreeLabel)
        val cacheTrailers = featureFlagManager.resolve(Features.CacheTrailers)

        val workoutListAdapter = WorkoutListAdapter(
                workoutListItems =  elementsToDisplay,
                isPro = userHasAccess,
                showFreeLabel = freeLabel,
                enableTrailerCache = cacheTrailers
        )

        this.adapter = workoutListAdapter

        recyclerList.adapter = this.adapter


        requireView().findViewById<ProgressBar>(R.id.workout_list_progressbar).gone()

        // Restore the scroll position saved in onPause
        if (lastVisiblePositionExploreTab > 0) {
            // Restores only when the saved position is above 0 and below the item count; a saved
            // position of 5 with 9 items scrolls item 5 to the saved offset, while with 4 items
            // nothing is restored.
            if (lastVisiblePositionExploreTab < recyclerList.adapter!!.itemCount && lastVisiblePositionExploreTab <= recyclerList.adapter!!.itemCount) {
                (requireView().findViewById<RecyclerView>(R.id.workout_list_recyclerview).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(lastVisiblePositionExploreTab, lastVisibleOffSetExploreTab)
            }
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_goodlife_explore, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaching first gives the presenter a view to call back into before loading starts.
        presenter.attach(this)

        presenter.loadContent()

    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the adapter and detaches the presenter so no callbacks reach this fragment
        // after it is destroyed.
        adapter?.dispose()

        presenter.detach()
    }

    override fun onPause() {
        // Disconnect to Chrome Custom Tabs Service.
        SimpleChromeCustomTabs.getInstance().disconnectFrom(activity as Activity)

        // Must run while the view still exists, since it reads the RecyclerView through
        // requireView.
        savePositionAndOffsetOfRecyclerView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Connect to Chrome Custom Tabs Service on resume.
        SimpleChromeCustomTabs.getInstance().connectTo(activity as Activity)

    }


    override fun hideBanner() {
        adapter?.removeBanner()
    }

    override fun hideProgressbar() {
        requireView().findViewById<ProgressBar>(R.id.workout_list_progressbar).gone()
    }

    override fun hideGoogleFit() {
        adapter?.hideGoogleFitSection()
    }

    private fun savePositionAndOffsetOfRecyclerView() {
        if ((requireView().findViewById<RecyclerView>(R.id.workout_list_recyclerview)).layoutManager != null) {
            // Returns -1 when the list is empty, which showContent treats as nothing to restore.
            lastVisiblePositionExploreTab = ((requireView().findViewById<RecyclerView>(R.id.workout_list_recyclerview)).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val startView = requireView().findViewById<RecyclerView>(R.id.workout_list_recyclerview).getChildAt(0)
            // The first laid-out child's top is negative when it is partly scrolled off, which
            // lets scrollToPositionWithOffset put it back at the same pixel position; with no
            // child the offset is 0.
            lastVisibleOffSetExploreTab = startView?.top ?: 0
        }
    }

    companion object {
        const val TAG = "goodlife_explore_fragment"
        @JvmStatic
        fun newInstance(): GoodlifeExploreFragment = GoodlifeExploreFragment()
    }

}
