/*
 * Base for onboarding fragments that, on every resume, sends a screen-view event named by
 * SCREEN_NAME through the hosting activity.
 */
package com.lorbetra.welvolor.olduserOnboarding.fragments

import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.olduserOnboarding.OldUserOnboardingActivity

@Deprecated(message = "unification project")
abstract class OldUserOnboardingFragment : Fragment() {
    lateinit var parent: OldUserOnboardingActivity

    abstract val SCREEN_NAME: String

    override fun onResume() {
        super.onResume()
        parent = activity as OldUserOnboardingActivity
        parent.screenViewEventsFromFragments(SCREEN_NAME)
    }
}
