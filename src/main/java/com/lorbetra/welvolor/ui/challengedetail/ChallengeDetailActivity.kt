/*
 * Shows one challenge's details: a header image, a description, day progress, a list of items, and
 * accept, restart and share actions. Data and actions go through an injected presenter. onCreate
 * injects dependencies and sets up the toolbar. It then reads the intent extras, attaches the
 * presenter with this activity and the challenge id, and wires the listeners. The presenter then
 * calls the overridden View methods to fill the screen and show progress or errors. User actions
 * and screen views are reported as analytics events through SendEvent. Back navigation prefers a
 * parent screen named in the intent extras.
 */
package com.lorbetra.welvolor.ui.challengedetail

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R as AppR
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.core.models.ChallengeShareData
import com.lorbetra.welvolor.core.ui.ChallengeProgressView
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.ui.common.SingleResourceUIModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso

import androidx.core.content.ContextCompat

import javax.inject.Inject

class ChallengeDetailActivity : AppCompatActivity(), ChallengeDetailScreen.View {
    /**
     * Set from the ID extra in extractArguments. It stays null when the intent has no extras, and
     * sharing then sends 0 as the id.
     */
    private var SCREEN_CONTENT_ID: String? = null
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: ChallengeDetailPresenter
    @Inject
    lateinit var sendEvent: SendEvent
    /**
     * This is the same injected SendEvent instance, seen through the EventHandler type.
     * sendViewEvent uses it, while the click events call sendEvent directly.
     */
    private val eventHandler: EventHandler
        get() = sendEvent
    private val SCREEN_CONTENT_TYPE = "challenge"
    private val SCREEN_NAME = "challengeDetail"
    /**
     * Read from the intent on first use, which is the attach call in extractArguments. It defaults
     * to false when the extra is absent.
     */
    private val fromOnboarding: Boolean by lazy {
        intent.getBooleanExtra(
            FROM_ONBOARDING,
            false
        )
    }
    /**
     * Stays -1 unless the SANDWICHPAGE_ID extra holds a Long.
     */
    private var sandwichPageId: Long = -1
    /**
     * Starts true until the presenter delivers details. It is then copied from each
     * ChallengeDetailUIModel and passed to acceptChallenge.
     */
    private var challengeIsNotStarted: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before extractArguments and initListeners, because they use the
        // lateinit presenter and navigator. setContentView must come before every findViewById
        // call.
        App.getAppComponent().inject(this)
        setContentView(AppR.layout.activity_challenge_detail)

        // setupToolbar installs the support action bar before the offset listener in initListeners
        // starts toggling its up arrow.
        setupToolbar()
        extractArguments()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen sends another view event.
        sendViewEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun setChallengeDetails(challengeDetails: ChallengeDetailUIModel) {
        Picasso
            .get()
            .load(challengeDetails.image)
            .placeholder(AppR.drawable.profile_header_placeholder)
            .into(findViewById<ImageView>(AppR.id.challengeDetailToolbarImage))
        findViewById<AppCompatTextView>(AppR.id.challenge_detail_description).text = challengeDetails.longDescription
        findViewById<ChallengeProgressView>(AppR.id.challengeProgressBar)
            .setProgress(challengeDetails.userChallengeCurrentDay, challengeDetails.itemCount)
        challengeIsNotStarted = challengeDetails.challengeIsNotStarted
        // Three checks pick the controls. Not started shows only the accept button. Completed
        // shows progress and the restart button. Neither flag shows progress only. If both flags
        // were true, the completed block runs last, so its settings win.
        if (challengeDetails.challengeIsNotStarted) {
            findViewById<Button>(AppR.id.challengeAcceptBtn).visibility = View.VISIBLE
            findViewById<ChallengeProgressView>(AppR.id.challengeProgressBar).visibility = View.GONE
            findViewById<AppCompatTextView>(AppR.id.challengeRestartBtn).visibility = View.GONE
        }
        if (challengeDetails.challengeCompleted) {
            findViewById<Button>(AppR.id.challengeAcceptBtn).visibility = View.GONE
            findViewById<ChallengeProgressView>(AppR.id.challengeProgressBar).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(AppR.id.challengeRestartBtn).visibility = View.VISIBLE
        }
        if (!challengeDetails.challengeIsNotStarted && !challengeDetails.challengeCompleted) {
            findViewById<Button>(AppR.id.challengeAcceptBtn).visibility = View.GONE
            findViewById<ChallengeProgressView>(AppR.id.challengeProgressBar).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(AppR.id.challengeRestartBtn).visibility = View.GONE
        }
        // Runs after the visibility changes, because they can change the height of the progress
        // container that the list padding depends on.
        updateListPadding()
    }

    override fun goToWorkoutDetail(
        workoutId: Long,
        sandwichPageId: Long?,
        currenDay: Int?,
        isCompleted: Boolean
    ) {
        // Passing this screen's key as the parent lets the workout screen navigate back here.
        navigator.goToWorkout(
            this,
            workoutId,
            isCompleted,
            pageId = sandwichPageId,
            parent = NavigationTarget.ChallengeDetail.key,
            workoutChallengeDay = currenDay
        )

    }

    override fun setItemsList(
        items: List<SingleResourceUIModel>,
        currentDay: Int
    ) {
        // Each call builds a new layout manager and adapter, which replace any earlier list. The
        // item-click callback ignores its last two arguments.
        with(findViewById<RecyclerView>(AppR.id.challenge_detail_list)) {
            layoutManager = LinearLayoutManager(this@ChallengeDetailActivity)
            this.adapter = ChallengeDetailAdapter(
                items,
                { item, _, _ -> presenter.onItemClicked(item) },
                { v, i -> presenter.onItemCheckedChange(v, i) }, currentDay
            )

        }
    }

    private fun extractArguments() {
        // When the intent has no extras, the presenter is never attached. The ID extra has to be a
        // Long for the cast to succeed.
        intent.extras?.let { bundle: Bundle ->
            val originalId = bundle.get(ID) as Long
            val sandwichPageId = bundle.get(SANDWICHPAGE_ID) as? Long
            sandwichPageId?.let {
                this.sandwichPageId = it
            }
            SCREEN_CONTENT_ID = originalId.toString()
            presenter.attach(this, originalId, fromOnboarding)
        }
    }

    private fun initListeners() {
        // Values come from presenter.collectionDetails at click time. Missing details give empty
        // strings and zero counts. For example, details with current day 3 of 21 items give
        // ChallengeShareData(3, 21).
        findViewById<ImageButton>(AppR.id.challengeShare).setDebounceClickListener {
            navigator.goToSharingActivity(
                this,
                ShareType.CHALLENGE,
                SCREEN_CONTENT_ID?.toLong() ?: 0L,
                presenter.collectionDetails?.title ?: "",
                "",
                presenter.collectionDetails?.image ?: "",
                false,
                presenter.collectionDetails?.description ?: "",
                Uri.EMPTY.toString(),
                challengeData = ChallengeShareData(
                    currentDay = presenter.collectionDetails?.userChallengeCurrentDay
                        ?: 0,
                    dayCount = presenter.collectionDetails?.itemCount
                        ?: 0
                )
            )
        }

        // The cached not-started flag lets the presenter tell a first start from a later accept.
        // The analytics event is sent right after the presenter call, whatever that call does.
        findViewById<Button>(AppR.id.challengeAcceptBtn).setOnClickListener {
            presenter.acceptChallenge(
                this.challengeIsNotStarted
            )
            sendAcceptEvent()
        }
        findViewById<AppCompatTextView>(AppR.id.challengeRestartBtn).setOnClickListener {
            presenter.restartChallenge()
            sendRestartEvent()
        }
        findViewById<ImageButton>(AppR.id.challengeDetailClose).setOnClickListener { this.onBackPressed() }

        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses. For example, with a height of 600 and a minimum height of 150, the threshold
        // is 300. An offset of -350 leaves 250, so the close button is hidden and the up arrow
        // shown.
        findViewById<AppBarLayout>(AppR.id.challengeDetailAppBar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // collapsed once less than twice the toolbar's minimum height is still visible
                val isCollapsed =
                    (findViewById<CollapsingToolbarLayout>(AppR.id.challengeDetailToolbarLayout).height + verticalOffset <
                            (findViewById<CollapsingToolbarLayout>(AppR.id.challengeDetailToolbarLayout).minimumHeight * 2))

                if (isCollapsed) {
                    findViewById<ImageButton>(AppR.id.challengeDetailClose).visibility = View.GONE
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                } else {
                    findViewById<ImageButton>(AppR.id.challengeDetailClose).visibility = View.VISIBLE
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }

            }
        })
    }

    /**
     * Sends a click event for accepting, tagged with this screen's name and content type.
     */
    private fun sendAcceptEvent() {
        val properties = sendEvent.createSNPLPropertiesMap(
            "click",
            SCREEN_NAME,
            SCREEN_CONTENT_TYPE,
            eventAction = "accept_challenge_click"
        )
        sendEvent.sendSnowplowEvent(properties)
    }

    private fun sendRestartEvent() {
        val properties = sendEvent.createSNPLPropertiesMap(
            "click",
            SCREEN_NAME,
            SCREEN_CONTENT_TYPE,
            eventAction = "restart_challenge_click"
        )
        sendEvent.sendSnowplowEvent(properties)
    }

    private fun sendViewEvent() {
        // The created map is copied into a mutable map so that event_action and event_value can be
        // added.
        val properties =
            eventHandler.createSNPLPropertiesMap(
                "view",
                SCREEN_NAME,
            ).toMutableMap()
        // Status comes from the intent extras, not from the presenter's data. A missing DAY reads
        // as 0 and a missing IS_COMPLETED reads as false.
        val day = intent.extras?.getInt(DAY) ?: 0
        val isCompleted = intent.extras?.getBoolean(IS_COMPLETED) ?: false
        properties["event_action"] = "challenge_status"
        // Completion takes priority. A completed challenge gives completed whatever the day is.
        // Otherwise day 0 gives not_started and day 5 gives started.
        properties["event_value"] =
            if (isCompleted) "completed" else if (day == 0) "not_started" else "started"
        eventHandler.sendSnowplowEvent(properties)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(AppR.id.challengeDetailToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is cleared so no label is drawn over the header image.
        title = ""
        // Tints the navigation icon with the black_2d color. The offset listener later toggles
        // whether the icon is shown.
        findViewById<Toolbar>(AppR.id.challengeDetailToolbar).navigationIcon?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(this, AppR.color.black_2d),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * The up arrow goes through onBackPressed, so it follows the same parent-target rule as the
     * back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun updateListPadding() {
        // The post defers the work until after a layout pass, when the container has a real width.
        // Measuring at that exact width with an unspecified height gives its natural height. For
        // example, a measured height of 180 plus a text_margin of 16 gives a bottom list padding
        // of 196, so the last items can scroll clear of the container.
        findViewById<LinearLayout>(AppR.id.challengeProgressContainer).post {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                findViewById<LinearLayout>(AppR.id.challengeProgressContainer).width,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            findViewById<LinearLayout>(AppR.id.challengeProgressContainer).measure(widthSpec, heightSpec)
            with(findViewById<RecyclerView>(AppR.id.challenge_detail_list)) {
                setPadding(
                    paddingLeft, paddingTop, paddingRight, this@ChallengeDetailActivity.findViewById<LinearLayout>(AppR.id.challengeProgressContainer)
                        .measuredHeight + dimen(AppR.dimen.text_margin)
                )
            }
        }
        // Both trace names are stopped each time details arrive, whether or not the screen was
        // opened from onboarding. These calls run at once, not inside the posted block.
        presenter.stopTracing(
            SCREEN_NAME,
            TracingOfTimeNamingEnum.ONBOARDING_CHALLENGE_DETAIL
        )
        presenter.stopTracing(
            SCREEN_NAME,
            TracingOfTimeNamingEnum.CHALLENGE_DETAIL
        )

    }

    override fun showProgressbar() {
        findViewById<ProgressBar>(AppR.id.challenge_detail_workout_progressbar).visible()
    }

    override fun hideProgressbar() {
        findViewById<ProgressBar>(AppR.id.challenge_detail_workout_progressbar).gone()
    }

    override fun showErrorMessage() {
        Snackbar.make(
            findViewById<CoordinatorLayout>(AppR.id.challengeDetailContainer),
            AppR.string.error_please_try_again,
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Intent extra keys that this screen reads. ID must hold a Long, and DAY and IS_COMPLETED feed
     * only the view event.
     */
    companion object {
        const val FROM_ONBOARDING = "from_onboarding"

        const val ID = "ID"
        const val SANDWICHPAGE_ID = "SANDWICHPAGE_ID"
        const val IS_COMPLETED = "IS_COMPLETED"
        const val DAY = "DAY"
    }

    override fun onBackPressed() {
        val intent = this.getIntent()
        // The extra under the key from Navigator.parent() names the screen to return to.
        val parentStr =
            intent?.extras?.getString(Navigator.parent())

        // With a parent, the navigator opens that target instead of the default back behavior.
        // Without one, the normal back handling runs.
        if (parentStr != null) {
            val target = getTarget(parentStr)
            navigator.goTo(this, target)
        } else {
            super.onBackPressed()
        }
    }


}
