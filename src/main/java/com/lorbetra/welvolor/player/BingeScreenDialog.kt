/*
 * Shows two follow-up workouts in a full-screen dialog, plays an optional speech clip, vibrates
 * once and counts down 15 seconds. show() packs the workouts, speech source and two texts into the
 * arguments bundle. onViewCreated then reads them to start audio, wire the clicks, vibrate, start
 * the timer and fill the views. onPause and onResume stop and restart both the timer and the
 * speech, using timeLeft and the two paused flags. The timer's finish and the back button run
 * resumePlayback, the option cards run their own callbacks, and every path ends by dismissing the
 * dialog.
 */
package com.lorbetra.welvolor.player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer
import com.squareup.picasso.Picasso

/**
 * Full screen dialog offering two follow-up workouts; when the countdown runs out
 * playback of the current workout resumes.
 */
class BingeScreenDialog : DialogFragment() {

    companion object {
        /**
         * Bundle keys written by show() and read back in onViewCreated and setupView.
         */
        private const val KEY_BINGES = "com.lorbetra.welvolor.newplayer.BingeScreenDialog.KEY_BINGES"
        private const val KEY_SPEECH = "com.lorbetra.welvolor.newplayer.BingeScreenDialog.KEY_SPEECH"
        private const val KEY_NEXT_ACTIVITY_TEXT = "com.lorbetra.welvolor.newplayer.BingeScreenDialog.KEY_NEXT_ACTIVITY_TEXT"
        private const val KEY_BUTTON_TEXT = "com.lorbetra.welvolor.newplayer.BingeScreenDialog.KEY_BUTTON_TEXT"

        /**
         * The countdown lasts 15,000 ms and ticks once per 1,000 ms.
         */
        private const val TIMER_CAPACITY = 15_000L
        private const val TIMER_TICK = 1_000L
    }

    /**
     * Created in runTimer and replaced by a new object on every restart, so only the latest timer
     * is reachable for cancel().
     */
    private lateinit var countDownTimer: CountDownTimer
    private var isTimerPaused: Boolean = false
    /**
     * Holds the milliseconds left as of the last tick, so onResume can restart from there instead
     * of from the full 15 seconds.
     */
    private var timeLeft: Long = 0

    /**
     * Only initialized when a non-empty speech string was passed, which is why every use first
     * checks isInitialized.
     */
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Set only when the speech was actually playing at pause time, so onResume restarts audio just
     * in that case.
     */
    private var isSpeechPaused: Boolean = false


    /**
     * run by this dialog when the user picks one of the binge options or goes back to the workout
     */
    var bingeOptionOne: (() -> Unit)? = null
    var bingeOptionTwo: (() -> Unit)? = null
    var backToWorkout: (() -> Unit)? = null

    /**
     * run by this dialog when playback of the current workout should resume
     */
    var resumePlayback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BingeScreenStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window starts not focusable and takes the activity's system UI visibility flags, so
        // it adopts the activity's system bar state; the show listener below clears the flag so
        // the dialog can take input.
        dialog?.window?.let {
            it.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            it.decorView.systemUiVisibility =
                activity?.window?.decorView?.systemUiVisibility ?: 0
        }

        dialog?.setOnShowListener {
            dialog?.window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
        }
        return inflater.inflate(R.layout.dialog_binge_screen, container, false)
    }

    /**
     * The timer must be cancelled here because onTick calls requireView(), which throws once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (this::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        if (this::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }

        // clear references
        bingeOptionOne = null
        bingeOptionTwo = null
        resumePlayback = null
    }

    /**
     * Calls pauseTimer without an isInitialized check, so it relies on onViewCreated having
     * already started the timer.
     */
    override fun onPause() {
        pauseTimer()
        if (this::mediaPlayer.isInitialized && mediaPlayer.isPlaying) {
            isSpeechPaused = true
            mediaPlayer.pause()
        }
        super.onPause()
    }

    /**
     * On the first resume isTimerPaused is still false and nothing restarts. After a pause with,
     * say, 7,400 ms left, a new 7,400 ms timer starts.
     */
    override fun onResume() {
        super.onResume()
        if (this::mediaPlayer.isInitialized && isSpeechPaused) {
            isSpeechPaused = false
            mediaPlayer.start()
        }
        if (isTimerPaused) {
            runTimer(timeLeft)
        }
    }

    /**
     * The timer starts before setupView, but both run while the view exists, so the first tick can
     * already find the label.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializePlayer(arguments?.getString(KEY_SPEECH))
        setupClickListeners(view)
        vibrate()
        runTimer(TIMER_CAPACITY)
        setupView()
    }

    /**
     * Returns on null or empty input, leaving mediaPlayer uninitialized. Otherwise preparation
     * runs in the background and playback starts from the prepared listener.
     */
    private fun initializePlayer(speech: String?) {
        if (speech.isNullOrEmpty()) return
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            setDataSource(speech)
            prepareAsync()
            setOnPreparedListener {
                it.start()
            }
        }
    }

    /**
     * Each listener passes this dialog to a top-level handler that runs the matching callback and
     * then dismisses.
     */
    private fun setupClickListeners(v: View): View {
        v.findViewById<Button>(R.id.bingeBackButton).setOnClickListener { clickBackToWorkout(this, it) }
        v.findViewById<CardView>(R.id.bingeWorkoutOption1).setOnClickListener { clickBingeOptionOne(this, it) }
        v.findViewById<CardView>(R.id.bingeWorkoutOption2).setOnClickListener { clickBingeOptionTwo(this, it) }
        return v
    }

    private fun pauseTimer() {
        isTimerPaused = true
        countDownTimer.cancel()
    }

    /**
     * Every call builds a fresh CountDownTimer for the given duration and clears the paused flag.
     */
    private fun runTimer(milsLeft: Long) {
        isTimerPaused = false
        countDownTimer = object : CountDownTimer(milsLeft, TIMER_TICK) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished
                // Worked example: 14,999 ms gives (14,999 + 1,000) / 1,000 = 15, and 980 ms gives
                // 1.
                val labelTextId = R.string.a_binge_CooldownStartsIn_part2
                // whole seconds left, rounded up
                val labelText = getString(labelTextId, "${((millisUntilFinished + 1_000) / 1_000)}")
                requireView().findViewById<AppCompatTextView>(R.id.bingeNextPartStartsTimer).text = labelText
            }

            // When time runs out, the current workout resumes before the dialog closes.
            override fun onFinish() {
                resumePlayback?.invoke()
                dismiss()
            }
        }.start()
    }

    /**
     * If any of the three arguments is missing, the method returns and the views keep their layout
     * defaults. The playlist is read at indices 0 and 1, so it needs at least two entries.
     */
    private fun setupView() {
        val bingePlaylist = arguments?.run {
            // API 33 and later use the typed getter; older versions cast each element to
            // WorkoutForPlayer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.getParcelableArray(KEY_BINGES, WorkoutForPlayer::class.java)
            } else {
                @Suppress("DEPRECATION")
                this.getParcelableArray(KEY_BINGES)?.map { it as WorkoutForPlayer }?.toTypedArray()
            }
        }

        val nextWorkoutActivityText = arguments?.getString(KEY_NEXT_ACTIVITY_TEXT)
        val backToWorkoutText = arguments?.getString(KEY_BUTTON_TEXT)
        if (bingePlaylist == null || nextWorkoutActivityText == null || backToWorkoutText == null) return
        Picasso.get().load(bingePlaylist[0].thumb)
            .into(requireView().findViewById<ImageView>(R.id.bingeWorkoutOption1Image))
        Picasso.get().load(bingePlaylist[1].thumb)
            .into(requireView().findViewById<ImageView>(R.id.bingeWorkoutOption2Image))

        requireView().findViewById<AppCompatTextView>(R.id.bingeWorkoutOption1Length).text =
            context?.getString(R.string.workout_duration, bingePlaylist[0].duration)

        requireView().findViewById<AppCompatTextView>(R.id.bingeWorkoutOption2Length).text =
            context?.getString(R.string.workout_duration, bingePlaylist[1].duration)

        requireView().findViewById<AppCompatTextView>(R.id.bingeWorkoutOption1Title).text =
            bingePlaylist[0].title

        requireView().findViewById<AppCompatTextView>(R.id.bingeWorkoutOption2Title).text =
            bingePlaylist[1].title

        // Both labels use the same format string, filled with "1" and "2".
        requireView().findViewById<AppCompatTextView>(R.id.bingeWorkoutOptionTitle1).apply {
            text = getString(R.string.a_binge_WorkoutOption, "1")
        }
        requireView().findViewById<AppCompatTextView>(R.id.bingeWorkoutOptionTitle2).apply {
            text = getString(R.string.a_binge_WorkoutOption, "2")
        }

        requireView().findViewById<AppCompatTextView>(R.id.bingeNextPartStartsCaption).apply {
            text = nextWorkoutActivityText
        }
        requireView().findViewById<Button>(R.id.bingeBackButton).apply {
            text = backToWorkoutText
        }
    }

    @Suppress("DEPRECATION")
    private fun vibrate() {
        // Returns without vibrating when no VibratorManager is available.
        val vibratorManager = context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager? ?: return
        val vibrator = vibratorManager.defaultVibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A 500 ms one-shot pulse at amplitude 10, on a scale of 1 to 255.
            vibrator.vibrate(VibrationEffect.createOneShot(500, 10))
        } else {
            vibrator.vibrate(500)
        }
    }

    /**
     * Shows the dialog under the tag "BingeScreenDialog" and stores the workouts, speech source
     * and texts that onViewCreated and setupView read.
     */
    fun show(
        bingeWorkouts: Array<WorkoutForPlayer>,
        speech: String?,
        nextActivityText: String,
        buttonText: String,
        supportFragmentManager: FragmentManager,
    ) {
        super.show(supportFragmentManager, "BingeScreenDialog")
        arguments = Bundle().apply {
            putParcelableArray(KEY_BINGES, bingeWorkouts)
            putString(KEY_SPEECH, speech)
            putString(KEY_NEXT_ACTIVITY_TEXT, nextActivityText)
            putString(KEY_BUTTON_TEXT, buttonText)
        }
    }

}

/**
 * Runs the second option's callback and then closes the dialog.
 */
private fun clickBingeOptionTwo(dialog: BingeScreenDialog, it: View) {
    dialog.bingeOptionTwo?.invoke()
    dialog.dismiss()
}

private fun clickBingeOptionOne(dialog: BingeScreenDialog, it: View) {
    dialog.bingeOptionOne?.invoke()
    dialog.dismiss()
}

/**
 * Unlike the option cards, the back button first resumes playback and then runs backToWorkout
 * before dismissing.
 */
private fun clickBackToWorkout(dialog: BingeScreenDialog, it: View) {
    dialog.resumePlayback?.invoke()
    dialog.backToWorkout?.invoke()
    dialog.dismiss()
}
