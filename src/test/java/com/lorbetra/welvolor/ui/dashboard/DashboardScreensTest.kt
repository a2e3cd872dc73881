/*
 * Drives DashboardActivity after TestProgram.signInAndStart, with or without a subscription. It
 * checks which fragment each bottom tab puts into R.id.container and what the backend's data makes
 * it show. Screens reached from the dashboard are not opened by the dashboard itself: nextScreen
 * returns the Intent it started, and the test launches that Intent to check the next screen. Some
 * tests first change the account on the backend, by enrolling in a program or posting a played
 * workout, before the dashboard loads.
 */
package com.lorbetra.welvolor.ui.dashboard

import android.content.Intent
import android.view.View
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.dashboard.profile.ProfileFragment
import com.lorbetra.welvolor.ui.dashboard.programs.ProgramsFragment
import com.lorbetra.welvolor.ui.dashboard.today.TodayFragment
import com.lorbetra.welvolor.ui.dashboard.today.TodayStarterProgramFragment
import com.lorbetra.welvolor.ui.programs.details.ProgramsDetailsActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * The current tab is whatever fragment sits in the container, or null while none has been
     * added.
     */
    private fun tab(dashboard: DashboardActivity) = dashboard.supportFragmentManager.findFragmentById(R.id.container)

    private fun open(dashboard: DashboardActivity, tabId: Int) {
        dashboard.findViewById<View>(tabId).performClick()
        // Idling lets the click's fragment transaction commit before the caller reads the
        // container.
        TestProgram.idle()
    }

    @Test
    fun dashboardOpensOnTodayAndSwitchesTabs() {
        TestProgram.signInAndStart(subscribed = true)
        val dashboard = TestProgram.launch(DashboardActivity::class.java)
        // The first tab appears asynchronously, so it is awaited. Each later switch is checked
        // right after idling.
        TestProgram.await("the pro user's today tab") { tab(dashboard) is TodayFragment }
        open(dashboard, R.id.tab_page_programs)
        assertTrue(tab(dashboard) is ProgramsFragment)
        open(dashboard, R.id.tab_page_profile)
        assertTrue(tab(dashboard) is ProfileFragment)
        open(dashboard, R.id.tab_page_today)
        assertTrue(tab(dashboard) is TodayFragment)
    }

    @Test
    fun coachTabShowsTheProgramChoiceToASubscriberWithoutCoach() {
        TestProgram.signInAndStart(subscribed = true)
        val dashboard = TestProgram.launch(DashboardActivity::class.java)
        TestProgram.await("the user's today tab") { tab(dashboard) is TodayFragment }
        open(dashboard, R.id.tab_page_coach)
        // The fragment is matched by simple class name only, and the message states the expected
        // case.
        assertEquals("a subscriber without a program picks one", "CoachSelectFragment", tab(dashboard)!!.javaClass.simpleName)
    }

    @Test
    fun todayShowsTheBackendsWorkoutsToAProUser() {
        TestProgram.signInAndStart(subscribed = true)
        val dashboard = TestProgram.launch(DashboardActivity::class.java)
        TestProgram.await("the workouts of the backend") {
            // Needs both the "Strong in Four" title and at least one text from
            // TestProgram.content("workouts").
            TestProgram.texts(dashboard).let { "Strong in Four" in it && it.any { text -> text in TestProgram.content("workouts") } }
        }
    }

    @Test
    fun todayShowsTheStarterProgramToOthers() {
        TestProgram.signInAndStart()
        val dashboard = TestProgram.launch(DashboardActivity::class.java)
        TestProgram.await("the workouts of the backend") { TestProgram.texts(dashboard).any { it in TestProgram.content("workouts") } }
        // Without a subscription, Today shows TodayStarterProgramFragment and no community bar.
        assertTrue(tab(dashboard) is TodayStarterProgramFragment)
        assertFalse(dashboard.getString(R.string.text_community_name) in TestProgram.texts(dashboard))
    }

    @Test
    fun communityBarShowsToAProUserUntilClosed() {
        TestProgram.signInAndStart(subscribed = true)
        val dashboard = TestProgram.launch(DashboardActivity::class.java)
        val community = dashboard.getString(R.string.text_community_name)
        TestProgram.await("the community bar") { community in TestProgram.texts(dashboard) }
        // Closing must last: a fresh dashboard is checked for the bar too, after its today tab has
        // loaded.
        dashboard.findViewById<View>(R.id.button_close).performClick()
        TestProgram.idle()
        assertFalse(community in TestProgram.texts(dashboard))
        val again = TestProgram.launch(DashboardActivity::class.java)
        TestProgram.await("the pro user's today tab") { tab(again) is TodayFragment }
        assertFalse(community in TestProgram.texts(again))
    }

    @Test
    fun programsListsTheBackendsProgramsAndOpensOne() {
        TestProgram.signInAndStart(subscribed = true)
        val dashboard = TestProgram.launch(DashboardActivity::class.java)
        open(dashboard, R.id.tab_page_programs)
        TestProgram.click(dashboard, "Gentle Start")
        // The click starts ProgramsDetailsActivity. Its Intent is captured and launched to see the
        // program's title and description.
        val details = TestProgram.nextScreen(dashboard)
        assertEquals(ProgramsDetailsActivity::class.java.name, details.component!!.className)
        val screen = TestProgram.launch(ProgramsDetailsActivity::class.java, details)
        assertTrue(TestProgram.texts(screen).containsAll(listOf("Gentle Start", "Gentle Start eases you in with short, easy sessions, two a week.")))
    }

    @Test
    fun programsListsSortTheProgramsByTheirStateForTheUser() {
        val account = TestProgram.signInAndStart(subscribed = true)
        // Enrols the account in program 503 on the backend before the dashboard loads, so the
        // lists reflect that state.
        TestProgram.post("mobile_api/v3/users/${account.id}/enroll_program?program_id=503&activity_level=1"
            + "&has_equipment=false&week_starts_on_sunday=false", JSONObject(), account.token)
        val dashboard = TestProgram.launch(DashboardActivity::class.java)
        open(dashboard, R.id.tab_page_programs)
        // After enrolment, Gentle Start with "2 days" is in the first list, Calm Body with "3
        // days" in the second, and the third is empty.
        val lists = listOf(R.id.recycler_program_0, R.id.recycler_program_3, R.id.recycler_program_4)
        // Waits on Calm Body in the second list, then reads all three lists at once.
        TestProgram.await("the program lists") { "Calm Body" in TestProgram.texts(dashboard.findViewById<View>(R.id.recycler_program_3)) }
        assertEquals(listOf(listOf("Gentle Start", "2 days"), listOf("Calm Body", "3 days"), emptyList()),
            lists.map { TestProgram.texts(dashboard.findViewById<View>(it)) })
    }

    @Test
    fun profileShowsTheUsersWorkoutHistory() {
        val account = TestProgram.signInAndStart(subscribed = true)
        // A completed V2::Workout playback of session 103 is posted first, and the profile tab is
        // expected to list it as "Core Power".
        TestProgram.post("mobile_api/v3/playbacks", JSONObject().put("playback",
            JSONObject().put("session_id", "103").put("session_type", "V2::Workout").put("completed", true)), account.token)
        val dashboard = TestProgram.launch(DashboardActivity::class.java)
        open(dashboard, R.id.tab_page_profile)
        TestProgram.await("the played workout") { TestProgram.texts(dashboard).contains("Core Power") }
    }

    @Test
    fun startWithErrorShowsTheErrorOnTheDashboard() {
        TestProgram.freshSnackbars()
        TestProgram.signInAndStart(subscribed = true)
        val dashboard = TestProgram.launch(DashboardActivity::class.java)
        // startWithError starts a dashboard from this one. The started Intent is launched, and the
        // error text is awaited on that new screen.
        DashboardActivity.startWithError(dashboard, R.string.error_please_try_again)
        val withError = TestProgram.launch(DashboardActivity::class.java, TestProgram.nextScreen(dashboard))
        TestProgram.await("the error") { withError.getString(R.string.error_please_try_again) in TestProgram.texts(withError) }
    }
}
