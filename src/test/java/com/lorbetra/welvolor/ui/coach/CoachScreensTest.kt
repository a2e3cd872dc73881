/*
 * Enrolls a new subscribed user in program 501 through the backend's enroll form, then opens each
 * coach screen on its own and checks what it shows or starts next: schedule, week, week editing,
 * ending the program, settings, tips, recovery day and downloads. Changes are checked on the
 * backend by reading coach_v2. One test drives CoachWeekDragAdapter directly to trace how a drag
 * shifts the other workouts. TestProgram.show prints each screen once its content has loaded.
 */
package com.lorbetra.welvolor.ui.coach

import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.coach.recovery.CoachRecoveryActivity
import com.lorbetra.welvolor.ui.coach.schedule.CoachEditScheduleActivity
import com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleActivity
import com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleWeekActivity
import com.lorbetra.welvolor.ui.coach.schedule.CoachWeekDragAdapter
import com.lorbetra.welvolor.ui.coach.settings.CoachEndProgramActivity
import com.lorbetra.welvolor.ui.coach.settings.CoachSettingsActivity
import com.lorbetra.welvolor.ui.coach.tips.CoachTipsActivity
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity
import com.lorbetra.welvolor.ui.settings.downloads.DownloadListActivity
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity
import com.lorbetra.welvolor.model.util.CalendarDay
import com.lorbetra.welvolor.workout.FileUtils
import com.lorbetra.welvolor.workout.WorkoutSchedule
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/** The coach program's screens, for a user enrolled in "Strong in Four" (four weeks, workouts on Monday, Wednesday and Friday). */
@RunWith(RobolectricTestRunner::class)
class CoachScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /** A subscribed user enrolled in program 501 as the program setup enrolls one (a form post). */
    private fun enrolled(): TestProgram.Account = TestProgram.signInAndStart(subscribed = true).also {
        // workout_days is repeated once per day. The values 1, 3 and 5 are the Monday, Wednesday
        // and Friday workouts named in the class comment.
        val form = FormBody.Builder().add("program_id", "501").add("workout_days", "1").add("workout_days", "3")
            .add("workout_days", "5").add("week_starts_on_sunday", "false").add("activity_level", "1")
            .add("has_equipment", "false").build()
        val request = Request.Builder().url(TestProgram.server.baseUrl() + "mobile_api/v3/users/${it.id}/enroll_program")
            .header("Authorization", "Token ${it.token}").post(form).build()
        // check throws with the response's description when enrollment fails, so the test stops
        // here instead of timing out on a screen wait later.
        OkHttpClient().newCall(request).execute().use { response -> check(response.isSuccessful) { response.toString() } }
    }

    /**
     * Weeks are numbered from 1, as the schedule's first row passing 1L shows, and are sent as a
     * Long under extra_week.
     */
    private fun weekIntent(type: Class<*>, week: Long) =
        Intent(RuntimeEnvironment.getApplication(), type).putExtra("extra_week", week)

    @Test
    fun scheduleShowsTheProgramsWeeksAndOpensAWeek() {
        enrolled()
        val schedule = TestProgram.launch(CoachScheduleActivity::class.java)
        // The expected texts are built from the app's own string resources, so they match whatever
        // wording those resources hold.
        val week1 = schedule.getString(R.string.coach_schedule_week_name, 1)
        TestProgram.await("the program's first week") { week1 in TestProgram.texts(schedule) }
        TestProgram.show(schedule)
        assertTrue(TestProgram.texts(schedule).containsAll(listOf("Strong in Four", schedule.getString(R.string.coach_schedule_weeks, 4))))
        TestProgram.click(schedule, week1)
        val next = TestProgram.nextScreen(schedule)
        assertEquals(CoachScheduleWeekActivity::class.java.name, next.component!!.className)
        // The default of 0 is never a valid week, so a missing extra fails the check.
        assertEquals(1L, next.getLongExtra("extra_week", 0))
    }

    @Test
    fun weekShowsItsWorkoutDaysAndOpensAWorkout() {
        enrolled()
        val week = TestProgram.launch(CoachScheduleWeekActivity::class.java, weekIntent(CoachScheduleWeekActivity::class.java, 2))
        // each workout day of the week shows the program's workout planned for it
        TestProgram.await("week 2's workout days") { "Strong in Four" in TestProgram.texts(week) }
        TestProgram.show(week)
        // The title is formatted with the week and the program's total, here 2 of 4.
        assertTrue(week.getString(R.string.coach_schedule_week_title, 2, 4) in TestProgram.texts(week))
        TestProgram.click(week, "Strong in Four")
        assertEquals(WorkoutDetailsDownloadsActivity::class.java.name, TestProgram.nextScreen(week).component!!.className)
    }

    @Test
    fun editedWeekIsSavedOnTheBackend() {
        val account = enrolled()
        val edit = TestProgram.launch(CoachEditScheduleActivity::class.java, weekIntent(CoachEditScheduleActivity::class.java, 2))
        val list = edit.findViewById<RecyclerView>(R.id.list_view)
        val adapter = list.adapter as CoachWeekDragAdapter
        // The adapter is filled after the screen loads week 2, so the test waits for its workouts
        // before reading view types.
        TestProgram.await("week 2's days") { adapter.getWorkouts().isNotEmpty() }
        TestProgram.show(edit)
        // a workout day followed by a recovery day: the workout is dragged one day on
        val from = (0 until 6).first { adapter.getItemViewType(it) == 0 && adapter.getItemViewType(it + 1) == 2 }
        // Dates are kept by id so that, after the move, single finds exactly one workout whose
        // date changed. Dropping a workout onto a recovery day must move that workout alone.
        val before = adapter.getWorkouts().associate { it.id to it.date }
        adapter.onItemMove(from, from + 1)
        val moved = adapter.getWorkouts().single { it.date != before[it.id] }
        shadowOf(edit).clickMenuItem(R.id.action_save_changes)
        // The moved date is formatted as yyyy-MM-dd in UTC and compared with the start of the
        // backend's scheduled_for for the same id.
        val day = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(moved.date)
        TestProgram.await("the move on the backend") {
            val planned = JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}/coach_v2", account.token))
                .getJSONArray("planned_workouts")
            (0 until planned.length()).map { planned.getJSONObject(it) }
                .single { it.getLong("id") == moved.id }.getString("scheduled_for").startsWith(day)
        }
        // Saving closes the editor only after the change is sent, so the screen is expected to
        // finish as well.
        TestProgram.await("the screen to close") { edit.isFinishing }
    }

    @Test
    fun draggingAWorkoutPastOthersMovesThemADayTheOtherWay() {
        // June 1, 2026 is a Monday, so adapter positions 0 to 6 are June 1 to 7.
        val monday = CalendarDay(2026, Calendar.JUNE, 1)
        fun planned(id: Long, day: Int) = WorkoutSchedule().apply { this.id = id; date = CalendarDay(2026, Calendar.JUNE, day).date }
        val adapter = CoachWeekDragAdapter().apply {
            // Workout 1 is on Monday June 1, workout 2 on Tuesday June 2, and workout 3 on
            // Thursday June 4.
            setWorkouts(arrayOf(planned(1, 1), planned(2, 2), planned(3, 4)))
            setStartDayOfProgram(monday)
            setEndDayOfProgram(CalendarDay(2026, Calendar.JUNE, 30))
            setCurrentWeek(Pair(monday, CalendarDay(2026, Calendar.JUNE, 7)))
        }
        fun days() = adapter.getWorkouts().associate { it.id to it.calendarDay.day }
        adapter.onItemMove(0, 3) // Monday's workout to Thursday: Tuesday's and Thursday's go a day back
        // Moving from 0 to 3 puts workout 1 on June 4. Workouts 2 and 3, which lie in between or
        // on the target, each go one day back: June 2 to June 1, and June 4 to June 3.
        assertEquals(mapOf(1L to 4, 2L to 1, 3L to 3), days())
        adapter.onItemMove(3, 1) // and Thursday's to Tuesday: Tuesday's and Wednesday's go a day on
        // Moving from 3 to 1 puts workout 1 on June 2. Tuesday is now empty and Wednesday holds
        // workout 3, which goes on to June 4. Workout 2 stays on June 1.
        assertEquals(mapOf(1L to 2, 2L to 1, 3L to 4), days())
    }

    @Test
    fun endingTheProgramCancelsItAndOpensTheDashboard() {
        val account = enrolled()
        val end = TestProgram.launch(CoachEndProgramActivity::class.java)
        // The first reason button ends the program straight away, with no further confirmation
        // screen in between.
        end.findViewById<View>(R.id.reason_0_button).performClick()
        val next = TestProgram.nextScreen(end)
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        // Once the program is cancelled, reading coach_v2 fails; the test expects the failure's
        // message to carry 404.
        val answer = runCatching { TestProgram.get("mobile_api/v3/users/${account.id}/coach_v2", account.token) }
        assertTrue(answer.exceptionOrNull()?.message.orEmpty().contains("404"))
    }

    @Test
    fun settingsLeadToEndingTheProgram() {
        enrolled()
        val settings = TestProgram.launch(CoachSettingsActivity::class.java)
        TestProgram.show(settings)
        settings.findViewById<View>(R.id.cancel_program_button).performClick()
        assertEquals(CoachEndProgramActivity::class.java.name, TestProgram.nextScreen(settings).component!!.className)
    }

    @Test
    fun tipsShowThisWeeksPlan() {
        enrolled()
        val tips = TestProgram.launch(CoachTipsActivity::class.java)
        // The tips screen shows the text for the program's current week, which is week 1 right
        // after enrollment.
        TestProgram.await("the week's tip") { "Week 1: Foundations" in TestProgram.texts(tips) }
        TestProgram.show(tips)
    }

    @Test
    fun recoveryDayShowsItsTitle() {
        enrolled()
        val recovery = TestProgram.launch(CoachRecoveryActivity::class.java)
        TestProgram.show(recovery)
        assertTrue(recovery.getString(R.string.coach_recovery_day) in TestProgram.texts(recovery))
    }

    @Test
    fun downloadListShowsDownloadedWorkouts() {
        TestProgram.signInAndStart(subscribed = true)
        // Writing the cache file for workout 103 makes the list find a downloaded workout without
        // running the download service.
        FileUtils.getCacheFile("workout_list_workout", 103).writeText("video") // as the download service keeps it
        val downloads = TestProgram.launch(DownloadListActivity::class.java)
        TestProgram.await("the downloaded workout") { "Core Power" in TestProgram.texts(downloads) }
        TestProgram.show(downloads)
        // Any state other than VISIBLE passes, so the empty layout may be either GONE or
        // INVISIBLE.
        assertNotEquals(View.VISIBLE, downloads.findViewById<View>(R.id.layoutSingleEmpty).visibility)
    }
}
