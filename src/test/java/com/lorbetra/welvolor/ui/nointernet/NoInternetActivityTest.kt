/*
 * Checks the screen shown when there is no connection, in two cases. In the first, the active
 * network is cleared through Robolectric's connectivity shadow, and the launcher's next screen
 * must be NoInternetActivity. That screen is launched from the launcher's own intent, and an
 * unpaid user sees only the no-internet text, with the downloads button gone. In the second, the
 * paywall-open flag is stored in the default shared preferences and the screen is launched
 * directly. It then shows the open-downloads label first, and its button starts DownloadsActivity.
 */
package com.lorbetra.welvolor.ui.nointernet

import android.view.View
import android.widget.Button
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.downloads.DownloadsActivity
import com.lorbetra.welvolor.paywall.PayWallStorageImpl
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.Shadows.shadowOf

/** The screen the splash shows without a connection: a subscriber is offered the downloads, others only the message. */
@RunWith(RobolectricTestRunner::class)
class NoInternetActivityTest {

    companion object {
        /**
         * Runs once before any test of the class; the body only reads TestProgram.server, so that
         * property's first access happens before the first test.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun withoutAConnectionTheSplashLeadsHereAndAnUnpaidUserOnlyReadsThatThereIsNone() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Robolectric's connectivity shadow reports no connection when the active network is null,
        // and this must be set before the launcher starts, because the next screen is asserted
        // from that start.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val next = TestProgram.nextScreen(TestProgram.launchLauncher())
        assertEquals(NoInternetActivity::class.java.name, next.component!!.className)
        // The screen is launched from the very intent the launcher started, so it receives
        // whatever extras came with it.
        val screen = TestProgram.launch(NoInternetActivity::class.java, next)
        // Comparing the whole list checks that the message is the only text on the screen, not
        // merely one of them.
        assertEquals(listOf(context.getString(R.string.a_downloads_noInternet)), TestProgram.texts(screen))
        assertEquals(View.GONE, screen.findViewById<Button>(R.id.no_internet_downloads_btn).visibility)
    }

    @Test
    fun aSubscriberIsLedToTheDownloads() {
        // the paywall a subscriber's last start opened (the splash stores it)
        PayWallStorageImpl(PreferenceManager.getDefaultSharedPreferences(context)).storePayWallIsOpen(true)
        // Connectivity is left untouched here; only the stored paywall flag distinguishes this
        // launch from the unpaid case.
        val screen = TestProgram.launch(NoInternetActivity::class.java)
        assertEquals(context.getString(R.string.a_downloads_OpenDownloads_text), TestProgram.texts(screen).first())
        screen.findViewById<Button>(R.id.no_internet_downloads_btn).performClick()
        assertEquals(DownloadsActivity::class.java.name, TestProgram.nextScreen(screen).component!!.className)
    }
}
