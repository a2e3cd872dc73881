/*
 * Opens the recipe details screen for recipe 601 as a subscribed user, with the recipe not yet a
 * favourite. Each test waits until the title and the Spinach ingredient are shown. Tapping the
 * heart must add the recipe to the backend's recipe list, including after the screen was stopped
 * and restarted. A ticked ingredient must still be ticked when the screen opens again after being
 * stopped.
 */
package com.lorbetra.welvolor.recipedetail.ui

import android.app.Instrumentation
import android.content.Intent
import android.widget.CheckBox
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.recipedetail.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A recipe as Navigator.goToRecipeDetails opens it: the backend's recipe, and its heart reaching the backend's lists. */
@RunWith(RobolectricTestRunner::class)
class RecipeDetailsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    private val intent = Intent(RuntimeEnvironment.getApplication(), RecipeDetailsActivity::class.java)
        .putExtra("id", 601L).putExtra("is_favourite", false)

    /**
     * Waits until both the title and an ingredient appear, which means the recipe has loaded and
     * its ingredients are listed.
     */
    private fun await(recipe: RecipeDetailsActivity) =
        TestProgram.await("the recipe") { TestProgram.texts(recipe).containsAll(listOf("Berry Smoothie Bowl", "Spinach")) }

    /**
     * Finds the row holding the Spinach text and returns its checkbox, and the test fails there if
     * no such row is shown.
     */
    private fun spinach(recipe: RecipeDetailsActivity) =
        TestProgram.row(recipe.window.decorView, "Spinach")!!.findViewById<CheckBox>(R.id.item_ingredient_cb)

    @Test
    fun showsTheRecipeAndItsHeartListsIt() {
        val account = TestProgram.signIn(subscribed = true)
        val recipe = TestProgram.launch(RecipeDetailsActivity::class.java, intent)
        await(recipe)
        TestProgram.show(recipe)

        recipe.findViewById<CheckBox>(R.id.recipe_favourite_cb).performClick()
        TestProgram.await("the recipe in the backend's list") {
            // The check runs on the raw JSON text, so it relies on name and list_items_count
            // appearing next to each other in that order.
            TestProgram.get("mobile_api/v3/lists/", account.token).contains("\"name\":\"recipe\",\"list_items_count\":1")
        }
    }

    @Test
    fun theHeartListsTheRecipeAfterTheUserCameBackToIt() {
        val account = TestProgram.signIn(subscribed = true)
        val recipe = TestProgram.launch(RecipeDetailsActivity::class.java, intent)
        await(recipe)
        // Runs stop, restart and start by hand to act out leaving the screen and coming back
        // before the heart is tapped.
        Instrumentation().apply { callActivityOnStop(recipe); callActivityOnRestart(recipe); callActivityOnStart(recipe) }
        recipe.findViewById<CheckBox>(R.id.recipe_favourite_cb).performClick()
        TestProgram.await("the recipe in the backend's list") {
            TestProgram.get("mobile_api/v3/lists/", account.token).contains("\"name\":\"recipe\",\"list_items_count\":1")
        }
    }

    @Test
    fun tickedIngredientsAreTickedWhenTheRecipeOpensAgain() {
        TestProgram.signIn(subscribed = true)
        val first = TestProgram.launch(RecipeDetailsActivity::class.java, intent)
        await(first)
        assertFalse(spinach(first).isChecked)
        spinach(first).performClick()
        Instrumentation().callActivityOnStop(first) // the screen saves the ticks when it stops
        // A new activity opened with the same intent must show the saved tick.
        val again = TestProgram.launch(RecipeDetailsActivity::class.java, intent)
        await(again)
        assertTrue(spinach(again).isChecked)
    }
}
