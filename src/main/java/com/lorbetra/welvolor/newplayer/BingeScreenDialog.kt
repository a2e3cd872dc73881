/*
 * Shows a dialog that offers two follow-up workouts, plays an optional spoken prompt, vibrates
 * once and counts down 15 seconds before resuming playback by itself. Callers set the callback
 * properties and then call show, which commits the fragment and attaches the argument bundle.
 * onViewCreated reads those arguments to start the speech, wire the clicks, start the timer and
 * fill the views. The timer and speech player are paused in onPause, restarted in onResume from
 * the saved remaining time, and released in onDestroyView.
 */
package com.lorbetra.welvolor.newplayer

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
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

class BingeScreenDialog : DialogFragment() {

    companion object {
        private const val KEY_BUTTON_TEXT =
            "com.lorbetra.welvolor.newplayer.BingeScreenDialog.KEY_BUTTON_TEXT"
        private const val KEY_NEXT_ACTIVITY_TEXT =
            "com.lorbetra.welvolor.newplayer.BingeScreenDialog.KEY_NEXT_ACTIVITY_TEXT"
        private const val KEY_BINGES =
            "com.lorbetra.welvolor.newplayer.BingeScreenDialog.KEY_BINGES"
        private const val KEY_SPEECH =
            "com.lorbetra.welvolor.newplayer.BingeScreenDialog.KEY_SPEECH"
        /**
         * Total countdown of 15 seconds, with one tick per second from TIMER_TICK.
         */
        private const val TIMER_CAPACITY = 15000L
        private const val TIMER_TICK = 1000L
    }

    /**
     * Set by pauseTimer so that onResume knows to build a new timer from timeLeft.
     */
    private var isTimerPaused: Boolean = false
    private var isSpeechPaused: Boolean = false
    /**
     * Holds the remaining milliseconds as of the last tick, so a resumed countdown restarts from
     * that value rather than the exact moment of pausing.
     */
    private var timeLeft: Long = 0

    /**
     * Each callback is invoked from a click or from the timer, and the dialog is then dismissed.
     */
    var bingeOptionOne: (() -> Unit)? = null
    var bingeOptionTwo: (() -> Unit)? = null
    var resumePlayback: (() -> Unit)? = null
    var backToWorkout: (() -> Unit)? = null


    /**
     * Only assigned when a non-empty speech URL is passed, so every other use checks isInitialized
     * or isSpeechPaused first.
     */
    lateinit var mediaPlayer: MediaPlayer

    private fun initializePlayer(speechUrl: String?) {
        // With no speech URL, no player is created and the dialog runs silently.
        if (speechUrl.isNullOrEmpty()) return
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            setDataSource(speechUrl)
            prepareAsync()
            // Playback begins only after asynchronous preparation finishes, so the dialog appears
            // without waiting for the stream.
            setOnPreparedListener {
                it.start()
            }
        }
    }

    /**
     * On API 26 and later this is a 500 ms one-shot at amplitude 10 on the 1 to 255 scale; older
     * versions use the duration-only call.
     */
    @Suppress("DEPRECATION")
    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vib = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vib.vibrate(VibrationEffect.createOneShot(500, 10))
        } else {
            val vib = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vib.vibrate(500)
        }
    }


    lateinit var countDownTimer: CountDownTimer

    private fun pauseTimer() {
        isTimerPaused = true
        // Cancelling stops further ticks, so timeLeft keeps the value from the last tick.
        countDownTimer.cancel()
    }

    private fun runTimer(cap: Long) {
        isTimerPaused = false
        // A new timer is built on each call because the remaining time differs after a pause.
        countDownTimer = object : CountDownTimer(cap, TIMER_TICK) {
            // When the countdown runs out, playback resumes and the dialog closes, as with the
            // back button but without backToWorkout.
            override fun onFinish() {
                resumePlayback?.invoke()
                dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished
                // The extra 1000 before integer division rounds up. For example, 14 980 ms gives
                // 15 and 980 ms gives 1, so the label never shows 0 while ticking.
                requireView()
                    .findViewById<AppCompatTextView>(R.id.bingeNextPartStartsTimer).text =
                    getString(
                        R.string.a_binge_CooldownStartsIn_part2,
                        ((millisUntilFinished + 1000) / 1000).toString()
                    )
            }
        }
        countDownTimer.start()
    }


    private fun setupClickListeners(v: View): View {

        with(v) {

            // Resumes playback first and then runs backToWorkout, before closing.
            findViewById<Button>(R.id.bingeBackButton).setOnClickListener {
                resumePlayback?.invoke()
                backToWorkout?.invoke()
                dismiss()
            }

            // The option cards do not call resumePlayback; only the chosen option's callback runs.
            findViewById<CardView>(R.id.bingeWorkoutOption1).setOnClickListener {
                bingeOptionOne?.invoke()
                dismiss()
            }

            findViewById<CardView>(R.id.bingeWorkoutOption2).setOnClickListener {
                bingeOptionTwo?.invoke()
                dismiss()
            }
        }
        return v
    }


    private fun setupView() {
        // If any argument is missing, the method returns and the layout keeps its defaults.
        // Indices 0 and 1 are read, so the array needs at least two entries.
        val bingeWorkouts =
            arguments?.getParcelableArray(KEY_BINGES)?.map { it as WorkoutForPlayer } ?: return
        val nextActivityText = arguments?.getString(KEY_NEXT_ACTIVITY_TEXT) ?: return
        val buttonText = arguments?.getString(KEY_BUTTON_TEXT) ?: return
        Picasso.get().load(bingeWorkouts[0].thumb).into(
            requireView()
                .findViewById(R.id.bingeWorkoutOption1Image) as ImageView
        )
        Picasso.get().load(bingeWorkouts[1].thumb).into(
            requireView()
                .findViewById(R.id.bingeWorkoutOption2Image) as ImageView
        )
        requireView().findViewById<AppCompatTextView>(R.id.bingeWorkoutOption1Length).text =
            context?.getString(R.string.workout_duration, bingeWorkouts[0].duration)
        requireView().findViewById<AppCompatTextView>(R.id.bingeWorkoutOption2Length).text =
            context?.getString(R.string.workout_duration, bingeWorkouts[1].duration)

        requireView()
            .findViewById<AppCompatTextView>(R.id.bingeWorkoutOption1Title).text =
            bingeWorkouts[0].title

        requireView()
            .findViewById<AppCompatTextView>(R.id.bingeWorkoutOption2Title).text =
            bingeWorkouts[1].title

        // The two option headings pass the numbers 1 and 2 as strings into the same format
        // resource.
        requireView()
            .findViewById<AppCompatTextView>(R.id.bingeWorkoutOptionTitle1).text =
            getString(R.string.a_binge_WorkoutOption, 1.toString())

        requireView()
            .findViewById<AppCompatTextView>(R.id.bingeWorkoutOptionTitle2).text =
            getString(R.string.a_binge_WorkoutOption, 2.toString())

        requireView()
            .findViewById<AppCompatTextView>(R.id.bingeNextPartStartsCaption).text =
            nextActivityText

        requireView()
            .findViewById<Button>(R.id.bingeBackButton).text =
            buttonText

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.BingeScreenStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val currentDialog = dialog
        if (currentDialog != null) {
            val window = currentDialog.window
            window?.run {
                // The window is made unfocusable and copies the activity's system UI visibility,
                // so showing it leaves the activity's system bar state in place.
                addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                decorView.systemUiVisibility =
                    activity?.window?.decorView?.systemUiVisibility ?: 0
            }
        }

        // Once shown, the flag is cleared so the dialog can receive touches and key input.
        getDialog()?.setOnShowListener {
            dialog?.window?.clearFlags(
                WindowManager
                    .LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }


        return inflater.inflate(
            com.lorbetra.welvolor.R.layout.dialog_binge_screen,
            container,
            false
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both checks are needed because the timer may not have started and the speech may be
        // absent.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
        bingeOptionOne = null
        bingeOptionTwo = null
        resumePlayback = null
    }

    override fun onPause() {
        pauseTimer()
        // Speech is flagged for resuming only if it was actually playing, so finished or
        // unprepared audio is not restarted.
        if (::mediaPlayer.isInitialized && mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            isSpeechPaused = true
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isSpeechPaused) {
            isSpeechPaused = false
            mediaPlayer.start()
        }
        // Continues from the remaining time instead of the full 15 seconds.
        if (isTimerPaused) runTimer(timeLeft)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views exist at this point, so the timer's first tick and setupView can both use
        // requireView.
        initializePlayer(arguments?.getString(KEY_SPEECH))
        setupClickListeners(view)
        vibrate()
        runTimer(TIMER_CAPACITY)
        setupView()
    }

    fun show(
        bingeWorkouts: Array<WorkoutForPlayer>,
        speech: String?,
        nextActivityText: String,
        buttonText: String,
        supportFragmentManager: FragmentManager
    ) {
        // The commit runs asynchronously, so the arguments set just after it are in place before
        // onCreate and onViewCreated read them.
        super.show(supportFragmentManager, BingeScreenDialog::class.java.simpleName)
        val args = Bundle()

        args.putParcelableArray(KEY_BINGES, bingeWorkouts)
        args.putString(KEY_SPEECH, speech)
        args.putString(KEY_NEXT_ACTIVITY_TEXT, nextActivityText)
        args.putString(KEY_BUTTON_TEXT, buttonText)
        arguments = args
    }
}
