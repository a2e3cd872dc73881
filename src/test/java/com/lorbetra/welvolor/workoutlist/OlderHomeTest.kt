/*
 * Covers the older home screens for a subscribed user: the Today list, its explore tabs, a
 * sandwich page and the yoga stories. Screen tests sign in, pass the launcher screen, launch the
 * activity, then poll for content from the test backend. Where a delay runs on the main clock, the
 * poll advances that clock by 100 ms on each try. The last three tests build the list adapters
 * directly, bind rows without an activity, and call dispose at the end.
 */
package com.lorbetra.welvolor.workoutlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.gson.JsonParser
import com.lorbetra.welvolor.ProgressiveOnboardingDialog
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.lorbetra.welvolor.goodlife.TodayWorkoutUiModel
import com.lorbetra.welvolor.goodlifeExploreTab.GoodlifeExploreActivity
import com.lorbetra.welvolor.newExplore.ExploreActivity
import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity
import com.lorbetra.welvolor.story.YogaStoriesActivity
import com.lorbetra.welvolor.workoutlist.dayparting.adapters.SandwichActionAdapterDelegate
import com.lorbetra.welvolor.ui.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The older home generation (the Today list, its explore tabs) and the yoga stories, for a subscribed user. */
@RunWith(RobolectricTestRunner::class)
class OlderHomeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The hook only reads this property, so its initialisation runs once before any test
            // in the class.
            TestProgram.server
        }
    }

    /** A subscribed user who has passed the splash, as these screens are reached. */
    private fun subscribedUser() {
        TestProgram.signIn(subscribed = true)
        // The launcher is started and the screen it opens is taken, so these tests begin after the
        // splash.
        TestProgram.nextScreen(TestProgram.launchLauncher())
    }

    @Test
    fun todayListShowsTheDailyPlanAndTheProgressiveOnboarding() {
        subscribedUser()
        val list = TestProgram.launch(WorkoutListActivity::class.java)
        // Today's quiz counts as shown once any text on screen matches a question in the backend's
        // quiz content.
        TestProgram.await("today's quiz") { TestProgram.texts(list).any { it in TestProgram.content("quizzes", "question") } }
        TestProgram.await("the progressive onboarding") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // it comes 200 ms after the list, by the main clock
            list.supportFragmentManager.findFragmentByTag("onboardingTimeSensitive") is ProgressiveOnboardingDialog
        }
    }

    /** The daily plan cannot be reached (no GraphQL server at the address): the skeleton goes and the error shows. */
    @Test
    fun todayListShowsTheErrorWhenTheDailyPlanFails() {
        TestProgram.signIn(subscribed = true)
        TestProgram.freshSnackbars()
        // The old value is kept so that it can be restored in finally, so later tests reach the
        // GraphQL server again.
        val graphQl = System.getProperty("welvolor.baseUrlQL")
        // The loopback address with port 9 is given so that the daily plan request fails.
        System.setProperty("welvolor.baseUrlQL", "http://127.0.0.1:9/graphql")
        try {
            val list = TestProgram.launch(WorkoutListActivity::class.java)
            val error = list.getString(R.string.error_no_connection)
            TestProgram.await("the error message") { error in TestProgram.texts(list) }
            TestProgram.await("the skeleton gone") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // its fade-out, by the main clock
                !list.findViewById<View>(R.id.skeleton_view).isShown
            }
        } finally {
            System.setProperty("welvolor.baseUrlQL", graphQl)
        }
    }

    @Test
    fun goodlifeExploreShowsTheBackendsTodayPage() {
        subscribedUser()
        val explore = TestProgram.launch(GoodlifeExploreActivity::class.java)
        // The expected titles are read from the same content.json resource the backend serves.
        // They are the title of every entry under "workouts" and "collections", and any one of
        // them on screen passes.
        val content = JsonParser().parse(javaClass.getResource("/backend/content.json")!!.readText()).asJsonObject
        val titles = listOf("workouts", "collections").flatMap { content[it].asJsonArray }.map { it.asJsonObject["title"].asString }
        TestProgram.await("the today page's workouts") { TestProgram.texts(explore).any { it in titles } }
    }

    @Test
    fun goodlifeExploreKeepsOneToolbarContentWhenResumedAgain() {
        subscribedUser()
        val controller = Robolectric.buildActivity(GoodlifeExploreActivity::class.java).setup()
        // After a full stop and restart, the toolbar must still hold exactly one child with the
        // unlock view; a second copy added on resume would make the count 2.
        controller.pause().stop().restart().start().resume() // back from the profile screen
        val toolbar = controller.get().findViewById<ViewGroup>(R.id.goodlife_explore_toolbar)
        assertEquals(1, (0 until toolbar.childCount).count { toolbar.getChildAt(it).findViewById<View>(R.id.workout_list_toolbar_unlock) != null })
    }

    @Test
    fun exploreOpensASandwichPage() {
        subscribedUser()
        val explore = TestProgram.launch(ExploreActivity::class.java)
        explore.findViewById<View>(R.id.navigation_sleep).performClick()
        val page = TestProgram.nextScreen(explore)
        assertEquals(SandwichPageActivity::class.java.name, page.component!!.className)
        // The page id must equal SleepPage.id; the default of 0 is used only when the extra is
        // missing.
        assertEquals(SandwichPage.SleepPage.id, page.getLongExtra("sandwichPageId", 0))
    }

    @Test
    fun storiesHideTheUnlockButtonsForASubscriberAndCloseToHome() {
        subscribedUser()
        val stories = TestProgram.launch(YogaStoriesActivity::class.java)
        // For a subscriber, both unlock buttons must be hidden.
        assertFalse(stories.findViewById<View>(R.id.buttonTopUnlock).isShown)
        assertFalse(stories.findViewById<View>(R.id.buttonBottomUnlock).isShown)
        stories.findViewById<View>(R.id.imageClose).performClick()
        assertEquals(RootActivity::class.java.name, TestProgram.nextScreen(stories).component!!.className)
    }

    @Test
    fun dismissingTheBannerTwiceRemovesOnlyTheBanner() {
        // The list holds a banner at position 0 and a greeting after it.
        val adapter = WorkoutListAdapter(listOf(TodayScreenSections.NewTodayBanner({}, {}, {}), TodayScreenSections.GreetingsSection("Hello")), true, false, false)
        var removed = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += itemCount }
        })
        // The observer adds up every removed range, so the two calls together must remove exactly
        // one row and leave only the greeting.
        adapter.removeBanner()
        adapter.removeBanner() // a second tap before the row has gone
        assertEquals(1, adapter.itemCount)
        assertEquals(1, removed)
    }

    @Test
    fun recyclingOneTrailerRowKeepsTheOtherRowsTrailerPlaying() {
        // Each row points at its own trailer under the test server's media path, built from its
        // id.
        fun row(id: Long) = TodayGoodLifeSections.SandwichActionSection("1", "Move", "workout", 1L, false, false, id, "",
            TestProgram.server.baseUrl() + "media/workout-$id-trailer.mp3", "Title", "Text", 10, { _, _, _ -> }, { _, _ -> }, { _, _, _ -> }, { _, _, _ -> })
        val adapter = TodayListAdapter(listOf(row(101), row(102)), false)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // The view holders are created and bound by hand against a bare FrameLayout, which is
        // enough for the adapter to start each row's player.
        val rows = (0..1).map { position ->
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }.map { it as SandwichActionAdapterDelegate.ViewHolder }
        // Only the recycled row's player must drop to STATE_IDLE, while the other row's player
        // must not be idle.
        adapter.onViewRecycled(rows[0]) // scrolled out of sight
        assertEquals(Player.STATE_IDLE, rows[0].player.playbackState)
        assertNotEquals(Player.STATE_IDLE, rows[1].player.playbackState)
        adapter.dispose()
    }

    @Test
    fun workoutOfTheDayCardShowsItsCaptionAndItsDescription() {
        // The card is expected to show its caption, "Workout of the day", and its description,
        // "Text".
        val card = TodayGoodLifeSections.WorkoutOfTheDaySection("Workout of the day",
            TodayWorkoutUiModel(trailer = TestProgram.server.baseUrl() + "media/workout-101-trailer.mp3"),
            { _, _ -> }, {}, { _, _, _ -> }, "Title", "Text", "Start")
        val adapter = TodayListAdapter(listOf(card), false)
        val row = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        assertTrue(TestProgram.texts(row.itemView).containsAll(listOf("Workout of the day", "Text")))
        adapter.dispose()
    }
}
