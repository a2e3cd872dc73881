/*
 * Opens DailyTrackingActivity for water, steps and weight and checks what each screen shows and
 * what reaches Google Fit's history. That history outlives each test, so it is emptied before
 * every test. Checks that data was written poll the same list under its lock. Several clicks and
 * saves are debounced, so the main looper's clock is advanced by a second before their effect is
 * expected. The last test stores a user row whose token the backend refuses, to reach the goal
 * sheet's failure path.
 */
package com.lorbetra.welvolor.ui.dailytracking

import com.google.android.gms.fitness.HistoryClient
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.core.utils.DailyTrackingType
import com.lorbetra.welvolor.usercore.database.UserDatabase
import com.lorbetra.welvolor.usercore.database.UserDbCoreModel
import kotlin.concurrent.thread
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The daily tracking screens, opened as Today opens them, over the Google Fit stand-in. */
@RunWith(RobolectricTestRunner::class)
class DailyTrackingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each screen is chosen by the DailyTrackingType passed under daily_routine_type.
     */
    private fun open(type: DailyTrackingType): DailyTrackingActivity = TestProgram.launch(DailyTrackingActivity::class.java,
        Intent(context, DailyTrackingActivity::class.java).putExtra("daily_routine_type", type))

    @Test
    fun waterGlassAddedIsWrittenToFitAndShownAsToday() {
        TestProgram.signIn()
        val activity = open(DailyTrackingType.WATER)
        TestProgram.await("the glasses") { "Small glass" in TestProgram.texts(activity) }
        // Before any glass is added, the first two texts on screen are "0" and "2,200 ml".
        assertEquals(listOf("0", "2,200 ml"), TestProgram.texts(activity).take(2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the debounced button
        // The holder is looked up afresh on each call, so a rebind between the two clicks leaves
        // no stale view.
        fun glass(button: Int) = activity.findViewById<RecyclerView>(R.id.trackWaterGlass).findViewHolderForAdapterPosition(1)!! // 250 ml
            .itemView.findViewById<View>(button).performClick()
        glass(R.id.itemGlassPlus)
        // The total is awaited, not asserted, because it changes only after the added glass has
        // been handled.
        TestProgram.await("today's water read back") { TestProgram.texts(activity).first() == "250" }
        // Another second of clock time lets the debounce pass the second click through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        glass(R.id.itemGlassMinus) // taken back: Fit's history lives as long as the process
        TestProgram.await("today's water back to none") { TestProgram.texts(activity).first() == "0" }
    }

    /** The Fit stand-in keeps its history for the whole test JVM, as a phone keeps it: each test starts from none. */
    private fun fitHistory() = HistoryClient::class.java.getDeclaredField("STORED").apply { isAccessible = true }.get(null) as MutableList<*>

    @Before
    fun noFitHistory() {
        // Cleared while holding the list's own monitor, the same one the tests hold when they read
        // it.
        synchronized(fitHistory()) { fitHistory().clear() }
    }

    @Test
    fun stepsShowTheWeeklyAverageFitReports() {
        TestProgram.signIn()
        // steps the device recorded today
        val source = DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(DataSource.TYPE_RAW)
            .setAppPackageName("com.google.android.gms").build()
        // Noon today in the device's zone, as epoch milliseconds, so the one-hour interval lies
        // inside today.
        val noon = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val point = DataPoint(source).setTimeInterval(noon, noon + 3_600_000, TimeUnit.MILLISECONDS)
        // 7000 steps over the weekly average's seven days gives 1000 a day, the text awaited
        // below.
        point.getValue(Field.FIELD_STEPS).setInt(7000)
        Fitness.getHistoryClient(context, null).insertData(DataSet.builder(source).add(point).build())

        val activity = open(DailyTrackingType.STEPS)
        TestProgram.await("the average") { "1000 steps a day on average" in TestProgram.texts(activity) }
        // No goal was set, so the goal shown is the default 10000.
        assertTrue(TestProgram.texts(activity).contains("10000")) // the default goal
    }

    @Test
    fun weightStepsAreRecordedAndReadBack() {
        TestProgram.signIn()
        val activity = open(DailyTrackingType.WEIGHT)
        // Waits until both weights show 0 before clicking, so the steps start from a loaded goal.
        TestProgram.await("the goal weight loaded") { TestProgram.texts(activity).count { it == "0 kg" } == 2 } // current, goal
        // Each plus step adds 0.1 kg. The first click goes through the "+" label, and the second
        // straight to the button by id.
        TestProgram.click(activity, "+")
        // a second step within the save's debounce: one save, of 0.2 (a first save of 0.1 could still reach Fit after the await below)
        activity.findViewById<View>(R.id.routineWeightDetailsBtnPlus).performClick()
        assertTrue(TestProgram.texts(activity).contains("0.2 kg"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the debounced save
        // Polls the Fit list under its lock until the save has arrived, so the reopened screen has
        // a record to read.
        TestProgram.await("the weight written to Fit") { synchronized(fitHistory()) { fitHistory().isNotEmpty() } }
        // Finishing the first screen means the second launch has to load the value afresh.
        activity.finish()

        val again = open(DailyTrackingType.WEIGHT)
        TestProgram.await("the recorded weight") { "0.2 kg" in TestProgram.texts(again) }
    }

    @Test
    fun weightTypedWithADecimalCommaIsRecorded() {
        TestProgram.signIn()
        val activity = open(DailyTrackingType.WEIGHT)
        TestProgram.await("the goal weight loaded") { TestProgram.texts(activity).count { it == "0 kg" } == 2 }
        activity.findViewById<View>(R.id.currentWeightRoutineWeightTv).performClick()
        // Idling lets the sheet's fragment transaction commit before it is looked up by tag.
        TestProgram.idle()
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerDailyRoutine)!!
            .childFragmentManager.findFragmentByTag("InputWeightFragment") as DialogFragment
        // "72,5" uses a decimal comma, and the awaited "72.5 kg" shows it is read as 72.5.
        sheet.dialog!!.findViewById<EditText>(R.id.inputWeightValueEt).setText("72,5")
        sheet.dialog!!.findViewById<View>(R.id.inputWeightSave).performClick()
        TestProgram.await("the typed weight") { "72.5 kg" in TestProgram.texts(activity) }
    }

    @Test
    fun goalWeightSavedWithoutTheProfileLeavesNoSpinner() {
        val account = TestProgram.signIn()
        // a token that the backend refuses: the goal sheet's profile fails to load
        thread {
            UserDatabase.getUserDatabase(context).apply {
                // Keeps the signed-in account's id but gives it the token "refused-" plus that id.
                userDbDAO().insert(UserDbCoreModel(account.id, "", "refused-${account.id}", "en", false))
            }.close()
        }.join()
        val activity = open(DailyTrackingType.WEIGHT)
        TestProgram.idle()
        activity.findViewById<View>(R.id.routineWeightDetailsGoalWeightContainer).performClick()
        // The profile fails first, so the save below is pressed in that failed state.
        TestProgram.await("the profile's failure") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.failed_to_load_profile) }
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerDailyRoutine)!!
            .childFragmentManager.findFragmentByTag("GoalWeightDialogFragment") as DialogFragment
        sheet.dialog!!.findViewById<View>(R.id.bottomSheetGoalWeightSave).performClick()
        TestProgram.idle()
        // After saving without a profile, the progress bar must not be left visible.
        assertFalse(sheet.dialog!!.findViewById<View>(R.id.goalWeightPb).visibility == View.VISIBLE)
    }
}
