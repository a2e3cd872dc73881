/*
 * Opens SharingActivity with a workout's id, share type, title, duration and image URL as extras,
 * the same way another screen would. It checks that tapping the common share section starts a
 * system chooser, and that the wrapped share intent's text is a URL whose "link" query parameter
 * leads to the workout. The backend starts once for the class, and Picasso's provider is set up
 * before each test so that the image URL can be loaded.
 */
package com.lorbetra.welvolor.sharing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.sharing.ui.SharingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.squareup.picasso.PicassoProvider
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SharingActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading TestProgram.server starts it once, before any test in the class signs in or
            // loads media from it.
            TestProgram.server
        }
    }

    /** A device creates the manifest's providers at start; Robolectric only on first use: Picasso's context. */
    @Before
    fun startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @Test
    fun sharesALinkToTheWorkout() {
        TestProgram.signIn(subscribed = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), SharingActivity::class.java)
            .putExtra("id", 101L).putExtra("share_type", ShareType.WORKOUT).putExtra("title", "Morning Flow")
            .putExtra("duration", "10").putExtra("imgUrl", TestProgram.server.baseUrl() + "media/workout-101-square.png")
        val screen = TestProgram.launch(SharingActivity::class.java, intent)
        TestProgram.show(screen)
        assertTrue("Morning Flow" in TestProgram.texts(screen))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the section takes no taps in its first moment
        screen.findViewById<ConstraintLayout>(R.id.commonShareSection).performClick()
        val chooser = TestProgram.nextScreen(screen)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real share intent under EXTRA_INTENT, and the untyped
        // getParcelableExtra that reads it is deprecated.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The link server can't shorten it here, so the long link is shared, leading to the workout.
        assertEquals("https://app.example/workout/101", Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT)).getQueryParameter("link"))
    }
}
