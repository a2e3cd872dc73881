/*
 * Shows a workout streak summary. It reads a BingeWorkoutData extra and a workout id from the
 * launching intent, fills the count views, and plays a two-sided confetti burst once the layout is
 * measured. The injected presenter is attached in onCreate and detached in onDestroy. In between,
 * the activity asks it for the weekly and duration figures and passes it the continue click with
 * the workout id. The contract view methods write figures into text views or hand navigation to
 * the Navigator.
 */
package com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.BingeWorkoutData
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size
import nl.dionsegijn.konfetti.xml.KonfettiView
import java.util.concurrent.TimeUnit

class WorkoutStreakOtherOfDayActivity : AppCompatActivity(),
    WorkoutStreakOtherOfDayContract.View {

    @Inject
    lateinit var presenter: WorkoutStreakOtherOfDayPresenter
    @Inject
    lateinit var navigator: Navigator
    /**
     * Resolved on first access from the intent extra. API 33 and above use the typed
     * getParcelableExtra, and older versions use the deprecated untyped one. A missing extra, or
     * one of another type, falls back to BingeWorkoutData.default().
     */
    private val bingeWorkoutData: BingeWorkoutData by lazy {
        val intentData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                WORKOUT_STREAK_OTHER_INTENT_KEY,
                BingeWorkoutData::class.java
            )
        } else
            @Suppress("DEPRECATION")
            (intent.getParcelableExtra<Parcelable>(WORKOUT_STREAK_OTHER_INTENT_KEY))
        (intentData as? BingeWorkoutData)
            ?: BingeWorkoutData.default()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_streak_other_of_day)
        // Injection must come before attach and initViews, because reading presenter or navigator
        // before it throws UninitializedPropertyAccessException. attach comes before initViews so
        // the presenter is bound to this view when it is asked for data.
        App.getAppComponent().inject(this)
        presenter.attach(this)
        initViews()
        initListeners()
    }

    private fun initListeners() {
        findViewById<MaterialButton>(R.id.workout_streak_continue_btn).setOnClickListener {
            // Read at click time; a missing extra gives 0, which is still passed to the presenter.
            val workoutId = intent.getLongExtra(WORKOUT_ID, 0)
            presenter.onContinueClicked(workoutId)
        }
    }

    private fun initViews() {
        findViewById<TextView>(R.id.workoutOneRowWorkoutValue).text =
            bingeWorkoutData.countWorkout.toString()
        presenter.initNumberOfWorkoutInWeek()
        // The duration total is widened to Long for the presenter.
        presenter.initCountsData(bingeWorkoutData.summaryDurations.toLong())
        startConfetti()
    }

    private fun startConfetti(): OneShotPreDrawListener {
        val view = findViewById<KonfettiView>(R.id.streak_confetti_view)
        // The block runs once, just before the first draw, when the view has been measured, so
        // view.width for the right-hand emitter is the laid-out width rather than 0.
        return OneShotPreDrawListener.add(view) {
            val sizes = listOf(
                Size.MEDIUM
            )
            val colors = listOf(
                ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorConfettiOne),
                ContextCompat.getColor(this, R.color.colorConfettiTwo),
                ContextCompat.getColor(this, R.color.colorConfettiThree),
                ContextCompat.getColor(this, R.color.colorConfettiFour),
                ContextCompat.getColor(this, R.color.colorConfettiFive),
            )
            // Each party emits 40 particles per second for 4 seconds, 160 in all, and each
            // particle lives up to 3000 ms. Spread 0 sends them along one angle, at speeds between
            // 0 and 50 damped by 0.95. The copies below shoot right from the left corner at angle
            // 0 and left from the right corner at angle 180, both starting 20 above the top edge.
            val party = Party(
                spread = 0,
                speed = 0f,
                maxSpeed = 50f,
                damping = 0.95f,
                size = sizes,
                colors = colors,
                timeToLive = 3000,
                emitter = Emitter(4, TimeUnit.SECONDS).perSecond(40)
            )
            // One burst from each top corner of the view
            findViewById<KonfettiView>(R.id.streak_confetti_view).start(
                party.copy(angle = 0, position = Position.Absolute(x = 0f, y = -20f)),
                party.copy(angle = 180, position = Position.Absolute(x = view.width.toFloat(), y = -20f))
            )
        }
    }

    override fun onDestroy() {
        // Detach before super so the presenter is unbound from this view before the activity
        // finishes destruction.
        presenter.detach()
        super.onDestroy()
    }

    override fun closeActivity() {
        finish()
    }

    override fun updateNumberOfWorkoutInWeekView(count: Int) {
        findViewById<TextView>(R.id.workoutStreakCounter).text = count.toString()
    }

    override fun updateCountsMin(min: Int) {
        findViewById<TextView>(R.id.workout_streak_minutes_value).text =
            resources.getString(R.string.duration_min, min)
    }

    override fun updateCountsCal(cal: Int) {
        findViewById<TextView>(R.id.workout_streak_calories_value).text =
            resources.getString(R.string.calories_short, cal)
    }

    override fun goToAppealFeedback(workoutId: Long) {
        navigator.goToPostWorkoutAppealFeedback(this, workoutId)
    }

    override fun goToIntensityFeedback(workoutId: Long) {
        navigator.goToPostWorkoutIntensityFeedback(this, workoutId)
    }

    override fun goToSalesPage() {
        navigator.showSalesScreen(this, NavigationTarget.Home)
    }

    companion object {
        /**
         * Callers must use these exact keys; otherwise the streak data falls back to its default
         * and the workout id to 0.
         */
        const val WORKOUT_STREAK_OTHER_INTENT_KEY = "workout_streak_key"
        const val WORKOUT_ID = "workout_id"
    }
}
