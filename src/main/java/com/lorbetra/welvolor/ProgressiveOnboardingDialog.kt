/*
 * Shows one full-screen step of a three-step progressive onboarding, chosen by the fragment tag.
 * newInstance stores the vertical offset and the Parent. onCreateView positions the window by tag,
 * and onViewCreated injects dependencies, swaps the image for later steps and logs a view event.
 * Dismissing the dialog, by tapping the image or touching outside, asks the Parent to show the
 * following step and logs a click event, so the steps run FIRST, SECOND, THIRD.
 */
package com.lorbetra.welvolor

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.extentions.dpToPx
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.di.InjectHelper
import javax.inject.Inject

class ProgressiveOnboardingDialog : DialogFragment() {

    /**
     * Becomes the window's y offset in setupDialogPosition, which uses it only for the SECOND,
     * THIRD or null tags.
     */
    var verticalPosition: Int = 0

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var sendEvent: SendEvent

    // Receives the next onboarding step to show when this one is dismissed
    lateinit var parent: DaypartProgressiveOnboarding.Parent

    companion object {
        fun newInstance(verticalPosition: Int, parent: DaypartProgressiveOnboarding.Parent) =
            ProgressiveOnboardingDialog().apply {
                // Style resource 0 keeps the theme that STYLE_NO_FRAME picks.
                setStyle(STYLE_NO_FRAME, 0)
                this.verticalPosition = verticalPosition
                this.parent = parent
            }

        /**
         * These strings serve both as fragment tags and as elementName in analytics events.
         */
        const val FIRST_STEP = "onboardingTimeSensitive"
        const val SECOND_STEP = "onboardingTimingFocus"
        const val THIRD_STEP = "onboardingDailyPlan"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come first, because appContext and sendEvent are used below.
        InjectHelper.injectDialogFromAppModule(activity!!.applicationContext, this)

        // FIRST_STEP and unknown tags keep the image from the layout.
        when (tag) {
            ProgressiveOnboardingDialog.SECOND_STEP -> {
                requireView().findViewById<ImageView>(R.id.progressive_onboarding_image).run {
                    background = appContext.getDrawable(R.drawable.progressive_onboarding_step2)
                }
            }
            ProgressiveOnboardingDialog.THIRD_STEP -> {
                requireView().findViewById<ImageView>(R.id.progressive_onboarding_image).run {
                    background = appContext.getDrawable(R.drawable.progressive_onboarding_step3)
                }
            }
        }

        // Every step dismisses on an image tap. Allowing state loss lets this happen after the
        // host has saved its state.
        requireView().findViewById<ImageView>(R.id.progressive_onboarding_image).run {
            setOnClickListener { dismissAllowingStateLoss() }
        }
        sendViewEvent()
    }

    fun sendViewEvent() {
        val map = sendEvent.createSNPLPropertiesMap(eventType = "view",
                elementName = tag)
        sendEvent.sendSnowplowEvent(map)
    }

    fun sendClickEvent() {
        val map = sendEvent.createSNPLPropertiesMap(eventType = "click",
                elementName = tag, clickType = "navigationClick")
        sendEvent.sendSnowplowEvent(map)
    }

    override fun onStart() {
        super.onStart()

        // Dims the content behind the dialog to 80%. This runs on each start, after the window
        // exists.
        dialog?.window?.apply {
            attributes = attributes.apply {
                dimAmount = 0.8F
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }
    }

    /**
     * This runs from onCreateView, before injection, so it may only use dialog, tag, resources and
     * verticalPosition.
     */
    private fun setupDialogPosition() {

        dialog?.window.apply {
            // This is set before the tag check, so it applies to every step.
            dialog?.setCanceledOnTouchOutside(true)
            when (tag) {
                ProgressiveOnboardingDialog.SECOND_STEP -> {
                    this!!.setGravity(Gravity.START or Gravity.TOP)
                }
                ProgressiveOnboardingDialog.THIRD_STEP -> {
                    this!!.setGravity(Gravity.END or Gravity.TOP)
                }
                // A null tag falls through to the x/y offsets without changing gravity.
                null -> {
                }
                // Other steps keep their default position
                else -> return
            }
        }?.apply {
            attributes = attributes.apply {
                y = this@ProgressiveOnboardingDialog.verticalPosition
                // Sets a 16 dp horizontal inset in pixels for the current screen density.
                x = 16.dpToPx(resources.displayMetrics)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This line assumes the dialog, window and attributes already exist when the activity is
        // created.
        dialog!!.window!!.attributes!!.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.progressive_onboarding_dialog, container, false)

        setupDialogPosition()

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without a parent, which happens when the dialog is not built through newInstance,
        // dismissal only logs the event.
        if (this::parent.isInitialized) {
           if (tag == FIRST_STEP) {
                parent.showStep(SECOND_STEP)
            } else if (tag == SECOND_STEP) {
                // THIRD_STEP is last, so dismissing it requests no further step.
                parent.showStep(THIRD_STEP)
            }
        }
        // This runs on every dismissal, whether by image tap or outside touch.
        sendClickEvent()
    }
}
