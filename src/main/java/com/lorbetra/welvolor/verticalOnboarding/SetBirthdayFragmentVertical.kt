/*
 * Shows the birthdate page of a vertical signup pager and hands the picked date to the pager
 * parent. Once the view exists it pads the back button and wheel picker for system insets, then
 * sets the picker's default date on a later main-thread message. Continue logs an event, reads the
 * wheel's date and passes it to the parent with a gender-derived content type before moving
 * forward. The parent's gender also decides the background image in updateUI.
 */
package com.lorbetra.welvolor.verticalOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Button
import android.widget.ImageView
import com.lorbetra.welvolor.core.utils.applyInsets
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.util.customviews.BirthdayWheelView
import java.util.Calendar

class SetBirthdayFragmentVertical : SignupPagerFragment() {

    override var SCREEN_CONTENT_ID: String? = null

    /**
     * Computed on each read: "m" gives "male", "f" gives "female", and any other value, including
     * a missing parent, gives "non-binary".
     */
    override val SCREEN_CONTENT_TYPE: String
        get() {
            return when (this.parent?.getGender()) {
                "m" -> "male"
                "f" -> "female"
                else -> "non-binary"
            }
        }

    override val SCREEN_NAME: String
        get() = "onboardingDob"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_birthday_vertical, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsets()
        // Posted rather than called directly, so setDefaultBirthdate runs after onViewCreated has
        // returned.
        requireView().findViewById<BirthdayWheelView>(R.id.birthday_picker).post(::setDefaultBirthdate)
        requireView().findViewById<Button>(R.id.button_set_birthday).setOnClickListener(::onContinueClicked)
        requireView().findViewById<ImageView>(R.id.onboarding_vertical_back_button).setOnClickListener(::onBackClicked)
    }

    private fun applyInsets() {
        val imageView = requireView().findViewById<ImageView>(R.id.onboarding_vertical_back_button)
        // The top inset is added to the initial top margin, not the current one, so repeated inset
        // passes do not stack.
        imageView.applyInsets { _, _, top, v: View, _, initialMargin ->
            val mlp: MarginLayoutParams = v.layoutParams as MarginLayoutParams
            mlp.setMargins(mlp.leftMargin, initialMargin.top + top, mlp.rightMargin, mlp.bottomMargin)
            v.layoutParams = mlp
        }

        val birthdayPicker = requireView().findViewById<BirthdayWheelView>(R.id.birthday_picker)
        birthdayPicker.applyInsets { _, bl, _, v, pd, _ ->
            var bottom = bl
            // A zero bottom inset is replaced by a fixed offset dimension, so the picker never
            // loses its bottom spacing.
            if (bl == 0) {
                bottom = requireContext().dimen(R.dimen.bottom_padding_offset)
            }
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, pd.bottom + bottom)
        }
    }

    private fun setDefaultBirthdate() {
        // Only the year is overwritten, so the default keeps today's month, day and time in 1990.
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = 1990
        requireView().findViewById<BirthdayWheelView>(R.id.birthday_picker).setDate(cal)
    }

    private fun onContinueClicked(v: View) {
        // With no parent the click does nothing, not even logging.
        val parent = this.parent ?: return
        parent.logEvent("onboarding_date_of_birth", "property=button clicked")
        val date = requireView().findViewById<BirthdayWheelView>(R.id.birthday_picker).date
        // The content type is read from the parent's gender at click time, not cached.
        parent.setBirthdate(date, SCREEN_CONTENT_TYPE)
        parent.next()
    }

    private fun onBackClicked(v: View) {
        this.parent?.back()
    }

    companion object {
        fun newInstance(): SetBirthdayFragmentVertical {
            return SetBirthdayFragmentVertical()
        }
    }

    override fun updateUI() {
        // Only "m" selects the male image; "f", other values and a missing parent all get the
        // female one.
        val imageId = if (this.parent?.getGender() == "m") {
            R.drawable.select_dob_male_bg
        } else {
            R.drawable.select_dob_vertical_onboarding_female
        }
        requireView().findViewById<ImageView>(R.id.onboarding_vertical_bg).setImageResource(imageId)
    }
}
