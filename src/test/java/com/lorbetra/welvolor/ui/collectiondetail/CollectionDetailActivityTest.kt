/*
 * Drives one collection screen end to end. It signs in a subscriber and launches the screen with
 * the extras it reads. It then waits for the backend's workout titles and clicks a menu item whose
 * effect is checked only on the backend. Both checks wait on a condition rather than on a fixed
 * time.
 */
package com.lorbetra.welvolor.ui.collectiondetail

import android.content.Intent
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A collection as Navigator.goToCollectionDetail opens it: its workouts from the backend, and its favourite menu reaching the backend. */
@RunWith(RobolectricTestRunner::class)
class CollectionDetailActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The value is discarded; only reading it before any test in the class runs matters.
            TestProgram.server
        }
    }

    @Test
    fun showsTheCollectionsWorkoutsAndItsFavouriteReachesTheBackend() {
        val account = TestProgram.signIn(subscribed = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity::class.java)
            .putExtra("SANDWICHPAGE_ID", 1L).putExtra("ID", 401L)
        val collection = TestProgram.launch(CollectionDetailActivity::class.java, intent)
        TestProgram.await("the workouts") {
            TestProgram.texts(collection).containsAll(listOf("Sun Salutation", "Core Power"))
        }
        TestProgram.show(collection)

        // The favourite is toggled through the options menu by item id, and nothing on screen is
        // asserted afterwards.
        shadowOf(collection).clickMenuItem(R.id.action_favorite)
        TestProgram.await("the favourite on the backend") {
            // Success is judged only by the backend record containing "listed":true, fetched with
            // the same account's token.
            TestProgram.get("mobile_api/v3/collections/401", account.token).contains("\"listed\":true")
        }
    }
}
