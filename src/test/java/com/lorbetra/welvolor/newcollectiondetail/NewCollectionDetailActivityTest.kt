/*
 * Launches the newer collection screen for collection 401 on sandwich page 1, using the extra keys
 * from the activity's companion. It then waits until two of the collection's workouts are listed.
 */
package com.lorbetra.welvolor.newcollectiondetail

import android.content.Intent
import com.lorbetra.welvolor.TestProgram
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The newer collection screen, opened with the extras its companion names: the backend's collection. */
@RunWith(RobolectricTestRunner::class)
class NewCollectionDetailActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun showsTheCollectionsWorkouts() {
        TestProgram.signIn(subscribed = true)
        val collection = TestProgram.launch(NewCollectionDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewCollectionDetailActivity::class.java)
                .putExtra(NewCollectionDetailActivity.ID, 401L).putExtra(NewCollectionDetailActivity.SANDWICHPAGE_ID, 1L))
        // containsAll waits until both named workouts are on screen, not just the first to load.
        TestProgram.await("the workouts") { TestProgram.texts(collection).containsAll(listOf("Sun Salutation", "Core Power")) }
        TestProgram.show(collection)
    }
}
