/*
 * Checks RootActivity for a subscribed account, reached as the launcher reaches it by feeding the
 * launcher's next intent to a Robolectric ActivityController. One test waits for the Today tab to
 * list an item of the current day part, as read from the content.json test resource. It also waits
 * for the profile's name and history rows and for all six explore sections, then follows the music
 * entry to a sandwich page. The other test sends new intents through the controller to switch
 * tabs, open the plank screen and resolve a wrapped share link to a workout. Fragments are found
 * by walking every fragment manager recursively, so tabs held in nested managers are found too.
 */
package com.lorbetra.welvolor.ui.root

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.plank.PlankActivity
import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity
import com.lorbetra.welvolor.ui.home.explore.ExploreFragment
import com.lorbetra.welvolor.ui.home.profile.ProfileFragment
import com.lorbetra.welvolor.ui.home.today.TodayFragment
import com.lorbetra.welvolor.ui.home.today.entities.DayPartType
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Home (RootActivity and its three tabs) for a signed-in subscribed user, reached from the splash. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Runs once before any test of the class, reading TestProgram.server so its first access
     * precedes every test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * Returns the controller rather than the activity so tests can deliver new intents; setup
     * takes the activity through create and resume, then idling lets its first loads start.
     */
    private fun home(): ActivityController<RootActivity> {
        TestProgram.signIn(subscribed = true)
        val next = TestProgram.nextScreen(TestProgram.launchLauncher())
        return Robolectric.buildActivity(RootActivity::class.java, next).setup().also { TestProgram.idle() }
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private inline fun <reified T : Fragment> RootActivity.tab(): T =
        fragments(supportFragmentManager).filterIsInstance<T>().single()

    /** Titles of the backend's items for the day part now, as its data file lists them. */
    private fun itemsOfTheDayPartNow(): Set<String> {
        // The enum name is lowercased and then has only its first character uppercased, the form
        // that the dayparts arrays in the data file are matched against.
        val daypart = DayPartType.currentDayPart.name.lowercase().replaceFirstChar { it.uppercase() }
        val content = JsonParser().parse(javaClass.getResource("/backend/content.json")!!.readText()).asJsonObject
        // Items from the five lists are kept when their dayparts array holds that name; an item
        // without dayparts gives null, which is not equal to true, so it drops out.
        return listOf("workouts", "songs", "recipes", "collections", "challenges").flatMap { content[it].asJsonArray }
            .map { it.asJsonObject }
            .filter { item -> item["dayparts"]?.asJsonArray?.any { it.asString == daypart } == true }
            .map { it["title"].asString }.toSet()
    }

    @Test
    fun homeShowsTodaysItemsTheExploreSectionsAndTheProfile() {
        val root = home().get()
        val today = root.tab<TodayFragment>().requireView().findViewById<RecyclerView>(R.id.workoutsRv)
        val titles = itemsOfTheDayPartNow()
        TestProgram.await("today's items") {
            (today.adapter as? AsyncListDifferDelegationAdapter<*>)?.items.orEmpty().joinToString().let { shown -> titles.any { it in shown } }
        }

        val profile = root.tab<ProfileFragment>()
        TestProgram.await("the profile's name") {
            profile.requireView().findViewById<TextView>(R.id.text_view_user_name).text.toString() == "Test"
        }
        // the last section, the session history: a row with its label per category
        profile.requireView().findViewById<RecyclerView>(R.id.new_profile_content_recycler_view).scrollToPosition(4)
        val histories = listOf(R.string.a_profile_activity_ExerciseHistory, R.string.a_profile_activity_SleepMeditationHistory,
            R.string.a_profile_activity_MusicFocusHistory, R.string.a_profile_activity_MeditationHistory).map { root.getString(it) }
        TestProgram.await("the session history's rows") { TestProgram.texts(profile.requireView()).containsAll(histories) }

        val explore = root.tab<ExploreFragment>().requireView()
        // All six explore labels must appear among the tab's texts; counting them makes a failure
        // show how many were found.
        assertEquals(6, listOf(R.string.explore_exercise, R.string.explore_challenges, R.string.explore_sleep,
            R.string.explore_nutrition, R.string.explore_meditation, R.string.explore_music_for_focus)
            .map { root.getString(it) }.count { it in TestProgram.texts(explore) })
        explore.findViewById<android.view.View>(R.id.navigation_music).performClick()
        val page = TestProgram.nextScreen(root)
        assertEquals(SandwichPageActivity::class.java.name, page.component!!.className)
        // The page id travels as a long extra, and 0 is only the fallback when the extra is
        // missing.
        assertEquals(SandwichPage.MusicForFocus.id, page.getLongExtra("sandwichPageId", 0))
        TestProgram.show(root)
    }

    @Test
    fun homeRoutesTabsAndLinks() {
        val controller = home()
        val root = controller.get()
        val pager = root.findViewById<ViewPager2>(R.id.tabPager)
        val bottom = root.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // A new account has not accepted the terms yet.
        assertEquals(GDPRActivity::class.java.name, TestProgram.nextScreen(root).component!!.className)
        // newIntent delivers the intent to the running activity, and the PARAM_TAB extra picks the
        // page to show.
        controller.newIntent(Intent().putExtra(RootActivity.PARAM_TAB, "profile"))
        // The profile is pager index 2, and the bottom navigation must select the matching item as
        // well.
        TestProgram.await("the profile tab") { pager.currentItem == 2 && bottom.selectedItemId == R.id.profileFragment }
        controller.newIntent(Intent().putExtra(RootActivity.PARAM_TAB, "explore"))
        TestProgram.await("the explore tab") { pager.currentItem == 1 }

        // plank_detail is not a tab; it starts PlankActivity.
        controller.newIntent(Intent().putExtra(RootActivity.PARAM_TAB, "plank_detail"))
        assertEquals(PlankActivity::class.java.name, TestProgram.nextScreen(root).component!!.className)

        // The share URL is encoded into the link parameter of an outer link, which home unwraps to
        // open the workout whose id 101 arrives as a long extra.
        controller.newIntent(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://links.example/?link=" + Uri.encode("https://share.example/share/workout/101"))))
        val workout = TestProgram.nextScreen(root)
        assertEquals(WorkoutDetailActivity::class.java.name, workout.component!!.className)
        assertEquals(101L, workout.getLongExtra("id", 0))
        // After routing, home itself is still showing its bottom navigation.
        assertTrue(root.findViewById<BottomNavigationView>(R.id.bottomNavigation).isShown)
    }
}
