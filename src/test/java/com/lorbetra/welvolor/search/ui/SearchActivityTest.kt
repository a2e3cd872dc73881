/*
 * Opens SearchActivity, types a query into its search field, and advances the main looper's clock
 * by 600 milliseconds so the typed query is sent. It then waits for the matching titles. One test
 * checks that a subscribed user sees a match. The other, for a free user, checks two taps. A paid
 * recipe opens the sales dialog on the same activity, with no activity started. A free recipe
 * starts RecipeDetailsActivity.
 */
package com.lorbetra.welvolor.search.ui

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.lorbetra.welvolor.search.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Search as Navigator.goToSearch opens it: a typed query is asked of the backend and its results shown. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The value is discarded; the read is kept so the property is evaluated before any
            // test.
            TestProgram.server
        }
    }

    private fun search(query: String) = TestProgram.launch(SearchActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)).also {
        it.findViewById<EditText>(R.id.edit_search).setText(query)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the query waits out the typing
    }

    @Test
    fun aQueryShowsTheBackendsMatches() {
        TestProgram.signIn(subscribed = true)
        val search = search("Core")
        TestProgram.await("the matches") { TestProgram.texts(search).contains("Core Power") }
        TestProgram.show(search)
    }

    @Test
    fun aFreeUserGetsTheSalesScreenForAPaidRecipeAndTheDetailsOfAFreeOne() {
        TestProgram.signIn(subscribed = false)
        val search = search("Bowl") // Berry Smoothie Bowl is free, Rice Bowl is not
        TestProgram.await("the matches") { TestProgram.texts(search).containsAll(listOf("Berry Smoothie Bowl", "Rice Bowl")) }
        TestProgram.row(search.window.decorView, "Rice Bowl")!!.performClick()
        // The sales page is a fragment on this activity, found by the tag sales_page_dialog, so
        // the paid recipe's tap must start no new activity.
        TestProgram.await("the sales screen") { search.supportFragmentManager.findFragmentByTag("sales_page_dialog") != null }
        // Reading nextStartedActivity takes the intent off Robolectric's queue, so the check after
        // the free recipe's tap sees only that tap's intent.
        assertNull(shadowOf(search).nextStartedActivity)

        TestProgram.row(search.window.decorView, "Berry Smoothie Bowl")!!.performClick()
        assertEquals(RecipeDetailsActivity::class.java.name, TestProgram.nextScreen(search).component!!.className)
    }
}
