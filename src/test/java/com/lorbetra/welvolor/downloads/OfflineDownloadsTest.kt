package com.lorbetra.welvolor.downloads

import android.view.View
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The downloads screen lists what is kept offline. */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun downloadsScreenShowsItsPlaceholderWhenNothingIsKept() {
        TestProgram.signIn(subscribed = true)
        val downloads = TestProgram.launch(DownloadsActivity::class.java)
        TestProgram.await("the empty list") {
            downloads.findViewById<View>(R.id.activity_downloads_placeholder).visibility == View.VISIBLE
        }
        TestProgram.show(downloads)
    }
}
