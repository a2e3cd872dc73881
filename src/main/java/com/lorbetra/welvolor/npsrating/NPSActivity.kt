/*
 * Runs a two-step rating screen: the user picks a score on the seek bar, the first send press
 * keeps it and switches to a feedback field, and the second press sends score and feedback through
 * npsRepository. A successful send shows a thank-you message and a timer in job leaves the screen
 * after two seconds. Close and back send any kept score without feedback, log a close event and
 * leave at once. The click handlers share ratingScore, tempRating, feedbackValue and hasBeenSent,
 * and the injected fields must be filled in onCreate before any handler runs.
 */
package com.lorbetra.welvolor.npsrating

import com.lorbetra.welvolor.R
import android.animation.LayoutTransition
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.safeSubString
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.npsrating.di.InjectHelper
import com.lorbetra.welvolor.npsrating.service.NpsRepository
import com.lorbetra.welvolor.paywall.PayWall
import com.trafi.ratingseekbar.RatingSeekBar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen names passed as screenName in the analytics events sent below.
 */
const val SCREEN_NAME_NPS = "nps"
const val SCREEN_NAME_NPS_FEEDBACK = "npsFeedback"

class NPSActivity : AppCompatActivity() {

    /**
     * Filled by InjectHelper.injectFromAppModule in onCreate; being lateinit, reading one before
     * that throws.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var payWall: PayWall

    @Inject
    lateinit var npsRepository: NpsRepository

    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Set before the request starts, so sendScore() does not send twice. It is cleared only when a
     * feedback submit fails, so that submit can be retried.
     */
    private var hasBeenSent = false
    /**
     * Stays -1 until the first send press copies tempRating into it; any value of 0 or more means
     * the feedback step is showing.
     */
    private var ratingScore = -1
    /**
     * Last seek bar index. For example, moving the bar to index 8 sets it to 8, and the first send
     * press then makes ratingScore 8.
     */
    private var tempRating = -1
    /**
     * Read from the feedback field only on the second send press, so a close before that sends the
     * score with an empty string.
     */
    private var feedbackValue = ""

    /**
     * Starts as a plain Job, so cancelling it before setupTimer has run does nothing to any
     * coroutine.
     */
    private var job: Job = Job()
    /**
     * True once the thank-you screen is showing and its close timer has been started.
     */
    private var showingThankYou = false
    /**
     * Main dispatcher, so the result handlers in sendScore can touch views directly; onDestroy
     * cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private fun closeClicked() {
        // Cancels a running thank-you timer first, so that closeScreen below is not also called by
        // the timer.
        job.cancel()

        // With goToThankYou false, a failure is not reported and a success only logs the score
        // event, because the screen is closing.
        sendScore(ratingScore, feedbackValue, false)

        // A chosen score (0 included) means the feedback screen is showing
        if (ratingScore >= 0)
            sendCloseEvent(SCREEN_NAME_NPS_FEEDBACK)
        else
            sendCloseEvent(SCREEN_NAME_NPS)

        findViewById<ProgressBar>(R.id.nps_progressBar).gone()
        closeScreen()
    }

    private fun closeScreen() {
        // With the paywall open, goes home and finishAffinity clears the task; otherwise the sales
        // screen opens with Home as its target and this activity is not finished here.
        if (payWall.isOpen()) {
            navigator.goHome(this@NPSActivity)
            finishAffinity()
        } else
            navigator.showSalesScreen(this, NavigationTarget.Home)
    }

    private fun disableButton() {
        // A MULTIPLY filter with the light color dims the button; setColorFilter(null) in
        // enableButton removes it.
        findViewById<Button>(R.id.button_nps_send)
                .background
                .setColorFilter(
                        ContextCompat.getColor(this, R.color.intensity_light_color),
                        PorterDuff.Mode.MULTIPLY
                )
        findViewById<Button>(R.id.button_nps_send).isClickable = false
        findViewById<Button>(R.id.button_nps_send).isEnabled = false
    }

    private fun enableButton() {
        findViewById<Button>(R.id.button_nps_send).background.setColorFilter(null)
        findViewById<Button>(R.id.button_nps_send).isClickable = true
        findViewById<Button>(R.id.button_nps_send).isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nps)
        InjectHelper.injectFromAppModule(
                applicationContext, this
        )
        // Makes visibility changes inside the container animate over 600 ms when the screen
        // switches steps.
        val transition = LayoutTransition()
        transition.setDuration(600)
        findViewById<ConstraintLayout>(R.id.container_layout)
                .setLayoutTransition(transition)

        // Gives the send button the dimmed tint and disables it up front. The first seek bar
        // change clears both through enableButton().
        disableButton()

        npsRepository.userSeenRatingsScreen()

        findViewById<RatingSeekBar>(R.id.nps_bar).setOnSeekBarChangeListener(object :
                RatingSeekBar.OnRatingSeekBarChangeListener {
            override fun onProgressChanged(
                    ratingSeekBar: RatingSeekBar,
                    index: Int
            ) {
                // Every seek bar move re-enables the button, so the send handler always finds
                // tempRating set.
                enableButton()
                tempRating = index
            }
        })

        // The same button has two roles, chosen by whether ratingScore is still -1.
        findViewById<Button>(R.id.button_nps_send).setOnClickListener {
            findViewById<ProgressBar>(R.id.nps_progressBar).visible()
            if (ratingScore >= 0) {
                feedbackValue =
                        findViewById<EditText>(R.id.feedback).text.toString()
                sendScore(ratingScore, feedbackValue, true)
            } else {
                // Keeps the score; the seek bar is hidden next, so this is the only point where
                // the score is taken.
                ratingScore = tempRating
                takeFeedBack()
                sendScreenViewEvent(SCREEN_NAME_NPS_FEEDBACK)
            }
        }
        findViewById<ImageButton>(R.id.nps_close).setOnClickListener {
            closeClicked()
        }
        sendScreenViewEvent(SCREEN_NAME_NPS)
    }

    override fun onBackPressed() {
        closeClicked()
    }

    private fun sendCloseEvent(screen: String) {
        val props = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = screen,
                elementName = "close_button",
                elementType = "button",
                clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(props)
    }

    private fun sendScoreEvent(score: Int) {
        val props = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = SCREEN_NAME_NPS,
                contentType = "nps_score",
                contentId = score.toString(),
                clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(props)
    }

    private fun sendFeedbackEvent(feedback: String) {
        // The feedback is cut with safeSubString(0, 999) before it becomes the content id.
        val props = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = SCREEN_NAME_NPS_FEEDBACK,
                contentType = "feedback",
                contentId = feedback.safeSubString(0, 999),
                clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(props)
    }

    private fun sendScreenViewEvent(screen: String) {
        val props = sendEvent.createSNPLPropertiesMap(
                eventType = "view",
                screenName = screen
        )
        sendEvent.sendSnowplowEvent(props)
    }

    private fun sendScore(ratingScore: Int, feedback: String, goToThankYou: Boolean) {
        // hasBeenSent is set before the coroutine starts, so a second call while a request is
        // pending returns at once.
        if (ratingScore >= 0 && !hasBeenSent) {
            hasBeenSent = true
            scope.launch {
                when (val result = npsRepository.send(ratingScore, feedback)) {
                    is Success -> {
                        // The score event goes out on every success, from both the close path and
                        // the send path.
                        sendScoreEvent(ratingScore)
                        if (goToThankYou) {
                            showThankYou()
                            sendFeedbackEvent(feedback)
                        }
                    }
                    is Failure -> {
                        // A Failure whose error is null is left unhandled.
                        if (result.error != null) {
                            if (goToThankYou) {
                                // Only the send path resets the flag and restores the button, so
                                // the user can press send again.
                                hasBeenSent = false
                                enableButton()
                                findViewById<ProgressBar>(R.id.nps_progressBar).gone()
                                Toast.makeText(
                                    this@NPSActivity,
                                    this@NPSActivity.resources.getText(R.string.error_please_try_again),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupTimer() {
        // Replaces job with the new timer so that onPause and closeClicked cancel this one.
        job = scope.launch {
            delay(2000)
            closeScreen()
        }
    }

    private fun showThankYou() {
        // Hides every input view so no more sends can start, then shows the thanks text.
        disableButton()
        findViewById<ProgressBar>(R.id.nps_progressBar).gone()
        findViewById<TextView>(R.id.nps_text_title).gone()
        findViewById<RatingSeekBar>(R.id.nps_bar).gone()
        findViewById<EditText>(R.id.feedback).gone()
        findViewById<Button>(R.id.button_nps_send).gone()
        findViewById<TextView>(R.id.nps_not_likely_text).gone()
        findViewById<TextView>(R.id.nps_likely_text).gone()

        findViewById<TextView>(R.id.nps_thanks_text).visible()

        // onResume checks this flag to know whether a cancelled timer has to be started again.
        showingThankYou = true
        setupTimer()
    }

    private fun takeFeedBack() {
        // Switches to the feedback step: the title text is replaced, the bar and its end labels
        // are hidden, and the feedback field is shown.
        findViewById<ProgressBar>(R.id.nps_progressBar).gone()
        findViewById<TextView>(R.id.nps_text_title)
                .text = this@NPSActivity.resources.getString(R.string.a_nps_feedback)
        findViewById<RatingSeekBar>(R.id.nps_bar).gone()
        findViewById<EditText>(R.id.feedback).visible()
        findViewById<Button>(R.id.button_nps_send)
                .text = resources.getString(R.string.tv_attribution_Other_button)
        findViewById<TextView>(R.id.nps_not_likely_text).gone()
        findViewById<TextView>(R.id.nps_likely_text).gone()
    }

    override fun onPause() {
        super.onPause()
        // Stops the thank-you timer so the screen does not navigate away while it is in the
        // background.
        job.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer only when it was cancelled after the thank-you screen started it.
        if (job.isCancelled && showingThankYou) {
            setupTimer()
        }
    }

    override fun onDestroy() {
        // Cancels every coroutine in scope, both a pending send and the timer.
        scope.cancel()
        super.onDestroy()
    }
}
