/*
 * Shows one challenge: it injects its collaborators, reads the challenge id from the intent extras
 * and attaches the presenter, which then drives the screen through the ChallengeDetailScreen.View
 * callbacks (progress bar, details, workout list, errors, navigation to a workout). User actions
 * on share, accept, restart, close and list items go to the navigator or presenter. Accept,
 * restart and item clicks also send Snowplow click events, and every resume sends a view event.
 * The presenter is attached during onCreate and detached in onDestroy.
 */
package com.lorbetra.welvolor.challengedetail

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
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
import com.lorbetra.welvolor.workoutlist.SingleResourceUIModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_challenge_detail.*
import com.lorbetra.welvolor.core.utils.dimen

class ChallengeDetailActivity : AppCompatActivity(), ChallengeDetailScreen.View {

    private var sandwichPageId: Long = -1
    @Inject lateinit var presenter: ChallengeDetailPresenter
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var sendEvent: SendEvent
    private val getEventHandler: EventHandler get() = sendEvent

    /**
     * Stays null until extractArguments runs. It holds the challenge id as text for analytics, and
     * the share click parses it back to a Long, falling back to 0.
     */
    private var SCREEN_CONTENT_ID: String? = null
    private val SCREEN_CONTENT_TYPE = "challenge"
    private val SCREEN_NAME = "challengeDetail"

    /**
     * Keys of the intent extras this screen reads.
     */
    companion object {
        const val ID = "ID"
        const val SANDWICHPAGE_ID = "SANDWICHPAGE_ID"
        const val DAY = "DAY"
        const val IS_COMPLETED = "IS_COMPLETED"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything touches presenter, navigator or sendEvent, since these are
        // lateinit and would throw if read uninjected.
        App.getAppComponent().inject(this)

        setContentView(R.layout.activity_challenge_detail)

        setupToolbar()
        // Runs after setContentView so that, if the presenter calls back during attach, the
        // synthetic views already exist.
        extractArguments()
        initListeners()
    }

    /**
     * With no extras nothing happens and the presenter is never attached. The ID extra must be
     * present and a Long or the cast throws, while SANDWICHPAGE_ID is optional and -1 stays when
     * it is absent or of another type.
     */
    private fun extractArguments() = intent.extras?.let { bundle ->
        val id = bundle[ID] as Long
        (bundle[SANDWICHPAGE_ID] as? Long)?.let { sandwichPageId = it }
        SCREEN_CONTENT_ID = id.toString()
        presenter.attach(this, id)
    }

    private fun initListeners() {
        // Share data comes from presenter.collectionDetails, and each field falls back to an empty
        // string or 0 while details are not yet loaded.
        challengeShare.setDebounceClickListener {
            navigator.goToSharingActivity(
                activity = this,
                type = ShareType.CHALLENGE,
                id = SCREEN_CONTENT_ID?.toLong() ?: 0,
                title = presenter.collectionDetails?.title ?: "",
                duration = "",
                imageUrl = presenter.collectionDetails?.image ?: "",
                isBitmap = false,
                message = presenter.collectionDetails?.description ?: "",
                bitmapUri = Uri.EMPTY.toString(),
                challengeData = ChallengeShareData(
                    currentDay = presenter.collectionDetails?.userChallengeCurrentDay ?: 0,
                    dayCount = presenter.collectionDetails?.itemCount ?: 0
                )
            )
        }
        // The presenter acts first, then the analytics click is sent.
        challengeAcceptBtn.setOnClickListener {
            presenter.acceptChallenge()
            sendAcceptEvent()
        }
        challengeRestartBtn.setOnClickListener {
            presenter.restartChallenge()
            sendRestartEvent()
        }
        challengeDetailClose.setOnClickListener {
            onBackPressed()
        }
        // verticalOffset is 0 when fully expanded and grows negative while collapsing. With a
        // toolbar layout 600 px tall and a minimum height of 150, any offset below -300 gives a
        // sum under 300, which hides the floating close button and shows the toolbar Up arrow
        // instead. Only one back control is visible at a time.
        challengeDetailAppBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (challengeDetailToolbarLayout.height + verticalOffset < 2 * ViewCompat
                        .getMinimumHeight(challengeDetailToolbarLayout)
                ) {
                    challengeDetailClose.visibility = View.GONE
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                } else {
                    challengeDetailClose.visibility = View.VISIBLE
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }
            }
        )
    }

    private fun sendAcceptEvent() {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = SCREEN_NAME,
                screenContentType = SCREEN_CONTENT_TYPE,
                eventAction = "accept_challenge_click"
            )
        )
    }

    private fun sendRestartEvent() {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = SCREEN_NAME,
                screenContentType = SCREEN_CONTENT_TYPE,
                eventAction = "restart_challenge_click"
            )
        )
    }

    /**
     * The status is derived from the launch extras, not from presenter data. IS_COMPLETED wins;
     * otherwise DAY 0, which is also the default when the extra is absent, gives "not_started",
     * and e.g. DAY 3 gives "started".
     */
    private fun sendViewEvent() {
        // Copied into a mutable map so event_action and event_value can be added on top of the
        // shared properties.
        val snplMap = getEventHandler.createSNPLPropertiesMap(
            eventType = "view",
            screenName = SCREEN_NAME,
            screenContentType = SCREEN_CONTENT_TYPE,
            screenContentId = SCREEN_CONTENT_ID
        ).toMutableMap()
        val dayArg: Int = intent.extras?.getInt(DAY) ?: 0
        val isCompletedArg: Boolean = intent.extras?.getBoolean(IS_COMPLETED) ?: false
        snplMap["event_action"] = "challenge_status"
        snplMap["event_value"] = if (isCompletedArg) {
            "completed"
        } else if (dayArg == 0) {
            "not_started"
        } else {
            "started"
        }
        getEventHandler.sendSnowplowEvent(snplMap)
    }

    private fun sendItemClickedEvent(itemId: Long, positionClicked: Int, itemCount: Int) {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = SCREEN_NAME,
                screenContentType = SCREEN_CONTENT_TYPE,
                contentType = "workout",
                contentId = itemId.toString(),
                contentPosition = positionClicked.toString(),
                contentMaxPosition = itemCount.toString(),
                clickType = "navigationClick"
            )
        )
    }

    /**
     * Sends the view event each time the screen returns to the foreground, not only on first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        sendViewEvent()
    }

    private fun setupToolbar() {
        setSupportActionBar(challengeDetailToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle("")
        // SRC_ATOP keeps the icon's shape but paints it entirely in black_2d.
        challengeDetailToolbar.navigationIcon?.colorFilter =
            PorterDuffColorFilter(ContextCompat.getColor(this, R.color.black_2d), PorterDuff.Mode.SRC_ATOP)
    }

    override fun showProgressbar() {
        challenge_detail_workout_progressbar.visible()
    }

    override fun hideProgressbar() {
        challenge_detail_workout_progressbar.gone()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * If the launcher passed a parent key, back navigates to that target instead of finishing
     * normally. Otherwise the default back behaviour runs.
     */
    override fun onBackPressed() {

        val parent = intent?.extras?.getString(Navigator.parent())
        return parent?.let { navigator.goTo(this, it.getTarget()) } ?: super.onBackPressed()
    }

    /**
     * Pairs with presenter.attach in extractArguments.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun showErrorMessage() {
        Snackbar.make(challengeDetailContainer, R.string.error_please_try_again, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Each call installs a fresh layout manager and adapter. Item clicks go to the presenter
     * first, then the click event is sent with the row position and total count.
     */
    override fun setItemsList(items: List<SingleResourceUIModel>, userChallengeCurrentDay: Int) {
        challenge_detail_list.layoutManager = LinearLayoutManager(this)
        challenge_detail_list.adapter = ChallengeDetailAdapter(
            items = items,
            onClick = { item, position, itemCount ->
                presenter.onItemClicked(item)
                sendItemClickedEvent(item.id, position, itemCount)
            },
            onCheckedChanged = { item, checked ->
                presenter.onItemCheckedChange(item, checked)
            },
            userChallengeCurrentDay = userChallengeCurrentDay
        )
    }

    override fun setChallengeDetails(challengeDetails: ChallengeDetailUIModel) {
        Picasso.get().load(challengeDetails.image)
            .error(R.drawable.profile_header_placeholder).into(challengeDetailToolbarImage)
        challenge_detail_description.text = challengeDetails.longDescription
        challengeProgressBar.setProgress(challengeDetails.userChallengeCurrentDay, challengeDetails.itemCount)
        // Three states: not started shows only accept; completed shows progress and restart;
        // anything else, meaning in progress, shows only progress. Not-started is tested first, so
        // it wins if both flags are set.
        if (challengeDetails.challengeIsNotStarted) {
            challengeAcceptBtn.visibility = View.VISIBLE
            challengeProgressBar.visibility = View.GONE
            challengeRestartBtn.visibility = View.GONE
        } else if (challengeDetails.challengeCompleted) {
            challengeAcceptBtn.visibility = View.GONE
            challengeProgressBar.visibility = View.VISIBLE
            challengeRestartBtn.visibility = View.VISIBLE
        } else {
            challengeAcceptBtn.visibility = View.GONE
            challengeProgressBar.visibility = View.VISIBLE
            challengeRestartBtn.visibility = View.GONE
        }
        // Runs after the visibility changes because they alter the container's height.
        updateListPadding()
    }

    private fun updateListPadding() {
        // post defers the work until after layout, so the container's width is known.
        challengeProgressContainer.post {
            // measure the [challengeProgressContainer] view with its current width to get its height
            val measureSpecW = View.MeasureSpec.makeMeasureSpec(challengeProgressContainer.width, View.MeasureSpec.EXACTLY)
            // An UNSPECIFIED height lets the measure report the container's natural height for
            // that exact width.
            val measureSpecH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            challengeProgressContainer.measure(measureSpecW, measureSpecH)
            // set the bottom padding of [challenge_detail_list] to [challengeProgressContainer] height plus the text margin
            challenge_detail_list.setPadding(
                challenge_detail_list.paddingLeft,
                challenge_detail_list.paddingTop,
                challenge_detail_list.paddingRight,
                challengeProgressContainer.measuredHeight + dimen(R.dimen.text_margin)
            )
        }
    }

    /**
     * collectionId travels as pageId, and ChallengeDetail's key is passed as the parent for the
     * workout screen.
     */
    override fun goToWorkoutDetail(id: Long, collectionId: Long?, userChallengeCurrentDay: Int?, playEvenIfNotPaid: Boolean) {
        navigator.goToWorkout(this, id, playEvenIfNotPaid, pageId = collectionId, parent = NavigationTarget.ChallengeDetail.key, workoutChallengeDay = userChallengeCurrentDay)
    }
}
