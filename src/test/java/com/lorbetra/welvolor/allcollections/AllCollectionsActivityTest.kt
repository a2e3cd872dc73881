/*
 * Checks the all-collections screen against the backend. A subscribed user is signed in and the
 * screen is launched. The test waits for the backend's collection names, then taps one row. The
 * next screen must be the collection detail, with the collection's id in its intent.
 */
package com.lorbetra.welvolor.allcollections

import android.content.Intent
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** All collections as Navigator.goToAllCollections opens it: the backend's collections. */
@RunWith(RobolectricTestRunner::class)
class AllCollectionsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun showsTheBackendsCollections() {
        // signIn stores the account as the signed-in user in the app's database before the screen
        // starts.
        TestProgram.signIn(subscribed = true)
        val all = TestProgram.launch(AllCollectionsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AllCollectionsActivity::class.java))
        // The texts are filled in once the backend answers, so the test runs the main looper until
        // both names show.
        TestProgram.await("the collections") { TestProgram.texts(all).containsAll(listOf("Strong Basics", "Gentle Days")) }
        TestProgram.show(all)
        // row climbs from the matching text to its RecyclerView child, and the tap goes to that
        // row.
        TestProgram.row(all.window.decorView, "Gentle Days")!!.performClick()
        val collection = TestProgram.nextScreen(all)
        assertEquals(CollectionDetailActivity::class.java.name, collection.component!!.className)
        // The "ID" extra must carry the id the backend gives the tapped collection; -1 marks a
        // missing extra.
        assertEquals(402L, collection.getLongExtra("ID", -1))
    }
}
