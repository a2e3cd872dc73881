/*
 * Shows the post-workout feedback screen for one workout and passes the user's answers to an
 * injected presenter, which reports back through the screen methods. onCreate inflates the layout,
 * injects dependencies, wires listeners and then attaches itself to the presenter; onDestroy tells
 * the presenter to release. Three intensity views work as a single-choice group by hand: each
 * click selects its view, clears the other two and sends the matching answer. The thumbs radio
 * group sends a like or dislike, and the close button reports a close event before leaving.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback

import android.widget.Toast
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.postworkoutappealfeedback.entity.IntensityUIAnswer

import javax.inject.Inject

class PostWorkoutAppealFeedbackActivity : AppCompatActivity(), PostWorkoutAppealFeedbackScreen {

    /**
     * Read from the launch intent on first use; without the extra it is -1, and that value is
     * still passed to the presenter.
     */
    private val workoutId by lazy { intent.getLongExtra(WORKOUT_ID, -1L) }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: PostWorkoutAppealFeedbackPresenter

    companion object {
        private const val WORKOUT_ID = "workout_id"

        /**
         * Stores the id under the same key that workoutId reads back.
         */
        fun start(context: Context, workoutId: Long) {
            val starter = Intent(context, PostWorkoutAppealFeedbackActivity::class.java)
            starter.putExtra(WORKOUT_ID, workoutId)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_workout_appeal_feedback)
        // Must run before attachView below, which would otherwise touch the uninitialized lateinit
        // presenter and throw.
        initializeDependencies()
        initializeListeners()
        // Attached last, so any presenter callback finds the layout and listeners already in
        // place.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate so the presenter can let go of this screen.
        presenter.onDestroy()
    }

    /**
     * The flag is not read; every call only reveals the challenge container.
     */
    override fun continueFeedbackNavigation(showFinalMessage: Boolean) {
        findViewById<LinearLayout>(R.id.challenge_container).visible()
    }

    /**
     * Leaves through the same back-press path as the close button.
     */
    override fun close() {
        onBackPressed()
    }

    /**
     * The spinner and overlay are shown together; hideProgress removes both with gone.
     */
    override fun showProgress() {
        findViewById<ProgressBar>(R.id.progress_main).visible()
        findViewById<FrameLayout>(R.id.frm_loading_overlay).visible()
    }

    /**
     * The screen stays open, so the user can pick an answer again.
     */
    override fun showError() {
        Toast.makeText(this, R.string.error_please_try_again, Toast.LENGTH_LONG).show()
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(R.id.progress_main).gone()
        findViewById<FrameLayout>(R.id.frm_loading_overlay).gone()
    }

    private fun initializeDependencies() {
        App.getAppComponent().inject(this)
    }

    private fun initializeListeners() {
        findViewById<TextView>(R.id.easyRb).setOnClickListener {
            findViewById<TextView>(R.id.easyRb).isSelected = true
            findViewById<TextView>(R.id.perfectRb).isSelected = false
            findViewById<TextView>(R.id.hardRb).isSelected = false
            // The id is sent as text here, for example 42 becomes "42", while the like and close
            // calls take the Long.
            presenter.sendIntensityFeedback(workoutId.toString(), IntensityUIAnswer.TOO_EASY)
        }
        findViewById<TextView>(R.id.perfectRb).setOnClickListener {
            findViewById<TextView>(R.id.easyRb).isSelected = false
            findViewById<TextView>(R.id.perfectRb).isSelected = true
            findViewById<TextView>(R.id.hardRb).isSelected = false
            presenter.sendIntensityFeedback(workoutId.toString(), IntensityUIAnswer.PERFECT)
        }
        findViewById<TextView>(R.id.hardRb).setOnClickListener {
            findViewById<TextView>(R.id.easyRb).isSelected = false
            findViewById<TextView>(R.id.perfectRb).isSelected = false
            findViewById<TextView>(R.id.hardRb).isSelected = true
            presenter.sendIntensityFeedback(workoutId.toString(), IntensityUIAnswer.TOO_DIFFICULT)
        }
        // Fires on each change of checked button; only the thumbs-up id counts as a like, and any
        // other id, including -1 when the check is cleared, counts as a dislike.
        findViewById<RadioGroup>(R.id.like_rg).setOnCheckedChangeListener { _, checkedId ->
            val likeIt = checkedId == findViewById<RadioButton>(R.id.radio_button_thumbs_up).id
            presenter.sendAppealFeedback(likeIt, workoutId)
        }
        findViewById<ImageView>(R.id.close_button).setOnClickListener {
            // The close event is sent before navigating back, whatever was answered.
            presenter.sendCloseEvent(workoutId)
            onBackPressed()
        }
    }
}
