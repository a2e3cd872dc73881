/*
 * Checks that the application's first-start work downloads the sales trailer into the app's files
 * folder, and that running onCreate again does not fetch it a second time. The test gives the
 * active network the Wi-Fi transport, waits for a non-empty file, deletes it, restarts the app,
 * and lets three seconds pass before checking the file is still gone.
 */
package com.lorbetra.welvolor.firststart

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.TestProgram
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** The first start's jobs, as App runs them: the sales page trailer is downloaded (on Wi-Fi) at the first start only. */
@RunWith(RobolectricTestRunner::class)
class FirstStartManagerImplTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun theFirstStartDownloadsTheSalesTrailerAndASecondStartDoesNot() {
        val app = RuntimeEnvironment.getApplication() as App
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The capabilities are set on whichever network is active, with Wi-Fi as their transport.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val trailer = File(app.filesDir, "downloads/sales_page_trailer.mp4")
        TestProgram.await("the trailer's download") { trailer.length() > 0 }

        // Deleting first means any file found after the second start could only come from a new
        // download.
        trailer.delete()
        app.onCreate()
        TestProgram.idle(3000)
        assertFalse(trailer.exists())
    }
}
