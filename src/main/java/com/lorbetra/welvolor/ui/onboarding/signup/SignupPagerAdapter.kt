/*
 * Supplies a fixed sequence of thirteen onboarding step fragments to a view pager, building them
 * once on first access. The pager calls getCount and getItem, both of which read the same lazily
 * created array, so each position returns the same fragment instance every time. Setting
 * isLosingWeight to a different value calls notifyDataSetChanged so the pager queries its pages
 * again, although the array itself does not depend on that flag.
 */
package com.lorbetra.welvolor.ui.onboarding.signup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorbetra.welvolor.ui.onboarding.fragments.FacesFragment
import com.lorbetra.welvolor.ui.onboarding.fragments.OnBoardingPersonalizedFragment
import com.lorbetra.welvolor.ui.onboarding.fragments.StepSuccessFragment
import com.lorbetra.welvolor.verticalOnboarding.LandingGenderFragmentVertical
import com.lorbetra.welvolor.verticalOnboarding.SetBirthdayFragmentVertical
import com.lorbetra.welvolor.verticalOnboarding.SetDietTypeFragment
import com.lorbetra.welvolor.verticalOnboarding.SetFitnessLevelFragmentV1V2
import com.lorbetra.welvolor.verticalOnboarding.SetHeightFragmentVertical
import com.lorbetra.welvolor.verticalOnboarding.SetWeightFragmentVertical
import com.lorbetra.welvolor.verticalOnboarding.SetWeightGoalFragmentVertical
import com.lorbetra.welvolor.verticalOnboarding.SignupPagerFragment
import com.lorbetra.welvolor.verticalOnboarding.TopicsFragmentVariant2

class SignupPagerAdapter(fm: FragmentManager, private val webOnBoarding: Boolean = true) : FragmentStatePagerAdapter(fm) {

    /**
     * Built on the first call to getCount or getItem. Positions 3, 7 and 10 hold the success
     * screens that separate the groups of steps.
     */
    private val newPageFragments: Array<SignupPagerFragment> by lazy {
        arrayOf(
            LandingGenderFragmentVertical.newInstance(),
            OnBoardingPersonalizedFragment.newInstance(),
            TopicsFragmentVariant2.newInstance(),
            StepSuccessFragment.newInstance(StepSuccessFragment.Type.FIRST_GOAL),
            SetHeightFragmentVertical.newInstance(),
            SetWeightFragmentVertical.newInstance(),
            SetWeightGoalFragmentVertical.newInstance(),
            StepSuccessFragment.newInstance(StepSuccessFragment.Type.SECOND_GOAL),
            SetFitnessLevelFragmentV1V2.newInstance(),
            SetBirthdayFragmentVertical.newInstance(),
            StepSuccessFragment.newInstance(StepSuccessFragment.Type.THIRD_GOAL),
            SetDietTypeFragment.newInstance(),
            FacesFragment.newInstance()
        )
    }

    // refreshes the pages only when the value actually changes
    var isLosingWeight: Boolean = false
        set(value) {
            // The comparison is made before assigning, so setting the same value twice (false,
            // then false) triggers no refresh.
            val weightGoalStateHasChanged = value != field
            field = value
            if (weightGoalStateHasChanged) {
                // Makes the pager call getCount and getItem again, which return the same fixed
                // fragments.
                notifyDataSetChanged()
            }
        }

    override fun getCount(): Int = newPageFragments.size
    /**
     * Positions outside 0..12 throw ArrayIndexOutOfBoundsException; the pager requests only
     * positions below getCount.
     */
    override fun getItem(position: Int): Fragment = newPageFragments[position]
}
