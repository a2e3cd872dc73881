package com.lorbetra.welvolor.sharing

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.sharing.ui.SharingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharingActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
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
        screen.findViewById<ConstraintLayout>(R.id.commonShareSection).performClick()
        val chooser = TestProgram.nextScreen(screen)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("workout/101"))
    }
}
