/*
 * Collects a rating from a seek bar and optional text, sends them through the repository, and logs
 * analytics events for each step. onCreate injects dependencies, animates layout changes and logs
 * a screen view. Moving the bar stores the score and enables Continue, which swaps the rating
 * panel for the text panel and Send button. Send and close both go through sendScore, which
 * launches at most one request at a time in a main-thread scope, guarded by job. Success logs
 * score and comment events and finishes. Close or back also logs a close event and finishes right
 * away.
 */
package com.lorbetra.welvolor.npsrating

import com.lorbetra.welvolor.R
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.safeSubString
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
import kotlinx.coroutines.launch

class NPSFeatureActivity : AppCompatActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var npsRepository: NpsRepository

    @Inject
    lateinit var sendEvent: SendEvent

    @Inject
    lateinit var payWall: PayWall

    /**
     * -1 means no rating has been picked yet. sendScore ignores -1, and the Send handler checks
     * for values of 0 or more.
     */
    private var ratingScore = -1

    /**
     * The running send, if any; while it runs no second send starts.
     */
    private var job: Job? = null
    /**
     * Bodies launched here run on the main thread, so the success and failure branches can touch
     * views and show a Toast directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nps_feature)

        // Injection must run before initListeners and sendScreenViewEvent. sendScreenViewEvent
        // reads the lateinit sendEvent, which would throw if it had not been set yet.
        InjectHelper.injectFromAppModule(applicationContext, this)

        val containerLayout = findViewById<ConstraintLayout>(R.id.container_layout)
        // Visibility changes inside the container, such as the Continue panel swap, animate over
        // 600 ms.
        val transition = LayoutTransition().apply {
            setDuration(600)
        }
        containerLayout.layoutTransition = transition
        initListeners()
        sendScreenViewEvent()
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.npsCloseBtn).setOnClickListener {
            closeClicked()
        }

        findViewById<TextView>(R.id.npsContinueBtn).apply {
            setOnClickListener {
                this@NPSFeatureActivity.findViewById<NestedScrollView>(R.id.scrollFeedbackContainer).visibility = View.GONE
                this@NPSFeatureActivity.findViewById<ConstraintLayout>(R.id.writeFeedbackLl).visibility = View.VISIBLE
                this@NPSFeatureActivity.findViewById<TextView>(R.id.npsSendBtn).visibility = View.VISIBLE
            }
        }

        findViewById<RatingSeekBar>(R.id.npsBar).setOnSeekBarChangeListener(object :
            RatingSeekBar.OnRatingSeekBarChangeListener {
            override fun onProgressChanged(
                ratingSeekBar: RatingSeekBar,
                progress: Int
            ) {
                // Continue becomes usable only after the bar reports a change, so the text step is
                // reached with a stored score.
                findViewById<TextView>(R.id.npsContinueBtn).apply {
                    isEnabled = true
                    isClickable = true
                }
                ratingScore = progress
            }
        })

        findViewById<TextView>(R.id.npsSendBtn).setOnClickListener {
            findViewById<ProgressBar>(R.id.npsProgress).apply { visibility = View.VISIBLE }

            // With no rating, no request is made; tapping Send only logs another screen view
            // event.
            if (ratingScore >= 0) {
                val score = ratingScore
                val feedback = findViewById<EditText>(R.id.feedback).text.toString()
                sendScore(score, feedback)
            } else {
                sendScreenViewEvent()
            }
        }


    }

    private fun sendScore(score: Int, feedback: String) {

        // A second tap while a request is in flight returns here. For example, two quick taps on
        // Send launch one request. After a failure, job is no longer active, so a retry can start.
        if (score == -1 || job?.isActive == true) {
            return
        }
        job = scope.launch {
            npsRepository.send(score, feedback).let { result ->
                when (result) {
                    is Success -> {
                        result.data
                        findViewById<ProgressBar>(R.id.npsProgress).apply { visibility = View.GONE }
                        // Both analytics events are sent only after the repository reports
                        // success, so a failed send logs neither.
                        sendScoreEvent(score)
                        sendFeedbackEvent(feedback)
                        finish()
                    }
                    is Failure -> {
                        // The error toast appears only when the failure carries a non-null error.
                        // The activity stays open, so the user can tap Send again.
                        result.error?.let {
                            findViewById<ProgressBar>(R.id.npsProgress).apply { visibility = View.GONE }
                            Toast.makeText(
                                this@NPSFeatureActivity,
                                this@NPSFeatureActivity.resources.getText(R.string.error_please_try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    private fun sendFeedbackEvent(feedBack: String) {
        val data = mapOf(
            "eventType" to "click",
            "clickType" to "featureValue",
            "screenName" to "PlayerSpeedPerceivedValue",
            "elementName" to "videoPlayer_playback_speed",
            "elementType" to "videoPlayer",
            "eventAction" to "feature_comment",
            "eventValue" to feedBack.safeSubString(0, 999)
        )
        sendEvent.sendSnowplowEvent(data)
    }

    private fun sendScoreEvent(score: Int) {
        val data = mapOf(
            "eventType" to "click",
            "clickType" to "featureValue",
            "screenName" to "PlayerSpeedPerceivedValue",
            "elementName" to "videoPlayer_playback_speed",
            "elementType" to "videoPlayer",
            "eventAction" to "feature_rating",
            "eventValue" to score.toString()
        )
        sendEvent.sendSnowplowEvent(data)
    }

    private fun sendCloseEvent() {
        // Unlike the score and comment events, this map is built by the helper and has no
        // eventAction or eventValue.
        val data = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = "PlayerSpeedPerceivedValue",
            elementName = "close_button",
            elementType = "button",
            clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(data)
    }

    private fun sendScreenViewEvent() {
        val data = sendEvent.createSNPLPropertiesMap(
            eventType = "view",
            screenName = "PlayerSpeedPerceivedValue",
        )
        sendEvent.sendSnowplowEvent(data)
    }

    /**
     * Back is routed through closeClicked, so pressing back submits any rating just as the close
     * icon does.
     */
    override fun onBackPressed() {
        closeClicked()
    }

    private fun closeClicked() {
        // Submits whatever rating and text exist at close time, unless a send of them is still
        // running; with no rating this does nothing.
        sendScore(ratingScore, findViewById<EditText>(R.id.feedback).text.toString())
        // The close event and finish follow at once, without waiting for the request launched by
        // sendScore above.
        sendCloseEvent()
        finish()
    }
}
