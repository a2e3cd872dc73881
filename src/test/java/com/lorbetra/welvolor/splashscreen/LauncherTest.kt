/*
 * Starts the manifest's launcher screen in different states and checks where the splash sends the
 * user. A fresh install goes to onboarding, a subscribed user to RootActivity, and an unsubscribed
 * user gets the sales dialog on top of the splash. With no active network the user goes to
 * NoInternetActivity. With a token the backend rejects, the local user row is deleted and an alarm
 * restarts SplashScreenActivity.
 */
package com.lorbetra.welvolor.splashscreen

import com.lorbetra.welvolor.TestProgram
import android.app.AlarmManager
import android.content.Context
import android.net.ConnectivityManager
import com.lorbetra.welvolor.sales.SalesPageDialogFragment
import com.lorbetra.welvolor.ui.nointernet.NoInternetActivity
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity
import com.lorbetra.welvolor.usercore.database.UserDatabase
import com.lorbetra.welvolor.usercore.database.UserDbCoreModel
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread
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
        // nextScreen only returns the started intent, so the onboarding activity is built from it
        // and set up so that show has a real screen to print.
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
        // The root screen is idled before printing so it has time to show its first content.
        TestProgram.show(TestProgram.launch(RootActivity::class.java, next).also { TestProgram.idle(1000) })
    }

    @Test
    fun unpaidUserGetsTheSalesDialogOverTheSplash() {
        TestProgram.signIn(subscribed = false)
        val splash = TestProgram.launchLauncher() as FragmentActivity
        TestProgram.await("the sales dialog") {
            // This is the tag under which the splash adds the sales dialog; finding a
            // SalesPageDialogFragment there ends the wait.
            splash.supportFragmentManager.findFragmentByTag("sales_page_dialog") is SalesPageDialogFragment
        }
    }

    @Test
    fun rejectedTokenLogsOutAndRestarts() {
        val db = UserDatabase.getUserDatabase(RuntimeEnvironment.getApplication()).userDbDAO()
        // A user row with a token the backend does not know is inserted on a separate thread and
        // joined, so the row is in place before the splash reads it.
        thread { db.insert(UserDbCoreModel(424242, "", "revoked-token", "en", false)) }.join()
        val splash = TestProgram.launchLauncher()
        TestProgram.await("the restart") { splash.isFinishing }
        val alarms = shadowOf(splash.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The restart is an alarm holding a PendingIntent, and savedIntent is the intent it wraps,
        // which must target the splash.
        val restart = shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, restart.component!!.className)
        // The value starts at -1 so a read that never ran cannot be mistaken for the expected
        // count of 0.
        var users = -1
        thread { users = db.getUser().size }.join()
        assertEquals(0, users)
    }

    @Test
    fun noConnectionLeadsToNoInternet() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active NetworkInfo is what makes the app see no connection at start.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val next = TestProgram.nextScreen(TestProgram.launchLauncher())
        assertEquals(NoInternetActivity::class.java.name, next.component!!.className)
    }
}
