/*
 * Shows the screen that follows a workout, built around the user's streak. On create it asks the
 * presenter for playbacks, fires confetti and slides in a minutes/calories box. While the streak
 * layout is visible a green image pulses. Tapping collect fades that layout out and fades a
 * calendar in, and only then asks the presenter for the current and longest streak. Results come
 * back through the overridden displayPlaybacks and update*Streak callbacks. displayPlaybacks feeds
 * both the calendar view and a PlaybackCalendar, from which handleStreak picks drawables. Share
 * turns a screenshot of the calendar into a cached URI for the sharing screen.
 */
package com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday

import timber.log.Timber

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.transition.Slide
import androidx.transition.TransitionManager

import butterknife.BindView
import butterknife.OnClick

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.core.BingeWorkoutData
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.utils.CacheBitmapUtils
import com.lorbetra.welvolor.di.AppComponent
import com.lorbetra.welvolor.playback.models.Playback
import com.lorbetra.welvolor.playback.models.PlaybackCalendar
import com.lorbetra.welvolor.ui.dialogs.WorkoutDialog
import com.lorbetra.welvolor.ui.views.playbacks.MaterialPlaybackCalendarView
import com.lorbetra.welvolor.ui.workouts.WorkoutsActivity
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter
import com.lorbetra.welvolor.workout.WorkoutState
import com.google.android.play.core.review.ReviewManager

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.xml.KonfettiView

import rx.Observable

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.mindorks.Screenshot
import com.mindorks.properties.Quality
import nl.dionsegijn.konfetti.core.models.Size

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * The presenter, rootView and the overridden callbacks all come from WorkoutsActivity.
 */
class WorkoutStreakFirstOfDayActivity : WorkoutsActivity() {
    @JvmField
    @BindView(R.id.calendar2)
    var calendar: MaterialPlaybackCalendarView? = null

    @JvmField
    @BindView(R.id.calendar_button_container)
    var calendarBtnContainer: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.workout_streak_calories_value)
    var caloriesValue: TextView? = null

    @JvmField
    @BindView(R.id.confetti_view)
    var confettiView: KonfettiView? = null

    @JvmField
    @BindView(R.id.currentStreakDays)
    var currentStreakDays: TextView? = null

    @JvmField
    @BindView(R.id.workout_streak_animation_view)
    var greenButton: ImageView? = null
    /**
     * Set by handleStreak from the current streak: 2 and 3 get their own drawable, and every other
     * value gets calendar_streak_1.
     */
    var imageResource = 0
    /**
     * Set only by clickCollect and never cleared in this class, so the collect transition runs at
     * most once per activity instance.
     */
    var isTransitioning = false

    @JvmField
    @BindView(R.id.layout_calendar)
    var layoutCalendar: NestedScrollView? = null

    @JvmField
    @BindView(R.id.layout_streaks)
    var layoutStreaks: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.longestStreakDays)
    var longestStreakDays: TextView? = null

    @JvmField
    @BindView(R.id.workout_streak_min_cal_container)
    var minCalContainer: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.workout_streak_minutes_value)
    var minutesValue: TextView? = null
    /**
     * Set by handleStreak from the maximum streak, using the same mapping as imageResource.
     */
    var monthImageResource = 0

    @Inject
    lateinit var navigator: Navigator

    /**
     * Ensures the streak page-view event is logged once, even if handleStreak runs again after a
     * later displayPlaybacks.
     */
    var reportedPageView = false

    @JvmField
    @BindView(R.id.workout_streak_share_btn)
    var shareBtn: Button? = null
    /**
     * Collects the playbacks passed to displayPlaybacks; handleStreak reads its currentStreak and
     * maximumStreak.
     */
    private val dataCalendar: PlaybackCalendar by lazy {
        PlaybackCalendar()
    }
    /**
     * Stays at -1 until handleStreak has run at least once.
     */
    var currentStreak = -1
    /**
     * Bound to the looper of the thread that first reads it; if that thread has none, this is null
     * and the pulse never reschedules or gets cancelled.
     */
    private val handlerAnimation: Handler? by lazy {
        Looper.myLooper()?.let {
            Handler(it)
        }
    }
    /**
     * From API 33 this uses the typed getParcelableExtra; older versions cast the untyped result.
     * A missing extra, or one of the wrong type, falls back to a default WorkoutState.
     */
    private val workoutState: WorkoutState by lazy {
        (if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra(
                "extra_workout_state",
                WorkoutState::class.java
            )
        else
            intent.getParcelableExtra<Parcelable>("extra_workout_state") as? WorkoutState) ?: WorkoutState()
    }

    /**
     * Uses the same version split and fallback as workoutState, defaulting to
     * BingeWorkoutData.default().
     */
    private val bingeWorkoutData: BingeWorkoutData by lazy {
        (if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra(
                BINGE_WORKOUT_DATA,
                BingeWorkoutData::class.java
            )
        else
            intent.getParcelableExtra<Parcelable>(BINGE_WORKOUT_DATA) as? BingeWorkoutData) ?: BingeWorkoutData.default()
    }

    /**
     * One pulse cycle scales the image up to 1.15 over 1 s, and the end action scales it back over
     * 1 s. The runnable then reposts itself, so the cycle repeats until stopPulse removes it.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            greenButton?.animate()
                ?.scaleX(1.15f)
                ?.scaleY(1.15f)
                ?.setDuration(1000)
                ?.withEndAction {
                    resetGreenButtonScale()
                }
            // A 2000 ms repost matches the two 1000 ms halves, so each cycle starts as the
            // previous one ends.
            handlerAnimation?.postDelayed(this, 2000)
        }

        private fun resetGreenButtonScale() {
            greenButton?.animate()
                ?.scaleX(1f)
                ?.scaleY(1f)
                ?.setDuration(1000)
                ?.start()
        }
    }

    /**
     * Toggles minCalContainer with a 600 ms slide from the bottom. Because the new state is chosen
     * from isShown, a second call would hide the box again.
     */
    private fun animateBottomValue() {
        val transition = Slide(Gravity.BOTTOM)
        transition.setDuration(600)
        minCalContainer?.let { transition.addTarget(it) }
        // The transition has to begin before the visibility change so it can capture the before
        // and after states.
        TransitionManager.beginDelayedTransition(rootView as ViewGroup, transition)
        minCalContainer?.visibility =
            if (minCalContainer?.isShown == true) View.GONE else View.VISIBLE
    }

    private fun animateCalendarBTN() {
        val transition = Slide(Gravity.BOTTOM)
        transition.setDuration(600)
        calendarBtnContainer?.let { transition.addTarget(it) }
        TransitionManager.beginDelayedTransition(rootView as ViewGroup, transition)
        calendarBtnContainer?.visibility =
            if (calendarBtnContainer?.isShown == true) View.GONE else View.VISIBLE
    }

    /**
     * Stops the pulse, then fades the streak layout and minutes/calories box out over 400 ms,
     * marking each GONE when its fade ends. At the same time it fades the calendar in, and the
     * calendar button slides up 350 ms later.
     */
    private fun animateTransition() {
        stopPulse()
        TransitionManager.beginDelayedTransition(rootView as ViewGroup, null)
        layoutStreaks?.animate()?.alpha(0f)?.setDuration(400)?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                Timber.d("Layout Streak hiding animation startActivity")
            }
            override fun onAnimationEnd(animator: Animator) {
                layoutStreaks?.visibility = View.GONE
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })?.start()
        minCalContainer?.animate()?.alpha(0f)?.setDuration(400)?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                minCalContainer?.visibility = View.GONE
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        layoutCalendar?.animate()?.alpha(1f)?.setDuration(400)?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                Timber.d("Layout calendar showing animation startActivity")
                layoutCalendar?.visibility = View.VISIBLE
                // The calendar is set up, and the streak values requested, only when it first
                // becomes visible here, not in onCreate.
                initCalendar()
                (presenter as WorkoutsPresenter).sendViewCalendarEvent()
            }
            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })?.start()
        // Handler() with no looper posts to the calling thread's looper.
        Handler().postDelayed({ animateCalendarBTN() }, 350)
    }

    /**
     * Reads the streaks computed by dataCalendar, logs the page view once, and picks drawables for
     * both streaks.
     */
    private fun handleStreak() {
        Timber.d("handleStreak()")
        val currentStreak = dataCalendar.currentStreak
        val maximumStreak = dataCalendar.maximumStreak
        if (!reportedPageView) {
            MultiTracker.getInstance().logEvent(
                "post_workout_dot",
                "streak=$currentStreak",
                "attribute=page view"
            )
            reportedPageView = true
        }

        // For example, a current streak of 3 gives calendar_streak_3, while 5, 1 or 0 all give
        // calendar_streak_1.
        imageResource = if (currentStreak > 1) {
            when (currentStreak) {
                2 -> {
                    R.drawable.calendar_streak_2
                }
                3 -> {
                    R.drawable.calendar_streak_3
                }
                else -> {
                    R.drawable.calendar_streak_1
                }
            }
        } else {
            R.drawable.calendar_streak_1
        }

        monthImageResource = if (maximumStreak > 1) {
            when (maximumStreak) {
                2 -> {
                    R.drawable.calendar_streak_2
                }
                3 -> {
                    R.drawable.calendar_streak_3
                }
                else -> {
                    R.drawable.calendar_streak_1
                }
            }
        } else {
            R.drawable.calendar_streak_1
        }

        // The local currentStreak shadows the field, so the field needs the explicit this.
        this.currentStreak = currentStreak
    }

    /**
     * The type of the tapped view picks the tracking label, so a Button and an ImageView are
     * reported differently.
     */
    @OnClick(R.id.rltv_collect_green_dot)
    fun clickCollect(view: View?) {
        if (isTransitioning) {
            Timber.d("is already transitioning")
            return
        }
        isTransitioning = true
        val s = if (view is Button) {
            "button"
        } else if (view is ImageView) {
            "streak_image"
        } else {
            "unknown"
        }
        MultiTracker.getInstance().logEvent("post_workout_dot", "click=$s")
        MultiTracker.getInstance().logEvent("post_workout_calendar", "attribute=page_view")
        Timber.d("coming from the %s", s)
        // Waits 400 ms after the click before starting the transition.
        Handler().postDelayed({ animateTransition() }, 400)
    }

    /**
     * Logs each playback, then hands the list to the calendar view and to dataCalendar.
     * handleStreak runs 300 ms later, posted through the calendar view.
     */
    override fun displayPlaybacks(playbacks: List<Playback>) {
        (Observable.from(
                playbacks
        ).subscribe(
                { playback: Playback -> Timber.d("Playback %s", playback) }
        ))
        calendar?.setPlaybackList(playbacks)
        // Subscribed with no handlers, so results are not observed here, and RxJava 1 raises an
        // error it receives without an onError handler.
        dataCalendar.addPlaybacks(playbacks).subscribe()
        // If calendar is null, nothing is posted and handleStreak never runs for this list.
        calendar?.postDelayed({ handleStreak() }, 300)
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_workout_streak_first_of_day
    }

    override fun getLogTag(): String {
        return "WorkoutStreakFirstOfDayActivity"
    }

    /**
     * The caller's arguments are ignored: navigation always animates and keeps the back stack.
     */
    override fun goToList(animate: Boolean, clearBackStack: Boolean) {
        super.goToList(true, false)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Captures the calendar view at high quality, caches it to get a URI, and appends the
     * workout-specific share URL to the share text. Navigator receives this together with the
     * workout's title, duration and image, with null title and image passed as empty strings.
     */
    @OnClick(R.id.workout_streak_share_btn)
    fun shareCalendar() {
        val bitmap = calendar?.let {
            Screenshot.with(this).setView(it).setQuality(Quality.HIGH).getScreenshot()
        }
        val uri = bitmap?.let { CacheBitmapUtils.getUri(this, it) }
        val urlLink = getString(
            R.string.share_workout_url,
            workoutState.workoutId.toString()
        )
        val text = getString(R.string.share_workout_text) + urlLink
        navigator.goToSharingActivity(
            this,
            ShareType.POSTWORKOUT,
            workoutState.workoutId,
            workoutState.title ?: "",
            workoutState.duration.toString(),
            workoutState.image ?: "",
            false,
            text,
            uri!!.toString(),
            null,
            null
        )
    }

    /**
     * Logs the page view, then asks the presenter for playbacks, updates trained-today and
     * increments the workout count before any UI effects run. The skip-preview dialog appears only
     * when the hint flag is set and the never-show flag is not. Showing it sets never-show, so it
     * appears at most once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MultiTracker.getInstance().logEvent("post_workout_dot", "interaction=page_view")
        presenter.requestPlaybacks()
        presenter.updateDoTrainedTodayValue()
        presenter.increaseWorkoutsCount()
        if (App.getDatabaseInstance() != null &&
            !App.getDatabaseInstance()
                .getFlag("player_skip_preview_never_show") &&
            App.getDatabaseInstance().getFlag("player_skip_preview_show_hint")
        ) {
            WorkoutDialog.getAlwaysSkipPreviewDialog(this).show()
            App.getDatabaseInstance().setFlag("player_skip_preview_never_show", true)
        }
        startConfetti()
    }

    /**
     * Finishing after navigating keeps Back from returning to this screen.
     */
    @OnClick(R.id.workout_streak_next)
    fun onNextClicked() {
        navigator.goToPostWorkoutProgress(
            this,
            workoutState.workoutId
        )
        finish()
    }

    override fun onPause() {
        super.onPause()
        stopPulse()
    }

    /**
     * The pulse restarts only while the streak layout is visible, so it stays off after the
     * calendar transition. initView repeats the count-up on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (layoutStreaks?.visibility == View.VISIBLE) {
            startPulse()
        }
        initView()
    }

    /**
     * Hides the title bar and sets the window to full screen.
     */
    override fun setUp() {
        super.setUp()
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Requests a Play in-app review flow and launches it only if the request succeeds; a failed
     * request and the flow result are both ignored.
     */
    override fun showRateUsDialog() {
        val reviewManager: ReviewManager = ReviewManagerFactory.create(
            applicationContext ?: this
        )
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = request.result
                val flow = reviewManager.launchReviewFlow(this, reviewInfo as ReviewInfo)
                flow.addOnCompleteListener { }
            }
        }
    }

    /**
     * The quantity string is chosen for the streak count and also formats that count.
     */
    override fun updateCurrentStreak(streak: Int) {
        currentStreakDays?.text =
            resources.getQuantityString(R.plurals.postworkout_day_label, streak, streak)
    }

    override fun updateLongestStreak(streak: Int) {
        longestStreakDays?.text =
            resources.getQuantityString(R.plurals.postworkout_day_label, streak, streak)
    }

    /**
     * Applies streak, today and other-month colours, then asks the presenter for the current and
     * longest streak, whose answers arrive in updateCurrentStreak and updateLongestStreak.
     */
    private fun initCalendar() {
        calendar?.apply {
            setStreakBackgroundColor(ContextCompat.getColor(this@WorkoutStreakFirstOfDayActivity, R.color.green))
            setStreakForegroundColor(ContextCompat.getColor(this@WorkoutStreakFirstOfDayActivity, R.color.white))
            setTodayColor(ContextCompat.getColor(this@WorkoutStreakFirstOfDayActivity, R.color.red))
            setOtherMonthsDaysForegroundColor(ContextCompat.getColor(this@WorkoutStreakFirstOfDayActivity, R.color.grey_9b))
            presenter.getCurrentStreak()
            presenter.getLongestStreak()
        }
    }

    /**
     * Calories are the whole minutes times 6.67, rounded. For example, 30 minutes gives 200.1,
     * which rounds to 200. The loop then runs once per value from 0 to the larger of the two, here
     * 201 times, creating one timer per step. Each timer updates only the labels whose bound it
     * has not passed, so minutes only take values 0 to 30. A duration of 0 gives a single timer
     * that shows 0 for both.
     */
    private fun initView() {
        val duration = workoutState.duration.toInt()
        val calories = (duration * 6.67).roundToInt()

        var i = 0
        var j = 0

        // Counts the minutes and calories labels up to their final values
        do {
            // Copying the counters into vals gives each timer its own step value instead of the
            // final loop counters.
            val finalCounterValueMin = i
            val minValue = duration
            val finalCounterValueCal = j
            val calValue = calories
            object : CountDownTimer(10, 0) {
                override fun onFinish() {
                    if (finalCounterValueMin <= minValue) {
                        minutesValue?.text =
                            resources.getString(R.string.duration_min, finalCounterValueMin)
                    }
                    if (finalCounterValueCal <= calValue) {
                        caloriesValue?.text =
                            resources.getString(R.string.calories_short, finalCounterValueCal)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {}
            }.start()

            i++
            j++

        } while (i <= duration || j <= calories)
    }

    /**
     * Waits for the first pre-draw so view.width is measured before the right-hand emitter is
     * placed. Two streams start just above the top corners, one at angle 0 from the left and one
     * at 180 from the right. Each emits 40 particles per second for 4 s, and each particle lives 3
     * s.
     */
    private fun startConfetti() {
        confettiView?.let { view ->
            OneShotPreDrawListener.add(view, Runnable {
                val party = Party(
                    spread = 0,
                    speed = 0f,
                    maxSpeed = 50f,
                    damping = 0.95f,
                    size = listOf(Size.MEDIUM),
                    colors = listOf(
                        ContextCompat.getColor(this, R.color.colorAccent),
                        ContextCompat.getColor(this, R.color.colorConfettiOne),
                        ContextCompat.getColor(this, R.color.colorConfettiTwo),
                        ContextCompat.getColor(this, R.color.colorConfettiThree),
                        ContextCompat.getColor(this, R.color.colorConfettiFour),
                        ContextCompat.getColor(this, R.color.colorConfettiFive)
                    ),
                    timeToLive = 3000L,
                    emitter = Emitter(4L, TimeUnit.SECONDS).perSecond(40)
                )
                confettiView?.let {
                    it.start(
                        party.copy(
                            angle = 0,
                            position = Position.Absolute(0f, -20f),
                        ),
                        party.copy(
                            angle = 180,
                            position = Position.Absolute(view.width.toFloat(), -20f),
                        )
                    )
                }
            })
        }
        // This post runs right away rather than waiting for the pre-draw, toggling the
        // minutes/calories box 350 ms after create.
        Handler().postDelayed({ animateBottomValue() }, 350)
    }

    /**
     * Runs the first cycle at once on the calling thread; after that the handler repeats it.
     */
    private fun startPulse() {
        runnable.run()
    }

    /**
     * Removes only the pending repost; a scale animation already under way still finishes.
     */
    private fun stopPulse() {
        handlerAnimation?.removeCallbacks(runnable)
    }

    companion object {
        private const val BINGE_WORKOUT_DATA = "binge_workout_data"

        /**
         * Sets only the workout-state extra, so bingeWorkoutData falls back to its default for
         * intents built here.
         */
        fun getIntent(context: Context?, workoutState: WorkoutState): Intent {
            val intent = Intent(context, WorkoutStreakFirstOfDayActivity::class.java)
            intent.putExtra("extra_workout_state", workoutState)
            return intent
        }
    }
}
