/*
 * Walks the program setup screens by launching each started activity from its own intent, so the
 * choices travel as extras from screen to screen. The next helper clicks the given views in order,
 * idling after each, then launches whatever activity the last screen started. The summary is
 * checked for the chosen labels, and its start button enrolls the program. The backend's coach and
 * user records are then read back to confirm the program, workout days, week start, activity level
 * and equipment. A second test opens the workout-days screen with days already chosen and checks
 * that its switches mirror them.
 */
package com.lorbetra.welvolor.ui.programs

import android.app.Activity
import android.content.Intent
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.model.program.ProgramSetup
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupActivityLevelActivity
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupBuildingActivity
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupStartActivity
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupSummaryActivity
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupWorkoutDaysActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program setup steps, from the start screen to the building screen, for a program of the backend. */
@RunWith(RobolectricTestRunner::class)
class ProgramSetupScreensTest {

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

    /** Clicks the view [id] of [activity] and opens the screen it starts, as the host would. */
    private fun next(activity: Activity, vararg ids: Int): Activity {
        // Idling after every click lets each selection take effect before the next view is
        // clicked.
        ids.forEach { activity.findViewById<android.view.View>(it).performClick(); TestProgram.idle() }
        val intent = TestProgram.nextScreen(activity)
        @Suppress("UNCHECKED_CAST")
        return TestProgram.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    @Test
    fun stepsCarryTheChoicesToTheSummaryWhichEnrollsTheProgram() {
        val account = TestProgram.signInAndStart(subscribed = true)
        val setup = ProgramSetup(501, "Program 501", 3, null)
        val start = TestProgram.launch(ProgramSetupStartActivity::class.java,
            Intent().putExtra(ProgramSetup.EXTRA_NAME, setup))
        val equipment = next(start, R.id.btn_start_program)
        // Answering yes to equipment later shows the yes label on the summary and reaches the
        // backend as has_equipment true.
        val weekStart = next(equipment, R.id.btn_yes_equipment, R.id.btn_next)
        val days = next(weekStart, R.id.week_monday, R.id.program_button_next)
        // Days one and three are toggled; with the week starting Monday, the summary shows them as
        // "Mon, Wed" and the backend stores [1,3].
        val level = next(days, R.id.layoutDay1, R.id.layoutDay3, R.id.program_button_next)
        assertTrue(level is ProgramSetupActivityLevelActivity)
        // The view activity2 picks the level that the summary shows with the advanced label and
        // the backend stores as activity_level 2.
        val aboutYou = next(level, R.id.activity2, R.id.button_next)
        val summary = next(aboutYou, R.id.button_next)
        assertTrue(summary is ProgramSetupSummaryActivity)
        val shown = TestProgram.texts(summary)
        listOf(R.string.txt_setup_equip_yes, R.string.txt_mon, R.string.txt_level_adv).forEach {
            assertTrue(summary.getString(it), summary.getString(it) in shown)
        }
        assertTrue("Mon, Wed" in shown)

        // also clicks start on the summary and hands that same activity to nextScreen, which
        // yields the building screen's intent.
        val building = TestProgram.nextScreen(summary.also { it.findViewById<android.view.View>(R.id.btn_start_program).performClick() })
        assertEquals(ProgramSetupBuildingActivity::class.java.name, building.component!!.className)
        // Enrollment is read back from the coach_v2 endpoint with the account's token; the program
        // id must be the 501 the setup carried.
        val coach = JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}/coach_v2", account.token))
        assertEquals(501, coach.getJSONObject("program").getInt("id"))
        // the days as the backend numbers them (Monday = 1), the week from Monday, the level
        val user = JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}", account.token))
        assertEquals("[1,3]", user.getJSONArray("workout_days").toString())
        assertEquals(false, user.getBoolean("week_starts_on_sunday"))
        assertEquals(2, user.getInt("activity_level"))
        assertEquals(true, user.getBoolean("has_equipment"))

        // The building screen is launched from the summary's intent, and its next button leads to
        // the dashboard.
        val finished = TestProgram.launch(ProgramSetupBuildingActivity::class.java, building)
        finished.findViewById<android.view.View>(R.id.button_next).performClick()
        assertEquals(DashboardActivity::class.java.name, TestProgram.nextScreen(finished).component!!.className)
    }

    @Test
    fun workoutDaysShowsEveryDayOfTheSetup() {
        TestProgram.signInAndStart(subscribed = true)
        val setup = ProgramSetup(501, "Program 501", 3, null).apply {
            startOfWeek = 0
            // Seven flags, compared below in the same order as the screen's switches.
            workoutDays = booleanArrayOf(true, false, true, false, true, false, false)
        }
        val days = TestProgram.launch(ProgramSetupWorkoutDaysActivity::class.java,
            Intent().putExtra(ProgramSetup.EXTRA_NAME, setup))
        assertEquals(listOf(true, false, true, false, true, false, false), days.daySwitches.map { it.isChecked })
        // With days already chosen, the next button is enabled from the start.
        assertTrue(days.findViewById<android.view.View>(R.id.program_button_next).isEnabled)
    }
}
