/*
 * Drives the onboarding for an existing signed-in account. It waits for the daily plan to become
 * available and checks that the backend now reports a daily plan for user 1. It then advances and
 * expects the root screen to be started next.
 */
package com.lorbetra.welvolor.olduserOnboarding

import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.root.RootActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OldUserOnboardingActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the property before any test runs is the point, so the shared backend exists
            // before sign-in.
            TestProgram.server
        }
    }

    @Test
    fun existingUserGetsADailyPlanThenHome() {
        val account = TestProgram.signIn()
        val onboarding = TestProgram.launch(OldUserOnboardingActivity::class.java)
        TestProgram.await("the daily plan") { onboarding.daypartingStatus.isAvailable }
        // The backend must have recorded the plan, not only the screen showing it as available.
        assertEquals(true, JSONObject(TestProgram.get("mobile_api/v3/users/1", account.token)).getBoolean("has_daily_plan"))
        onboarding.next() // what its pages call when done
        assertEquals(RootActivity::class.java.name, TestProgram.nextScreen(onboarding).component!!.className)
    }
}
