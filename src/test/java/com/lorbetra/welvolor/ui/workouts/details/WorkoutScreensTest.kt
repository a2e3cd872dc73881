/*
 * Covers the workout details screen, the bonus workout list and its adapter, the set player and
 * the playback calendar view. Screen tests sign in, seed the server through TestProgram posts
 * where needed, and launch an activity with the extras it reads. They then check visible texts and
 * the next intent started. Adapter tests feed arrays of WorkoutInfo to WorkoutListAdapter and sum
 * the ranges an observer is told about, which must match itemCount. The calendar test reads the
 * view's private dayViews field by reflection to check which day is drawn bold.
 */
package com.lorbetra.welvolor.ui.workouts.details

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.playback.models.Playback
import com.lorbetra.welvolor.ui.dashboard.WorkoutListAdapter
import com.lorbetra.welvolor.ui.sets.player.SetPlayerActivity
import com.lorbetra.welvolor.ui.views.playbacks.PlaybackCalendarView
import com.lorbetra.welvolor.ui.workouts.bonus.WorkoutBonusListActivity
import com.lorbetra.welvolor.user.User
import com.lorbetra.welvolor.workout.WorkoutInfo
import com.lorbetra.welvolor.workout.WorkoutState
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The workout details screen, the bonus workout list, the player and the playback calendar. */
@RunWith(RobolectricTestRunner::class)
class WorkoutScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun detailsShowTheWorkoutAndPlayLeadsToIt() {
        TestProgram.signInAndStart(subscribed = true)
        // Only the id, title and type are set in the state. The description, duration and parts
        // come from the server's workout 101.
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkoutDetailsActivity::class.java)
            .putExtra("extra_workout_state", WorkoutState(101L, "Morning Flow").apply { type = "workout_list_workout" })
        val details = TestProgram.launch(WorkoutDetailsActivity::class.java, intent)
        // the backend's workout: 600 s, its description and its parts
        TestProgram.await("the workout's description") { "A gentle flow that wakes the whole body." in TestProgram.texts(details) }
        // The 600 s workout is shown as "10 min", alongside its title, calories and part names.
        assertTrue(TestProgram.texts(details).containsAll(listOf("Morning Flow", "10 min", "66 kcal", "Warmup", "Cooldown")))
        details.findViewById<View>(R.id.play_button).performClick()
        val next = TestProgram.nextScreen(details)
        assertEquals(WorkoutDetailActivity::class.java.name, next.component!!.className)
        assertEquals(101L, next.getLongExtra("id", -1))
        // Play also closes the details screen, so it is finishing once the player has been
        // started.
        assertTrue(details.isFinishing)
    }

    @Test
    fun bonusListShowsTheCompletedBonusWorkoutsAndOpensTheirDetails() {
        val account = TestProgram.signInAndStart(subscribed = true)
        // The enrolment and two completed bonus playbacks, for workouts 104 and 106, are posted
        // before the list opens, so it loads them on launch.
        TestProgram.post("mobile_api/v3/users/${account.id}/enroll_program?program_id=501&activity_level=1", JSONObject(), account.token)
        for (workout in listOf("104", "106")) {
            TestProgram.post("mobile_api/v3/playbacks", JSONObject().put("session_id", workout).put("completed", true)
                .put("progress", 1.0).put("is_bonus_workout", true), account.token)
        }
        val list = TestProgram.launch(WorkoutBonusListActivity::class.java)
        // the list's adapter leaves out its first row in release builds
        TestProgram.click(list, "Evening Unwind")
        val next = TestProgram.nextScreen(list)
        assertEquals(WorkoutDetailsActivity::class.java.name, next.component!!.className)
        val state = next.getParcelableExtra<WorkoutState>("extra_workout_state")!!
        // The clicked row passes its workout id and the bonus flag on to the details screen.
        assertEquals(106L, state.workoutId)
        assertTrue(state.isBonusWorkout)
        // a bonus workout played since is listed as soon as the list opens again
        TestProgram.post("mobile_api/v3/playbacks", JSONObject().put("session_id", "107").put("completed", true)
            .put("progress", 1.0).put("is_bonus_workout", true), account.token)
        // A fresh launch of the list, not the first instance, must show the row for workout 107
        // played after that first instance opened.
        TestProgram.click(TestProgram.launch(WorkoutBonusListActivity::class.java), "Breathe and Relax")
    }

    @Test
    fun bonusListAnnouncesTheRowsItShows() {
        val adapter = WorkoutListAdapter(RuntimeEnvironment.getApplication())
        var announced = 0
        // Only insertions are counted, so the adapter must report its rows as inserted ranges; a
        // bare data-set change would leave the count at 0.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { announced += itemCount }
        })
        // two bonus workouts as the list builds its rows; the first is left out
        adapter.setItems(arrayOf(WorkoutInfo(null, 104L, 0, false, "Breathe and Relax", 600, false),
            WorkoutInfo(null, 106L, 0, false, "Evening Unwind", 600, false)))
        // Two workouts in give one row, the second.
        assertEquals(1, adapter.itemCount)
        assertEquals(adapter.itemCount, announced)
    }

    @Test
    fun bonusListAnnouncesTheHeaderItDropsForAProUser() {
        val adapter = WorkoutListAdapter(RuntimeEnvironment.getApplication())
        var announced = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { announced += itemCount }
            // Removals subtract, so the header dropped after updateUser must be reported as
            // removed for the total to end at itemCount.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { announced -= itemCount }
        })
        // two open and two paid workouts: a user not yet pro sees the header above the paid ones
        adapter.setItems(arrayOf(WorkoutInfo(null, 101L, 0, false, "Morning Flow", 600, false),
            WorkoutInfo(null, 104L, 0, false, "Breathe and Relax", 600, false),
            WorkoutInfo(null, 106L, 0, true, "Evening Unwind", 600, false), WorkoutInfo(null, 107L, 0, true, "Night Stretch", 600, false)))
        // Once the user is pro the header goes. Of the four workouts, three rows remain, the first
        // again left out.
        adapter.updateUser(User().apply { isPro = true })
        assertEquals(3, adapter.itemCount)
        assertEquals(adapter.itemCount, announced)
    }

    @Test
    fun bonusListLeavesOutEveryFiveMinuteWorkout() {
        val adapter = WorkoutListAdapter(RuntimeEnvironment.getApplication())
        // two five-minute workouts side by side; the first row is left out
        adapter.setItems(arrayOf(WorkoutInfo(null, 101L, 0, false, "Morning Flow", 600, false),
            WorkoutInfo(null, 102L, 0, false, "Quick Core", 300, true), WorkoutInfo(null, 103L, 0, false, "Quick Stretch", 300, true),
            WorkoutInfo(null, 104L, 0, false, "Breathe and Relax", 600, false)))
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun detailsOfACoachWorkoutKeepItsStateAndHideTheDescription() {
        TestProgram.signInAndStart(subscribed = true)
        // A coach-type state with the bonus flag: the screen must keep the title passed in, prefix
        // and all, and hide the description and its toggle.
        val state = WorkoutState(101L, "Bonus: Morning Flow").apply { type = "workout_coach"; isBonusWorkout = true }
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkoutDetailsActivity::class.java).putExtra("extra_workout_state", state)
        val details = TestProgram.launch(WorkoutDetailsActivity::class.java, intent)
        // Waiting for a part's name shows the workout has loaded, so the missing description has
        // not merely failed to load yet.
        TestProgram.await("the workout's parts") { "Warmup" in TestProgram.texts(details) }
        val texts = TestProgram.texts(details)
        assertTrue(texts.containsAll(listOf("Bonus: Morning Flow", "10 min")))
        assertFalse("A gentle flow that wakes the whole body." in texts)
        assertEquals(View.GONE, details.findViewById<View>(R.id.description_toggle).visibility)
    }

    @Test
    fun playerLoadsTheSetAndItsControlsLeave() {
        TestProgram.signInAndStart(subscribed = true)
        // Set id 1 with type "set" must load the set whose playlist URI ends in set-1.m3u8.
        val intent = Intent(RuntimeEnvironment.getApplication(), SetPlayerActivity::class.java)
            .putExtra("set_id", 1L).putExtra("set_type", "set")
        val player = TestProgram.launch(SetPlayerActivity::class.java, intent)
        // the set's playlist from the backend, playing
        TestProgram.await("the set's video in the player") { player.player.mediaItemCount > 0 }
        assertTrue(player.player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("set-1.m3u8"))
        // Playback starts on its own once the media is loaded.
        assertTrue(player.player.playWhenReady)
        // Cancel pauses playback first. Leaving takes a second tap, on exit_text_leave.
        player.findViewById<View>(R.id.button_cancel).performClick()
        TestProgram.idle()
        assertFalse(player.player.playWhenReady)
        player.findViewById<View>(R.id.exit_text_leave).performClick()
        TestProgram.idle() // ButterKnife takes taps again once the main thread runs
        assertTrue(player.isFinishing)
    }

    @Test
    fun calendarMarksTheDaysWithPlaybacks() {
        // A fixed month keeps its day numbers stable. Day 10 gets a playback below, and day 11 is
        // the one without.
        val month = Calendar.getInstance().apply { set(2026, Calendar.FEBRUARY, 10) }
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PlaybackCalendarView(screen, month)
        screen.setContentView(view) // the view draws on its window's thread
        // One completed playback, timed on the month's own day 10.
        view.setPlaybackList(listOf(Playback(1L, true, "V2::Workout", month.time)))
        // the days of this month (the neighbours' days are faded), by their number
        @Suppress("UNCHECKED_CAST")
        val days = PlaybackCalendarView::class.java.getDeclaredField("dayViews").apply { isAccessible = true }.get(view) as Array<TextView>
        // Neighbouring months' days also show their numbers, so only full-alpha views are matched.
        // single() fails if a number is missing or repeated.
        fun day(n: Int) = days.single { it.alpha == 1f && it.text.toString() == n.toString() }
        TestProgram.await("the day with a playback in bold") { day(10).typeface == Typeface.DEFAULT_BOLD }
        // Day 11, which has no playback, must not be bold, so the bold face marks single days, not
        // the whole month.
        assertTrue(day(11).typeface != Typeface.DEFAULT_BOLD)
    }
}
