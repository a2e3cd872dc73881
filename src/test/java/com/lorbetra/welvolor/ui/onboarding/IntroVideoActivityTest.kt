/*
 * Launches IntroVideoActivity and clicks its get-started and login buttons on the same instance,
 * checking after each click which activity it started.
 */
package com.lorbetra.welvolor.ui.onboarding

import android.widget.Button
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.onboarding.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The legacy intro video: its two buttons lead to onboarding and to login. */
@RunWith(RobolectricTestRunner::class)
class IntroVideoActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun buttonsLeadToOnboardingAndLogin() {
        val intro = TestProgram.launch(IntroVideoActivity::class.java)
        intro.findViewById<Button>(R.id.intro_video_get_started).performClick()
        assertEquals(OnboardingActivity::class.java.name, TestProgram.nextScreen(intro).component!!.className)
        // The intro is not relaunched; the second click acts on the same screen after the first
        // one started onboarding.
        intro.findViewById<Button>(R.id.intro_video_login).performClick()
        assertEquals(LoginActivity::class.java.name, TestProgram.nextScreen(intro).component!!.className)
    }
}
