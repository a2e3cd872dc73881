/*
 * Shows the result of a daily quiz the user has already answered. It reads a Quiz from the
 * fragment arguments and fills in the explanation image, the description, the correct option's
 * title and a correct or wrong badge, firing confetti when the selected option was correct.
 * onViewCreated injects dependencies, wires the continue button, then renders and sends a result
 * analytics event. Pressing continue sends a click event and navigates to the how-feel-today
 * screen. If no Quiz is in the arguments, nothing is rendered and no result event is sent, but the
 * button still works.
 */
package com.lorbetra.welvolor.ui.dailyquiz.answer

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment

import androidx.navigation.findNavController

import androidx.core.content.ContextCompat

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.utils.dip
import com.lorbetra.welvolor.core.utils.setDrawableStart
import com.lorbetra.welvolor.ui.dailyquiz.common.Quiz
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position

import nl.dionsegijn.konfetti.xml.KonfettiView

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AnswerQuizFragment : Fragment(R.layout.answer_quiz_fragment) {

    @Inject
    lateinit var sendEvent: SendEvent

    companion object {
        /**
         * Key under which the caller must put the Quiz parcelable in the arguments bundle.
         */
        const val QUIZ_PARAM = "quiz_param"
    }

    private val navController by lazy {
        requireActivity().findNavController(R.id.fragmentContainer)
    }

    /**
     * From API 33 the typed getParcelable overload is used. Below that, the untyped value is cast
     * with as?, so a missing or non-Quiz value gives null instead of throwing. requireArguments
     * still throws if the fragment has no arguments bundle at all.
     */
    private val quiz: Quiz? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(QUIZ_PARAM, Quiz::class.java)
        } else {
            (requireArguments().getParcelable<Parcelable>(QUIZ_PARAM) as? Quiz)
        }
    }

    /**
     * Lookups go through requireView, while the view parameter is only handed to startConfetti;
     * from onViewCreated both are the same fragment view.
     */
    private fun renderQuiz(
        quiz: Quiz,
        view: View
    ) {
        // The 8 dp corner radius is converted to pixels by dip before Glide applies it.
        Glide.with(this)
            .load(quiz.explanationImage)
            .transform(RoundedCorners(dip(requireContext(), 8)))
            .into(requireView().findViewById<ImageView>(R.id.answerExplanationImage))
        requireView().findViewById<TextView>(R.id.quizDescription).text = quiz.description
        // The title shows the first option flagged correct, not the user's pick, and becomes null
        // if no option is flagged.
        requireView().findViewById<TextView>(R.id.quizTitle).text = quiz.options.find { it.isItCorrect }?.title
        // Only an explicit true takes this branch, so a null selectedOption is shown as wrong. The
        // else-if test is the exact negation, so one branch always runs.
        if (quiz.selectedOption?.isItCorrect == true) {
            // The !! throws if the drawable cannot be resolved.
            requireView().findViewById<TextView>(R.id.quizLabelAnswer).setDrawableStart(ContextCompat.getDrawable(requireContext(), R.drawable.ic_correct_check)!!)
            requireView().findViewById<TextView>(R.id.quizLabelAnswer).text = this.getString(R.string.quiz_correct_badge)
            requireView().findViewById<TextView>(R.id.quizLabelAnswer).background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_background_new_label)
            startConfetti(view)
        } else if (quiz.selectedOption?.isItCorrect != true) {
            requireView().findViewById<TextView>(R.id.quizLabelAnswer).text = this.getString(R.string.quiz_wrong_badge)
            requireView().findViewById<TextView>(R.id.quizLabelAnswer).setDrawableStart(ContextCompat.getDrawable(requireContext(), R.drawable.ic_wrong_check)!!)
            requireView().findViewById<TextView>(R.id.quizLabelAnswer).background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_background_wrong_label)
        }
    }

    /**
     * eventValue uses the same true-only test as renderQuiz, so the badge and the reported result
     * always agree.
     */
    private fun sendAnswerResultQuizEvent(quiz: Quiz) {
        val client = mapOf(
            "eventType" to "view",
            "screenName" to "quizModalPersonalResult",
            "eventAction" to "quiz_result",
            "eventValue" to if (quiz.selectedOption?.isItCorrect == true) "correct" else "incorrect",
            "contentType" to "quiz",
            "contentId" to quiz.id.toString()
        )
        sendEvent.sendSnowplowEvent(client)
    }

    /**
     * When quiz is null, the max positions become "0" and the ids and positions become the string
     * "null". Positions come from indexOf, so they are zero-based; for example, the second of four
     * options reports "1" with max "4".
     */
    private fun sendContinueQuizEvent() {
        val map = mapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "quizModalPersonalResult",
            "elementMaxPosition" to (quiz?.options?.size ?: 0).toString(),
            "elementName" to "continue",
            "elementType" to "button",
            "elementIdType" to quiz?.id.toString(),
            "elementPosition" to (quiz?.options?.indexOf(quiz?.selectedOption)).toString(),
            "elementId" to quiz?.id.toString(),
            "contentId" to quiz?.id.toString(),
            "contentMaxPosition" to (quiz?.options?.size ?: 0).toString(),
            "contentPosition" to (quiz?.options?.indexOf(quiz?.selectedOption)).toString(),
            "contentType" to "quiz",
        )
        sendEvent.sendSnowplowEvent(map)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before anything reads the lateinit sendEvent, which both the result
        // event below and the continue click use; otherwise the access throws.
        App.getAppComponent().inject(this)
        initListeners()
        quiz?.also {
            renderQuiz(it, view)
            sendAnswerResultQuizEvent(it)
        }
    }

    private fun initListeners() {
        requireView()
            .findViewById<MaterialButton>(R.id.answerQuizContinueBtn)
            .setOnClickListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        sendContinueQuizEvent()
        navController.navigate(
            R.id.action_answerQuizFragment_to_howFeelTodayFragment,
            null
        )
    }

    /**
     * doOnPreDraw waits until the view is laid out, so view.width is the real width when the
     * right-hand emitter is placed.
     */
    private fun startConfetti(view: View) = view.doOnPreDraw {
        val colors = arrayOf(
            ContextCompat.getColor(requireContext(), R.color.colorAccent),
            ContextCompat.getColor(requireContext(), R.color.colorConfettiOne),
            ContextCompat.getColor(requireContext(), R.color.colorConfettiTwo),
            ContextCompat.getColor(requireContext(), R.color.colorConfettiThree),
            ContextCompat.getColor(requireContext(), R.color.colorConfettiFour),
            ContextCompat.getColor(requireContext(), R.color.colorConfettiFive)
        )
        // Each party emits 40 pieces per second for 4 seconds, and each piece lives 3000 ms;
        // spread 0 keeps every piece on its emitter's angle.
        val party = Party(
            speed = 50f,
            maxSpeed = 0.95f,
            timeToLive = 3000L,
            spread = 0,
            colors = colors.toList(),
            emitter = nl.dionsegijn.konfetti.core.emitter.Emitter(
                duration = 4,
                timeUnit = TimeUnit.SECONDS
            )
                .perSecond(40),
        )
        // The two copies share every setting except angle and x. Angle 0 from x 0 shoots rightward
        // and angle 180 from the full width shoots leftward, both starting 20 px above the top
        // edge.
        requireView().findViewById<KonfettiView>(R.id.viewKonfetti).start(
            // emit from top-left corner
            party.copy(
                angle = 0,
                position = Position.Absolute(
                    x = 0.0f,
                    y = -20.0f
                )
            ),
            // emit from top-right corner
            party.copy(
                angle = 180,
                position = Position.Absolute(
                    x = view.width.toFloat(),
                    y = -20.0f
                )
            )
        )
    }
}
