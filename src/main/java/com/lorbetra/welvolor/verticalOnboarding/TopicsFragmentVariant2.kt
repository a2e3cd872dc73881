/*
 * Shows an onboarding screen of six topic buttons and passes the chosen topics to the host
 * onboarding activity. Each topic tap updates selectedOptions, keyed by button id, and then
 * restyles the tapped button and the select button from that map. The select button forwards the
 * chosen titles and calls next() only once at least MINIMUM_SELECTED_TOPICS are held. The host is
 * set in onAttach, cleared in onDetach, and the map is emptied on every onViewCreated.
 */
package com.lorbetra.welvolor.verticalOnboarding

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout


import com.lorbetra.welvolor.core.extentions.removeOrPutIfAbsent
import com.lorbetra.welvolor.core.extentions.resolveColor
import com.lorbetra.welvolor.core.utils.applyInsets
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.healthyOnboarding.presignup.PreSignupOnboarding

class TopicsFragmentVariant2 : SignupPagerFragment() {

    /**
     * Values are button texts; mutableMapOf keeps insertion order, so the titles sent on select
     * come in the order they were added.
     */
    private val selectedOptions : MutableMap<Int, String> = mutableMapOf()
    /**
     * One listener shared by the six topic buttons; the type check makes a tap on any non-Button
     * view do nothing.
     */
    private val clickListener = View.OnClickListener { if (it is Button) { onTopicButtonClick(it) } }
    /**
     * Null when the host does not implement PreSignupOnboarding.View or after detach, and then
     * back, select and next do nothing.
     */
    private var interaction: PreSignupOnboarding.View? = null
    override fun getContext(): Context = super.getContext() ?: activity as Context

    override var SCREEN_CONTENT_ID: String? = null
    override val SCREEN_CONTENT_TYPE: String
        get() {
            // "m" gives male, "f" gives female, and any other code, or a null parent, gives
            // non-binary.
            return when (parent?.getGender()) {
                "m" -> "male"
                "f" -> "female"
                else -> "non-binary"
            }
        }
    override val SCREEN_NAME: String
        get() = "onboardingTopics"

    private fun onBackButtonClick(view: View) {
        interaction?.back()
    }
    private fun onTopicButtonClick(view: Button) {
        // The map must be updated first, because both restyling steps read the new selection from
        // it.
        updateSelectedOptionsList(view.id, view.text.toString())
        updateTopicsButton(view)
        updateNavigationButton()
    }
    private fun setupButtons() {
        requireView().findViewById<Button>(R.id.topics_button_bottom_left).setOnClickListener(clickListener)
        requireView().findViewById<Button>(R.id.topics_button_bottom_middle).setOnClickListener(clickListener)
        requireView().findViewById<Button>(R.id.topics_button_bottom_right).setOnClickListener(clickListener)
        requireView().findViewById<Button>(R.id.topics_button_top_left).setOnClickListener(clickListener)
        requireView().findViewById<Button>(R.id.topics_button_top_middle).setOnClickListener(clickListener)
        requireView().findViewById<Button>(R.id.topics_button_top_right).setOnClickListener(clickListener)
        requireView().findViewById<Button>(R.id.topics_select_button).setOnClickListener { onSelectButtonClick() }
        requireView().findViewById<ImageView>(R.id.topics_back_button).setOnClickListener { onBackButtonClick(it) }
    }
    private fun onSelectButtonClick() {
        // With fewer than three topics a tap does nothing, which matches the grey style the select
        // button keeps until then.
        if (selectedOptions.size < MINIMUM_SELECTED_TOPICS) {
            return
        }
        interaction?.apply {
            setSelectedTopics(selectedOptions.values.toList(), SCREEN_CONTENT_TYPE)
            next()
        }
    }
    private fun updateTopicsButton(button: Button) {
        // A selected button gets an accent background with white text, and an unselected one gets
        // white with accent text.
        val colors = if (selectedOptions.contains(button.id)) {
            R.color.colorAccent to R.color.white
        }else{
            R.color.white to R.color.colorAccent
        }
        changeButtonStyle(button, colors.first, colors.second)
    }
    private fun updateNavigationButton(){
        // At three selections the button turns accent-coloured and reads continue; dropping back
        // to two restores grey and the original label.
        if(selectedOptions.size >= MINIMUM_SELECTED_TOPICS){
            val button = requireView().findViewById<Button>(R.id.topics_select_button)
            changeButtonStyle(button, R.color.colorAccent, R.color.white)
            requireView().findViewById<Button>(R.id.topics_select_button).text = getString(R.string.btn_continue)
        }else {
            val button = requireView().findViewById<Button>(R.id.topics_select_button)
            changeButtonStyle(button, R.color.c5grey, R.color.white)
            requireView().findViewById<Button>(R.id.topics_select_button).text = getString(R.string.a_verticals_goal_button)
        }
    }

    private fun updateSelectedOptionsList(id: Int, data: String) {
        selectedOptions.removeOrPutIfAbsent(id, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PreSignupOnboarding.View) {
            interaction = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_topics_selection_v2, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets()
        // The fragment can outlive its view, so the map is cleared to match the newly inflated
        // buttons in their layout style.
        selectedOptions.clear()
        setupButtons()
    }
    private fun applyInsets() {
        val container = requireView().findViewById<ConstraintLayout>(R.id.root)
        container.applyInsets { _, bottom, top, target, initialPadding, _ ->
            val addedBottom = if (bottom == 0) {
                requireContext().dimen(R.dimen.bottom_padding_offset)
            } else {
                bottom
            }
            val topPadding = initialPadding.top + top
            val bottomPadding = initialPadding.bottom + addedBottom
            target.setPadding(target.paddingLeft, topPadding, target.paddingRight, bottomPadding)
        }
    }


    override fun updateUI() {
        // Only "m" selects the male background; any other value, including a null parent, uses the
        // female one.
        val res = if (parent?.getGender() == "m") {
            R.drawable.ic_background_topic_male
        } else {
            R.drawable.ic_background_topic_female
        }
        requireView().findViewById<ImageView>(R.id.topics_back_image).setImageResource(res)
    }

    private fun changeButtonStyle(view: View, @ColorRes backgroundColorId: Int, @ColorRes textColorId: Int) {
        with(context) {
            val bgColor = ColorStateList.valueOf(view.resolveColor(backgroundColorId))
            (view as? Button)?.apply {
                setTextColor(resolveColor(textColorId))
                backgroundTintList = bgColor
            }
        }
    }

    companion object {
        private const val MINIMUM_SELECTED_TOPICS = 3
        fun newInstance() = TopicsFragmentVariant2()
    }
}
