/*
 * Opens the filtered collection screen for filter id 23 as a subscribed user. Once the backend's
 * workouts have loaded, one workout must be listed and another must not.
 */
package com.lorbetra.welvolor.filteredcollectiondetail

import android.content.Intent
import com.lorbetra.welvolor.TestProgram
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A filter's collection as Navigator.goToFilteredCollection opens it: the backend's workouts with that filter's tag. */
@RunWith(RobolectricTestRunner::class)
class FilteredCollectionDetailActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun showsTheWorkoutsOfTheFilter() {
        TestProgram.signIn(subscribed = true)
        val filtered = TestProgram.launch(FilteredCollectionDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FilteredCollectionDetailActivity::class.java).putExtra("ID", 23L))
        TestProgram.await("the workouts") { TestProgram.texts(filtered).contains("Full Body Burn") }
        TestProgram.show(filtered)
        // This is checked only after the awaited workout has appeared, so an empty or unloaded
        // screen cannot pass it.
        assertTrue(!TestProgram.texts(filtered).contains("Morning Flow"))
    }
}
