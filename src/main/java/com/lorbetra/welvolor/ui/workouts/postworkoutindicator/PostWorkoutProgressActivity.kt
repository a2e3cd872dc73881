/*
 * Shows the user's weekly workout goal progress after a workout, driven by an injected presenter
 * through the contract's View methods. onCreate shows a spinner with the content hidden, attaches
 * the presenter, logs a screen view and reads the workout id. The presenter then calls initViews
 * with the data model, which fills the progress circle and texts. When the goal is met it fires
 * confetti; otherwise it slides in the continue button after a delay. The continue button hands
 * the workout id back to the presenter, which chooses one of the close or navigation callbacks.
 */
package com.lorbetra.welvolor.ui.workouts.postworkoutindicator

import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.ui.views.CircleProgressView
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.model.PostWorkoutProgressDataModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nl.dionsegijn.konfetti.xml.KonfettiView

class PostWorkoutProgressActivity : AppCompatActivity(), PostWorkoutProgressContract.View {

    companion object {
        const val WORKOUT_ID_KEY = "com.lorbetra.welvolor.ui.workouts.postworkoutindicator." +
                "PostWorkoutProgressActivity" +
                "PostWorkoutProgressActivity.WORKOUT_ID"
        const val SCREEN_NAME = "postWorkoutWeeklyGoal"
    }

    @Inject
    lateinit var presenter: PostWorkoutProgressPresenter

    @Inject
    lateinit var navigator: Navigator

    /**
     * Stays 0 when the intent carries no WORKOUT_ID_KEY extra.
     */
    private var workoutID: Long = 0

    private fun initViews() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = ProgressBar.VISIBLE
        // INVISIBLE keeps the container's layout space while the data loads, so revealing it later
        // does not shift the spinner's surroundings.
        findViewById<ConstraintLayout>(R.id.postWorkoutContentContainer).visibility = ConstraintLayout.INVISIBLE
        // The presenter is attached before any event is sent, so its calls back into this view
        // have a target.
        presenter.attach(this)
        presenter.sendViewEvent(SCREEN_NAME)
        workoutID = intent.getLongExtra(
            WORKOUT_ID_KEY,
            0
        )
    }

    private fun initListener() {
        findViewById<MaterialButton>(R.id.postWorkoutProgressContinueBTN).setOnClickListener {
            // The click event carries the circle's current title as its value.
            presenter.sendClickEvent(
                SCREEN_NAME,
                findViewById<CircleProgressView>(R.id.postWorkoutProgressIndicatorCPV).getCircleTitle()
            )
            presenter.onContinueClicked(workoutID)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_post_workout_progress)
        App.getAppComponent().inject(this)
        initViews()
        initListener()
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into a view that
        // is being torn down.
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Called by the presenter once the data is ready; it swaps the spinner for the content.
     */
    override fun initViews(postWorkoutProgressDataModel: PostWorkoutProgressDataModel) {
        findViewById<ConstraintLayout>(R.id.postWorkoutContentContainer).visibility = ConstraintLayout.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = ProgressBar.GONE
        val postWorkoutProgressIndicatorCPV = findViewById<CircleProgressView>(R.id.postWorkoutProgressIndicatorCPV)
        val postWorkoutProgressTitleTV = findViewById<MaterialTextView>(R.id.postWorkoutProgressTitleTV)
        val postWorkoutProgressSubtitleTV = findViewById<MaterialTextView>(R.id.postWorkoutProgressSubtitleTV)
        // Only exact equality counts as achieved: 3 of 3 takes the confetti branch, while 2 of 3,
        // or 4 of 3, takes the other one.
        if (postWorkoutProgressDataModel.weeklyDaysExercise == postWorkoutProgressDataModel.weeklyDaysGoalWorkout) {
            // weekly goal achieved
            postWorkoutProgressIndicatorCPV.setTitle(postWorkoutProgressDataModel.daysString)
            postWorkoutProgressIndicatorCPV.setSubtitle(postWorkoutProgressDataModel.sectionTexts.textOfIndicator)
            postWorkoutProgressIndicatorCPV.setProgress(postWorkoutProgressDataModel.sectionTexts.progressWeeklyGoal.toFloat())
            postWorkoutProgressTitleTV.text = resources.getString(R.string.post_workout_weekly_goal_completed_title)
            postWorkoutProgressSubtitleTV.text = resources.getString(R.string.post_workout_weekly_goal_footnote_2)
            startConfetti()
        } else {
            // only exercise day is increasing
            postWorkoutProgressIndicatorCPV.setTitle(postWorkoutProgressDataModel.daysString)
            postWorkoutProgressIndicatorCPV.setSubtitle(postWorkoutProgressDataModel.sectionTexts.textOfIndicator)
            postWorkoutProgressIndicatorCPV.setProgress(postWorkoutProgressDataModel.sectionTexts.progressWeeklyGoal.toFloat())
            postWorkoutProgressTitleTV.text = resources.getString(R.string.post_workout_weekly_goal_title)
            postWorkoutProgressSubtitleTV.text = resources.getString(R.string.post_workout_weekly_goal_footnote_1)

            // The 550 ms delay on the main looper lets the new texts show before the button slides
            // in.
            val handler = android.os.Handler(Looper.getMainLooper())
            handler.postDelayed(
                {
                    startAnimationBottomViews()
                },
                550
            )
        }
    }

    /**
     * Each call toggles the continue button: it slides in from the bottom over 600 ms when hidden
     * and slides out when shown.
     */
    override fun startAnimationBottomViews() {
        val postWorkoutProgressContinueBTN = findViewById<MaterialButton>(R.id.postWorkoutProgressContinueBTN)
        val qSet13 = Slide(Gravity.BOTTOM)
        qSet13.duration = 600
        qSet13.addTarget(postWorkoutProgressContinueBTN)
        // The transition must be started before the visibility change so that the change is
        // animated instead of applied at once.
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.postWorkoutRootView), qSet13)
        postWorkoutProgressContinueBTN.visibility =
            if (postWorkoutProgressContinueBTN.isShown) View.GONE else View.VISIBLE
    }

    private fun startConfetti() {
        // doOnPreDraw defers the setup until the view is measured, because the second burst needs
        // the container's width.
        findViewById<KonfettiView>(R.id.postWorkoutProgressConfetti).doOnPreDraw { container ->
            val party =
                Party(
                    speed = 50f,
                    maxSpeed = 70f,
                    damping = 0.95f,
                    spread = 120,
                    colors = listOf(
                        ContextCompat.getColor(this, R.color.colorAccent),
                        ContextCompat.getColor(this, R.color.colorConfettiOne),
                        ContextCompat.getColor(this, R.color.colorConfettiTwo),
                        ContextCompat.getColor(this, R.color.colorConfettiThree),
                        ContextCompat.getColor(this, R.color.colorConfettiFour),
                        ContextCompat.getColor(this, R.color.colorConfettiFive)
                    ),
                    timeToLive = 3000L,
                    emitter = Emitter(4, TimeUnit.SECONDS).max(40),
                    position = Position.Absolute(0f, -20f)
                )
            // A mirror of the first burst: the same settings, but angle 180 fires it leftward from
            // the top-right corner.
            val partyTwo = party.copy(
                angle = 180,
                position = Position.Absolute(
                    x = container.width.toFloat(), y =
                    -20f
                )
            )
            findViewById<KonfettiView>(R.id.postWorkoutProgressConfetti).start(party, partyTwo)
        }
        // The presenter is told right after the pre-draw callback is registered, which can be
        // before any particle is emitted.
        presenter.onStartedConfetti()
    }

    override fun closeActivity() {
        finish()
    }

    override fun goToAppealFeedback(localWorkoutId: Long, shouldShowIncentive: Boolean) {
        // Only the workout id is forwarded to the navigator.
        navigator.goToPostWorkoutAppealFeedback(this@PostWorkoutProgressActivity, localWorkoutId)
    }

    override fun goToIntensityFeedback(workoutId: Long) {
        navigator.goToPostWorkoutIntensityFeedback(this@PostWorkoutProgressActivity, workoutId)
    }

    override fun goToSalesPage() {
        navigator.showSalesScreen(this@PostWorkoutProgressActivity, NavigationTarget.Home)
    }
}
