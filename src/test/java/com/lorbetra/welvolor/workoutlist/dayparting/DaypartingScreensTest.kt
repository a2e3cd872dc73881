package com.lorbetra.welvolor.workoutlist.dayparting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.daypartReminderSelection.ActionDaypartSelectionActivity
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity
import com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.presignup.DaypartsPreSignupActivity
import com.lorbetra.welvolor.db.DaypartingDB
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** The daily plan's screens, for a signed-in user, against the backend's day-part actions. */
@RunWith(RobolectricTestRunner::class)
class DaypartingScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    private fun intent(type: Class<*>) = Intent(RuntimeEnvironment.getApplication(), type)

    private val db get() = DaypartingDB.getAppDatabase(RuntimeEnvironment.getApplication())

    /** A signed-in user whose morning plan (as the actions setup stores it) holds the backend's first morning action. */
    private fun userWithAMorningPlan() {
        TestProgram.signIn()
        thread { db.daypartActionsDao().saveDaypartActions(listOf(DaypartActions("1", "Morning", listOf(morningAction)))) }.join()
    }

    private val morningAction = DayActionDomainModel("Move for ten minutes", "Start the day with a short flow",
            "Movement wakes up body and mind", 701, "Start the day with a short flow", "", "", actionType = "exercise")

    private fun RecyclerView.shows(text: String) = TestProgram.texts(this).contains(text)

    @Test
    fun dailyPlanShowsTheDayPartsActionsAndOpensAnAction() {
        userWithAMorningPlan()
        val plan = TestProgram.launch(DailyPlanActivity::class.java)
        val morning = plan.findViewById<RecyclerView>(R.id.detail_actions_list)
        TestProgram.await("the morning actions") { morning.shows("Move for ten minutes") }
        plan.findViewById<View>(R.id.folding_cell).performClick()
        val detail = TestProgram.nextScreen(plan)
        assertEquals(DaypartsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("1", detail.getBundleExtra("daypartDetailBundle")!!.getString("daypart_id"))
    }

    @Test
    fun daypartDetailShowsItsActionsAndOpensTheEditor() {
        userWithAMorningPlan()
        val detail = TestProgram.launch(DaypartsDetailActivity::class.java, intent(DaypartsDetailActivity::class.java)
            .putExtra("daypartDetailBundle", Bundle().apply { putString("daypart_id", "1") }))
        val list = detail.findViewById<RecyclerView>(R.id.detail_actions_list)
        TestProgram.await("the daypart's actions") { list.shows("Move for ten minutes") }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.a_daypart_morning), detail.title)
        detail.findViewById<View>(R.id.detail_add_icon).performClick()
        val edit = TestProgram.nextScreen(detail)
        assertEquals(DaypartsEditActionsActivity::class.java.name, edit.component!!.className)
        assertEquals("1", edit.getStringExtra("daypartId"))
    }

    @Test
    fun editActionsOffersTheDayPartsOtherActions() {
        userWithAMorningPlan()
        val edit = TestProgram.launch(DaypartsEditActionsActivity::class.java,
            intent(DaypartsEditActionsActivity::class.java).putExtra("daypartId", "1"))
        val list = edit.findViewById<RecyclerView>(R.id.actions_list)
        TestProgram.await("the actions to choose") { list.shows("Drink a glass of water") }
        edit.findViewById<Button>(R.id.button_edit_done).performClick()
        TestProgram.await("the editor to close") { edit.isFinishing }
    }

    @Test
    fun reminderDetailShowsAnActionOutsideThePlanFromTheBackend() {
        TestProgram.signIn()
        val reminder = TestProgram.launch(DaypartsReminderDetailActivity::class.java,
            intent(DaypartsReminderDetailActivity::class.java).putExtra("daypartId", "1").putExtra("actionId", 702L))
        TestProgram.await("the reminder's action") { reminder.title == "Drink a glass of water" }
        assertTrue(reminder.findViewById<TextView>(R.id.action_reminder_reason).text.isNotBlank())
    }

    @Test
    fun actionSelectionTicksTheDayPartsThatHoldTheAction() {
        userWithAMorningPlan()
        val selection = TestProgram.launch(ActionDaypartSelectionActivity::class.java,
            intent(ActionDaypartSelectionActivity::class.java).putExtra("action", morningAction))
        TestProgram.await("the morning box ticked") { selection.findViewById<CheckBox>(R.id.checkBox).isChecked }
        assertEquals("Move for ten minutes", selection.supportActionBar!!.title)
    }

    @Test
    fun preSignupQuestionsGoBackAndForthThenEndWithTheResult() {
        val questions = TestProgram.launch(DaypartsPreSignupActivity::class.java,
            intent(DaypartsPreSignupActivity::class.java).putExtra("onBackpressed", true))
        fun answer(question: Int, option: String) {
            TestProgram.await("the question") { questions.getString(question) in TestProgram.texts(questions) }
            TestProgram.click(questions, option)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the option's colour fade
        }
        shadowOf(questions).clickMenuItem(android.R.id.home) // up, from the last question to the one before
        answer(R.string.dayparts_onboarding_meditation_question, "Sometimes")
        answer(R.string.dayparts_onboarding_focus_question, "Sleep")
        assertEquals(Activity.RESULT_OK, shadowOf(questions).resultCode)
        assertTrue(questions.isFinishing)
    }

    @Test
    fun quizDetailShowsTodaysQuiz() {
        TestProgram.signIn()
        val quiz = TestProgram.launch(DaypartsQuizDetailActivity::class.java)
        TestProgram.await("the quiz") { "Which food has the most fibre?" in TestProgram.texts(quiz) }
    }

    @Test
    fun introHandsOffToTheSplash() {
        TestProgram.signIn()
        val intro = TestProgram.launch(DaypartsIntroActivity::class.java)
        assertEquals(SplashScreenActivity::class.java.name, TestProgram.nextScreen(intro).component!!.className)
    }

    private var stored: Reminder? = null

    @Test
    fun actionsSetupStoresTheMorningTime() {
        TestProgram.signIn()
        val setup = TestProgram.launch(DaypartsActionsActivity::class.java)
        setup.findViewById<Button>(R.id.next).performClick()
        TestProgram.idle()
        assertEquals(R.id.descriptionFragment,
            Navigation.findNavController(setup, R.id.onboarding_nav_host_fragment).currentDestination!!.id)
        TestProgram.await("the morning time stored") { thread { stored = db.reminderDao().getReminder("1") }.join(); stored != null }
    }
}
