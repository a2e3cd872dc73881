/*
 * Shows a "how did you discover us" survey and saves the chosen answer to the user's profile.
 * Channel keys are paired with localized labels, shuffled, and shown with "other" last. Picking an
 * item enables the continue button; picking "other" swaps that button for a free-text box with its
 * own send button. Both send buttons log analytics, then start a background profile update. That
 * update, like back and close, ends in navigateAfterAttributeQuestion, which finishes the activity
 * and opens the target from the intent extras or home.
 */
package com.lorbetra.welvolor.tvAttribution

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.user.UserRepository
import kotlinx.android.synthetic.main.activity_tv_attribution.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class AttributionActivity : AppCompatActivity() {

    @Inject
    lateinit var sendEvent: SendEvent
    @Inject
    lateinit var profileManager: ProfileManager
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var navigator: Navigator

    /**
     * These keys are what gets stored as the answer; the visible text comes from string resources.
     */
    private val TV = "tv"
    private val YOUTUBE = "youtube"
    private val SOCIAl_MEDIA_FACEBOOK = "facebook"
    private val SOCIAl_MEDIA_INSTAGRAM = "instagram"
    private val MAGAZIN_NEWSPAPER = "magazine"
    private val FLYER = "flyer"
    private val RADIO = "radio"
    private val WORDOFMOUTH = "wordOfMouth"
    private val GOOGLE = "google"
    private val BLOG = "blog"
    private val OTHER = "other"
    /**
     * Stays null until the first tap; the continue button is disabled until then, which the !! in
     * the continue handler relies on.
     */
    var selectedItem: String? = null
    /**
     * Key-to-label pairs, filled once by addQuestions in onCreate and handed to the adapter.
     */
    private val questions = arrayListOf<Pair<String, String>>()


    private fun onItemClicked(str: String) {
        selectedItem = str
        // Removes the dimming multiply filter that onCreate puts on the disabled button.
        button_tv_continue.background.colorFilter = null
        button_tv_continue.isEnabled = true

        // Exact, case-sensitive match against the "other" key.
        if (selectedItem?.equals(OTHER, false) == true) {
            button_tv_continue.visibility = View.GONE
            other_box_layout.visibility = View.VISIBLE
        } else {
            other_box_layout.visibility = View.GONE
            button_tv_continue.visibility = View.VISIBLE
        }
    }

    private fun addQuestions() {
        questions.add(Pair(TV, getString(R.string.tv_attribution_TV)))
        questions.add(Pair(YOUTUBE, getString(R.string.tv_attribution_YouTube)))
        questions.add(Pair(SOCIAl_MEDIA_FACEBOOK, getString(R.string.tv_attribution_Facebook)))
        questions.add(Pair(SOCIAl_MEDIA_INSTAGRAM, getString(R.string.tv_attribution_Instagram)))
        questions.add(
                Pair(
                        MAGAZIN_NEWSPAPER,
                        getString(R.string.tv_attribution_Magazine_Newspaper)
                )
        )
        questions.add(Pair(FLYER, getString(R.string.tv_attribution_Flyer_Brochure)))
        questions.add(Pair(RADIO, getString(R.string.tv_attribution_Radio)))
        questions.add(Pair(WORDOFMOUTH, getString(R.string.tv_attribution_Word_Of_Mouth)))
        questions.add(Pair(GOOGLE, getString(R.string.tv_attribution_Google)))
        questions.add(Pair(BLOG, getString(R.string.tv_attribution_Blog)))

        // Gives a fresh random order on each launch; "other" is appended afterwards so it is never
        // shuffled.
        questions.shuffle()
        // "other" is always offered as the last option
        questions.add(Pair(OTHER, getString(R.string.tv_attribution_Other)))

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the first use of sendEvent below, or the lateinit fields
        // throw.
        App.getAppComponent().inject(this)

        setContentView(R.layout.activity_tv_attribution)

        sendEvent.send("discoverUs", sendEvent.createPropertiesMap("screen_view", "discoverUs", null, null, null))

        addQuestions()

        with(button_tv_continue) {
            isEnabled = false

            // Multiplying the background by a light colour dims it to mark the button as disabled
            // until an item is picked.
            background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(
                            this@AttributionActivity,
                            R.color.intensity_light_color
                    ), BlendModeCompat.MULTIPLY
            )
        }

        rv_questions.layoutManager =
                LinearLayoutManager(this)
        // The lambda forwards the String the adapter reports on a tap into onItemClicked.
        rv_questions.adapter =
                QuestionAdapter(questions) { onItemClicked(it) }

        rv_questions.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))

        button_tv_continue.setOnClickListener {
            // Disabling the button here stops a second tap from launching another submit.
            button_tv_continue.isEnabled = false
            sendEvent.send(
                    "discoverUs_value_select",
                    sendEvent.createPropertiesMap("user_engagement", "discoverUs_value_select", selectedItem, null, null)
            )
            sendEvent.sendSnowplowEvent(
                    sendEvent.createSNPLPropertiesMap(
                            "click",
                            "discoverUs",
                            eventValue = selectedItem,
                            eventAction = "click"
                    ) + ("property" to "discover_channel")
            )
            submitUpdateProfile(selectedItem!!)
        }

        close_button.setOnClickListener {
            onBackPressed()
        }

        button_other_send.setOnClickListener {
            button_other_send.isEnabled = false
            sendEvent.send(
                    "discoverUs_other_select",
                    sendEvent.createPropertiesMap("user_engagement", "discoverUs_other_select", other_box.text?.toString(), null, null)
            )
            // Free text is stored with an "other_" prefix, so typing "podcast" saves
            // "other_podcast".
            submitUpdateProfile(OTHER + "_" + other_box.text?.toString())
        }

    }

    private fun submitUpdateProfile(answer: String) {
        // The coroutine runs in GlobalScope, so it is not cancelled when the activity finishes.
        GlobalScope.launch {
            // The profile is updated only when the user id is available. A failure from either
            // call is just logged, and navigation runs in every case.
            val userIdResult = userRepository.getUserId()
            if (userIdResult is Success) {
                val userId = userIdResult.data

                // make call to save answer!
                when (val updateResult = profileManager.updateUserSurveyAnswer(userId, answer)) {
                    is Failure -> updateResult.error?.let { Timber.d(it.localizedMessage) }
                    else -> {}
                }
            }

            if (userIdResult is Failure) {
                userIdResult.error?.let { Timber.d(it.localizedMessage) }
            }
            navigateAfterAttributeQuestion()
        }

    }

    private fun navigateAfterAttributeQuestion() {
        // finish() only schedules the activity to close, so this activity can still be passed as
        // the context for navigation below.
        finish()
        val extras = this.intent?.extras
        // A missing extra becomes an empty string, which sends the user home.
        val destination = extras?.getString(Navigator.parent()) ?: ""
        if (destination.isNotEmpty()) {
            navigator.goTo(this, getTarget(destination))
        } else {
            navigator.goHome(this)
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed() closes the screen; the call after it still routes onward. The
        // close button uses this same path.
        super.onBackPressed()
        navigateAfterAttributeQuestion()
    }
}
