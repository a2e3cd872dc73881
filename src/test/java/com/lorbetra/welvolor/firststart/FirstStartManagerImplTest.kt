package com.lorbetra.welvolor.firststart

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.downloads.DownloadManagerImpl
import com.lorbetra.welvolor.downloads.DownloadManagerModule
import com.lorbetra.welvolor.firststart.jobs.DownloadTrailersJobs
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.trailers.TrailersModule
import okhttp3.OkHttpClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** The first start's jobs: the sales page trailer is downloaded once, on Wi-Fi, at the first start. */
@RunWith(RobolectricTestRunner::class)
class FirstStartManagerImplTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun theFirstStartDownloadsTheSalesTrailerAndIsThenOver() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val manager = FirstStartManagerImpl(KeyValueStorageFactory.create("first_start", context))
        assertTrue(manager.isFirstStart().blockingGet())

        val saveDir: File = DownloadManagerModule().provideSaveDir(context)
        val trailers = TrailersModule().providesTrailerManager(TestProgram.server.baseUrl(), OkHttpClient.Builder())
        manager.registerJob(DownloadTrailersJobs(trailers, DownloadManagerImpl(context, saveDir)))
        manager.runAll()
        TestProgram.await("the trailer's download") { File(saveDir, "sales_page_trailer.mp4").length() > 0 }

        manager.setFirstStart(false).blockingGet()
        assertFalse(FirstStartManagerImpl(KeyValueStorageFactory.create("first_start", context)).isFirstStart().blockingGet())
    }
}
