/*
 * Drives the favourites library against the test backend. A workout is put on the signed-in
 * account's list through the API and the screen is launched. The workout list is opened from its
 * row, and the heart on the workout's row is cleared, after which the backend's own list must hold
 * no items.
 */
package com.lorbetra.welvolor.favotitelibrary

import android.content.Intent
import android.widget.CheckBox
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import org.json.JSONObject
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The library as Navigator.goToFavoriteLibrary opens it: the backend's workout list, opened, and a heart taken off. */
@RunWith(RobolectricTestRunner::class)
class FavoriteLibraryActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun showsTheListedWorkoutsAndAnUnheartedOneLeavesTheList() {
        val account = TestProgram.signIn(subscribed = true)
        // Adding the item before launch means the screen's first load already counts one item,
        // which is the "1" awaited below; Core Power is the row this item shows as.
        TestProgram.post("mobile_api/v3/lists/0/list_item",
            JSONObject().put("listable_id", 103).put("listable_type", "V2::Workout"), account.token)
        val library = TestProgram.launch(FavoriteLibraryActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FavoriteLibraryActivity::class.java))
        TestProgram.await("the lists") { TestProgram.texts(library).containsAll(listOf("Workouts", "1")) }
        TestProgram.show(library)

        // The row is found by its visible text, and the !! fails the test at once if no such row
        // exists.
        TestProgram.row(library.window.decorView, "Workouts")!!.performClick()
        TestProgram.await("the listed workout") { TestProgram.texts(library).contains("Core Power") }
        TestProgram.show(library)
        TestProgram.row(library.window.decorView, "Core Power")!!.findViewById<CheckBox>(R.id.workout_heart_check).performClick()
        TestProgram.await("the workout off the backend's list") {
            // The match is on the raw response text, so it relies on the backend writing name and
            // list_items_count next to each other with no spaces between them.
            TestProgram.get("mobile_api/v3/lists/", account.token).contains("\"name\":\"default_workouts\",\"list_items_count\":0")
        }
    }
}
