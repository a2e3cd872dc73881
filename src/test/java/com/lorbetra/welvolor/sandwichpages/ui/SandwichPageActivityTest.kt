/*
 * Launches SandwichPageActivity with a sandwichPageId extra for a subscribed account and checks
 * what the page shows from the server's answers. With id 1 the page shows workouts and filters,
 * and with id 5 it shows recipes. Each test waits on the visible texts before acting. Rows are
 * found by their title under the window's decor view. The effect of tapping a row's heart, a
 * filter button or the row itself is checked through the server's lists endpoint, the next started
 * activity, or the texts that replace the list.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.sandwichpages.R
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The category hub as Navigator.goToSandwichPage opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SandwichPageActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The value is discarded; the read is kept so the property is evaluated before any
            // test.
            TestProgram.server
        }
    }

    @Test
    fun exercisePageShowsTheBackendsWorkoutsAndAHeartListsOne() {
        val account = TestProgram.signIn(subscribed = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), SandwichPageActivity::class.java)
            .putExtra("sandwichPageId", 1L)
        val page = TestProgram.launch(SandwichPageActivity::class.java, intent)
        TestProgram.await("the workouts") { TestProgram.texts(page).containsAll(listOf("Recommended", "Morning Flow")) }
        TestProgram.show(page)

        TestProgram.row(page.window.decorView, "Morning Flow")!!.findViewById<CheckBox>(R.id.item_content_heart_check).performClick()
        // The match is on the raw JSON text, so it needs default_workouts with a count of 1
        // written with exactly this field order and no spaces.
        TestProgram.await("the favourite on the backend") {
            TestProgram.get("mobile_api/v3/lists/", account.token).contains("\"name\":\"default_workouts\",\"list_items_count\":1")
        }
        // Tapping the row itself, not its heart, must start WorkoutDetailActivity with the
        // workout's id 102 as a long extra.
        TestProgram.row(page.window.decorView, "Sun Salutation")!!.performClick()
        val workout = TestProgram.nextScreen(page)
        assertEquals(WorkoutDetailActivity::class.java.name, workout.component!!.className)
        assertEquals(102L, workout.getLongExtra("id", -1))
    }

    @Test
    fun nutritionPageListsTheBackendsRecipes() {
        TestProgram.signIn(subscribed = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), SandwichPageActivity::class.java)
            .putExtra("sandwichPageId", 5L)
        val page = TestProgram.launch(SandwichPageActivity::class.java, intent)
        TestProgram.await("the recipes") { TestProgram.texts(page).containsAll(listOf("Berry Smoothie Bowl", "Baked Salmon")) }
    }

    @Test
    fun aFilterShowsOnlyTheWorkoutsTaggedWithIt() {
        TestProgram.signIn(subscribed = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), SandwichPageActivity::class.java)
            .putExtra("sandwichPageId", 1L)
        val page = TestProgram.launch(SandwichPageActivity::class.java, intent)
        // the preselected filter's workouts first: their answer, if still on its way, would replace the chosen filter's
        TestProgram.await("the recommended workouts") { "Morning Flow" in TestProgram.texts(page) }
        TestProgram.row(page.window.decorView, "Relax")!!.findViewById<Button>(R.id.filter_item_button).performClick()
        TestProgram.await("the relaxing workouts") {
            // Both relaxing workouts must be shown and Morning Flow gone, so the list was replaced
            // by the filter's results, not extended.
            TestProgram.texts(page).containsAll(listOf("Evening Unwind", "Breathe and Relax")) && "Morning Flow" !in TestProgram.texts(page)
        }
    }
}
