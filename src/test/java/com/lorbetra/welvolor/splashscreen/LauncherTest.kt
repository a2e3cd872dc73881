package com.lorbetra.welvolor.splashscreen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program as the host does: the manifest's launcher activity, in the manifest's
 * application, against the backend stand-in. Prints what each screen shows (the README's start
 * command runs this class).
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer().start(0)
            System.setProperty("welvolor.baseUrl", server.baseUrl())
            System.setProperty("welvolor.baseUrlQL", server.graphQlUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }

    private fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
        assertNotNull("the manifest names a launcher activity", launcher)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, launcher).setup().get()
    }

    /** Runs the main looper until [activity] starts another screen (the splash works on background threads too). */
    private fun nextScreen(activity: Activity): Intent {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("${activity.javaClass.simpleName} started no screen")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity) {
        println("[${activity.javaClass.simpleName}] " + texts(activity.window.decorView).joinToString(" | "))
    }

    @Test
    fun freshInstallLeadsFromTheSplashToOnboarding() {
        val splash = launch()
        assertEquals(SplashScreenActivity::class.java, splash.javaClass)
        show(splash)
        val next = nextScreen(splash)
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show(onboarding)
    }
}
