/*
 * Shows a gender choice inside a signup pager and passes the choice to the pager host. Each of the
 * three buttons logs an event, stores a short gender code with setGender, then calls next(). The
 * back image calls back() on the host. Calls on parent use safe calls, so with no parent a tap
 * does nothing. updateUI uses requireView, so it must run after onCreateView has returned a view.
 */
package com.lorbetra.welvolor.verticalOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import com.lorbetra.welvolor.daypartsonboarding.R
import com.bumptech.glide.Glide

class SetGenderFragmentVertical : SignupPagerFragment() {

    private fun onFemaleGenderButtonClicked() {
        parent?.logEvent("onboarding_4_gender_selected", "gender=female")
        parent?.apply {
            // The codes passed are "f", "m" and "other", while the logged text spells out the full
            // word.
            setGender( "f")
            next()
        }

    }


    private fun onMaleGenderButtonClicked() {
        parent?.logEvent("onboarding_4_gender_selected", "gender=male")
        parent?.apply {
            setGender( "m")
            next()
        }
    }

    private fun onOtherGenderButtonClicked() {
        parent?.logEvent("onboarding_4_gender_selected", "gender=other")
        parent?.apply {
            setGender( "other")
            next()
        }
    }

    override val SCREEN_NAME: String = "onboardingGender"

    // The stored value is kept, but this screen always reports no content id
    override var SCREEN_CONTENT_ID: String? = null
        get() = null

    override val SCREEN_CONTENT_TYPE: String? = null

    /**
     * Inside this method the parameter named parent is the container ViewGroup and shadows the
     * inherited parent, and attachToRoot is false, so the view is returned unattached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding_gender_vertical, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.gender_male).setOnClickListener {
            onMaleGenderButtonClicked()
        }
        requireView().findViewById<Button>(R.id.gender_female).setOnClickListener {
            onFemaleGenderButtonClicked()
        }
        requireView().findViewById<Button>(R.id.gender_other).setOnClickListener {
            onOtherGenderButtonClicked()
        }

        requireView().findViewById<ImageView>(R.id.onboarding_vertical_back_button)
            .setOnClickListener {
                parent?.back()
            }

    }

    override fun updateUI() {
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(R.drawable.select_gender_bg)
            .into(requireView().findViewById<ImageView>(R.id.gender_bg))
    }

    companion object {
        fun newInstance() = SetGenderFragmentVertical()
    }
}
