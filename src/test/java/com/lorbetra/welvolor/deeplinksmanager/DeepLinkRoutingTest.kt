/*
 * Follows app links the way the system delivers them: a VIEW intent carrying the link, aimed at
 * SplashScreenActivity, after which TestProgram reports the activity the splash started. A
 * signed-in subscriber lands on the collection, sandwich page or player the link names, and a
 * workout link without an id falls back to the root screen. A meditation link sends a free user to
 * the meditation sandwich page instead of the player.
 */
package com.lorbetra.welvolor.deeplinksmanager

import android.content.Intent
import android.net.Uri
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.music.MusicActivity
import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity
import com.lorbetra.welvolor.ui.root.RootActivity
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A link that opens the app lands a signed-in subscriber on the screen it names, through the splash. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * Launches the splash with the link and returns the intent of the next screen it starts.
     */
    private fun follow(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)
        return TestProgram.nextScreen(TestProgram.launch(SplashScreenActivity::class.java, intent))
    }

    @Test
    fun linksLandOnTheirScreens() {
        TestProgram.signIn(subscribed = true)
        val collection = follow("app://collection/401")
        assertEquals(CollectionDetailActivity::class.java.name, collection.component!!.className)
        // The -1 default fails the test when the ID extra is missing.
        assertEquals(401L, collection.getLongExtra("ID", -1))

        val sandwich = follow("app://sandwich/exercise/4")
        assertEquals(SandwichPageActivity::class.java.name, sandwich.component!!.className)
        // The exercise link must open sandwich page 1, filtered by the link's id 4.
        assertEquals(1L, sandwich.getLongExtra("sandwichPageId", -1))
        assertEquals(4L, sandwich.getLongExtra("filterId", -1))
    }

    @Test
    fun aWorkoutLinkWithoutAnIdLeadsHome() {
        TestProgram.signIn(subscribed = true)
        // Without an id, the splash must go to the root screen rather than to a workout screen.
        assertEquals(RootActivity::class.java.name, follow("app://workout").component!!.className)
    }

    @Test
    fun aMeditationLinkShowsAFreeUserTheMeditationPage() {
        TestProgram.signIn(subscribed = false)
        val page = follow("app://meditation/303")
        assertEquals(SandwichPageActivity::class.java.name, page.component!!.className)
        // A free user must get sandwich page 2, not the player.
        assertEquals(2L, page.getLongExtra("sandwichPageId", -1))
    }

    @Test
    fun aMeditationLinkPlaysForASubscriber() {
        TestProgram.signIn(subscribed = true)
        // For a subscriber, the same link must open MusicActivity.
        assertEquals(MusicActivity::class.java.name, follow("app://meditation/303").component!!.className)
    }
}
