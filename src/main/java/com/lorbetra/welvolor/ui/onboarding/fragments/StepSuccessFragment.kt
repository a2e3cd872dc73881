/*
 * Shows one of three success messages in the signup pager, chosen by a Type that newInstance
 * stores in the fragment arguments. The type decides the screen name reported on continue, which
 * of two title views is visible and what text it and the description show, and whether confetti
 * plays: FIRST_GOAL and SECOND_GOAL start it, and THIRD_GOAL returns before it. onViewCreated
 * adjusts the continue button for insets, then fills the texts, then sets the click handler.
 * Confetti waits for a draw pass, so the view has a width when the emitters are placed.
 */
package com.lorbetra.welvolor.ui.onboarding.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.applyInsets
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.verticalOnboarding.SignupPagerFragment
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.xml.KonfettiView
import java.util.concurrent.TimeUnit

class StepSuccessFragment : SignupPagerFragment() {

    /**
     * Worked out again on each read from the lazy type, so reading it requires the arguments
     * bundle to be set.
     */
    override val SCREEN_NAME: String
        get() = when (type) {
            Type.FIRST_GOAL -> "onboardingWebGoalMessage"
            Type.SECOND_GOAL -> "onboardingWebCoveredMessage"
            Type.THIRD_GOAL -> "onboardingWebTenMessage"
        }
    override val SCREEN_CONTENT_TYPE: String? = null
    override var SCREEN_CONTENT_ID: String? = null

    companion object {

        private const val TYPE_GOAL = "type_goal"

        /**
         * Create instances only through this, so the type is in the arguments; the enum is stored
         * as a Serializable.
         */
        fun newInstance(type: Type): StepSuccessFragment {
            return StepSuccessFragment().apply {
                arguments = bundleOf(TYPE_GOAL to type)
            }
        }
    }

    /**
     * Parsed on first use only. From TIRAMISU onward, the typed getSerializable is used, and older
     * versions rely on the cast. A missing or foreign value falls back to FIRST_GOAL, but
     * requireArguments() still throws when there is no bundle at all.
     */
    private val type: Type by lazy {
        requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(
                TYPE_GOAL, Type::class.java
            ) else getSerializable(
                TYPE_GOAL
            )
        } as? Type ?: Type.FIRST_GOAL
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_step_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets()
        // Runs after applyInsets and may start the confetti, which defers its own work until the
        // view is drawn.
        initViews(view)
        initListeners()
    }

    override fun updateUI() {
    }

    private fun applyInsets() {
        // Lift the button above the bottom inset, falling back to a fixed offset when there is none
        requireView().findViewById<Button>(R.id.successStepContinueBtn).applyInsets { _, bottomInset, _, targetView, _, initialMargin ->
            val bottomOffset = if (bottomInset == 0) dimen(requireContext(), R.dimen.bottom_padding_offset) else bottomInset
            val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, initialMargin.bottom + bottomOffset)
            targetView.layoutParams = params
        }
    }

    private fun initListeners() {
        requireView().findViewById<Button>(R.id.successStepContinueBtn).setOnClickListener {
            parent?.sendContinueClickEvent(SCREEN_NAME)
            parent?.next()
        }
    }

    private fun initViews(view: View) {
        // SECOND_GOAL shows its title in successStepTicTitle and hides successStepTitle; the other
        // two types do the opposite, so every branch must set both visibilities.
        when (type) {
            Type.FIRST_GOAL -> {
                requireView().findViewById<TextView>(R.id.successStepTitle).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.successStepTicTitle).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.successStepTitle).text =
                    getString(R.string.web_onb_goal_title)
                requireView().findViewById<TextView>(R.id.successStepDescription).text =
                    getString(R.string.web_onb_goal_sub)
            }
            Type.SECOND_GOAL -> {
                requireView().findViewById<TextView>(R.id.successStepTitle).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.successStepTicTitle).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.successStepTicTitle).text =
                    getString(R.string.web_onb_covered_title)
                requireView().findViewById<TextView>(R.id.successStepDescription).text =
                    getString(R.string.web_onb_covered_sub)
            }
            Type.THIRD_GOAL -> {
                requireView().findViewById<TextView>(R.id.successStepTitle).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.successStepTicTitle).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.successStepTitle).text =
                    getString(R.string.web_onb_ten_title)
                requireView().findViewById<TextView>(R.id.successStepDescription).text =
                    getString(R.string.web_onb_ten_sub)
                // This step is shown without confetti
                return
            }
        }
        // Reached only for FIRST_GOAL and SECOND_GOAL.
        startConfetti(view)
    }

    enum class Type {
        FIRST_GOAL,
        SECOND_GOAL,
        THIRD_GOAL,
    }


    private fun startConfetti(view: View) {

        // doOnPreDraw waits until layout has given view.width a value, and post then pushes the
        // start to a later main-thread message.
        view.doOnPreDraw {
            view.post {
                val colors =
                    listOf(
                        ContextCompat.getColor(requireContext(), R.color.colorAccent),
                        ContextCompat.getColor(requireContext(), R.color.colorConfettiOne),
                        ContextCompat.getColor(requireContext(), R.color.colorConfettiTwo),
                        ContextCompat.getColor(requireContext(), R.color.colorConfettiThree),
                        ContextCompat.getColor(requireContext(), R.color.colorConfettiFour),
                        ContextCompat.getColor(requireContext(), R.color.colorConfettiFive)
                    )
                // Template shared by every emitter: each one emits 4 pieces per second for up to
                // 1000 seconds, and each piece lives 4000 ms, with speed between 15 and 30.
                val party = Party(
                    speed = 15f,
                    maxSpeed = 30f,
                    damping = 0.92f,
                    spread = 40,
                    colors = colors,
                    angle = 90,
                    timeToLive = 4000L,
                    emitter = Emitter(1000L, TimeUnit.SECONDS).perSecond(4)
                )

                // Nine emitters spread evenly across the width, just above the top edge
                val width = view.width / 8f
                val parties = mutableListOf<Party>()
                for (index in 0 until 9) {
                    // copy keeps every other setting, so only the position differs between
                    // emitters.
                    parties.add(party.copy(position = Position.Absolute(width * index, -60f)))
                }

                requireView().findViewById<KonfettiView>(R.id.successStepKonfetti)
                    .start(parties)
            }
        }
    }
}
