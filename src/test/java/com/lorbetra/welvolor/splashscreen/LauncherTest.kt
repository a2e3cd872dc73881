package com.lorbetra.welvolor.splashscreen

import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity
import com.lorbetra.welvolor.ui.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the program as the host does: the manifest's launcher activity, in the manifest's
 * application, against the backend stand-in. Prints what each screen shows (the README's start
 * command runs this class).
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun freshInstallLeadsFromTheSplashToOnboarding() {
        val splash = TestProgram.launchLauncher()
        assertEquals(SplashScreenActivity::class.java, splash.javaClass)
        TestProgram.show(splash)
        val next = TestProgram.nextScreen(splash)
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        TestProgram.idle()
        TestProgram.show(onboarding)
    }

    @Test
    fun subscribedUserLeadsFromTheSplashToHome() {
        TestProgram.signIn(subscribed = true)
        val splash = TestProgram.launchLauncher()
        val next = TestProgram.nextScreen(splash)
        assertEquals(RootActivity::class.java.name, next.component!!.className)
    }
}
