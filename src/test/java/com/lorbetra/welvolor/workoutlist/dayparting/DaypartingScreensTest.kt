/*
 * Robolectric tests that drive the day-parting screens and the actions setup's presenter against
 * the backend that TestProgram serves. Most tests first sign in and often seed the daypart or
 * reminder tables on a worker thread, joined before anything reads them. They then launch a screen
 * and poll with TestProgram.await until backend data shows, click through, and check the next
 * screen's intent, the views or the stored rows. The tests share the db accessor, the
 * morningAction model, and the stored field that carries a reminder back from a worker thread. Two
 * tests also change process-wide state, the default time zone and the display qualifiers, which
 * they confine to themselves.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.DayPartingStatusImpl
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProviderImpl
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.daypartReminderSelection.ActionDaypartSelectionActivity
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity
import com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.presignup.DaypartsPreSignupActivity
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsContract
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsPresenter
import com.lorbetra.welvolor.db.DaypartingDB
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity
import com.lorbetra.welvolor.util.getFormattedTime
import com.lorbetra.welvolor.workoutlist.WorkoutListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlin.concurrent.thread

/** The daily plan's screens, for a signed-in user, against the backend's day-part actions. */
@RunWith(RobolectricTestRunner::class)
class DaypartingScreensTest {

    /**
     * Reads TestProgram.server once before any test of the class runs, so whatever that property
     * does on first access happens ahead of every test; the value is discarded.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * Builds an explicit intent on the Robolectric application context; callers add the extras
     * each screen reads.
     */
    private fun intent(type: Class<*>) = Intent(RuntimeEnvironment.getApplication(), type)

    /**
     * Looked up on every access rather than cached, so each test and each worker thread gets
     * whatever instance getAppDatabase returns at that moment.
     */
    private val db get() = DaypartingDB.getAppDatabase(RuntimeEnvironment.getApplication())

    /** A signed-in user whose morning plan (as the actions setup stores it) holds the backend's first morning action. */
    private fun userWithAMorningPlan() {
        // Signing in comes first, so the plan is written for the account the screens then load.
        TestProgram.signIn()
        // Stores part "1", named Morning, holding only morningAction; the join makes sure the row
        // is written before any screen reads the plan.
        thread { db.daypartActionsDao().saveDaypartActions(listOf(DaypartActions("1", "Morning", listOf(morningAction)))) }.join()
    }

    /**
     * Id 701 is the first morning action, the one the setup preselects; other tests reuse this
     * model as a template through copy(id = ...).
     */
    private val morningAction = DayActionDomainModel("Move for ten minutes", "Start the day with a short flow",
            "Movement wakes up body and mind", 701, "Start the day with a short flow", "", "", actionType = "exercise")

    /**
     * Texts are compared whole, because contains on the collected list matches equal elements, not
     * substrings.
     */
    private fun RecyclerView.shows(text: String) = TestProgram.texts(this).contains(text)

    @Test
    fun dailyPlanShowsTheDayPartsActionsAndOpensAnAction() {
        userWithAMorningPlan()
        val plan = TestProgram.launch(DailyPlanActivity::class.java)
        val morning = plan.findViewById<RecyclerView>(R.id.detail_actions_list)
        TestProgram.await("the morning actions") { morning.shows("Move for ten minutes") }
        // Clicking the first part's cell must start the part's detail for part "1", passed inside
        // the daypartDetailBundle bundle.
        plan.findViewById<View>(R.id.folding_cell).performClick()
        val detail = TestProgram.nextScreen(plan)
        assertEquals(DaypartsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("1", detail.getBundleExtra("daypartDetailBundle")!!.getString("daypart_id"))
    }

    @Test
    fun daypartDetailShowsItsActionsAndOpensTheEditor() {
        userWithAMorningPlan()
        // The detail screen reads the part id from the daypart_id key of a nested bundle, not from
        // a plain extra.
        val detail = TestProgram.launch(DaypartsDetailActivity::class.java, intent(DaypartsDetailActivity::class.java)
            .putExtra("daypartDetailBundle", Bundle().apply { putString("daypart_id", "1") }))
        val list = detail.findViewById<RecyclerView>(R.id.detail_actions_list)
        TestProgram.await("the daypart's actions") { list.shows("Move for ten minutes") }
        // The title comes from the morning string resource, not from the name "Morning" stored in
        // the row.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.a_daypart_morning), detail.title)
        detail.findViewById<View>(R.id.detail_add_icon).performClick()
        val edit = TestProgram.nextScreen(detail)
        assertEquals(DaypartsEditActionsActivity::class.java.name, edit.component!!.className)
        // The add icon hands the part id on as a plain daypartId string extra, a different shape
        // from the detail's bundle.
        assertEquals("1", edit.getStringExtra("daypartId"))
    }

    /** Each part's editor offers that part's actions (the backend's plan part of the same id); one added is saved in the plan. */
    @Test
    fun editActionsOffersThePartsActionsAndSavesTheChoice() {
        userWithAMorningPlan()
        // Part "3" starts empty, so any action its detail shows later can only have come from the
        // editor's save.
        thread { db.daypartActionsDao().saveDaypartActions(DaypartActions("3", "Evening", listOf())) }.join()
        fun edit(part: String) = TestProgram.launch(DaypartsEditActionsActivity::class.java,
            intent(DaypartsEditActionsActivity::class.java).putExtra("daypartId", part))
        // Each pair is a part id and one action the backend offers for that part, checked one
        // editor at a time; part "3" is checked after the loop because it is also the part that
        // gets edited.
        for ((part, offered) in listOf("1" to "Eat a slow breakfast", "2" to "Take a walk after lunch", "4" to "Go to bed on time")) {
            val list = edit(part).findViewById<RecyclerView>(R.id.actions_list)
            TestProgram.await("part $part's actions") { list.shows(offered) }
        }
        val evening = edit("3")
        val list = evening.findViewById<RecyclerView>(R.id.actions_list)
        TestProgram.await("the evening's actions") { list.shows("Cook a warm dinner") && list.shows("Put the phone away") }
        // TestProgram.row finds the row view holding that title; its add control puts the action
        // into the part being edited.
        TestProgram.row(list, "Put the phone away")!!.findViewById<TextView>(R.id.action_add).performClick()
        evening.findViewById<Button>(R.id.button_edit_done).performClick()
        // Done must close the editor; waiting for isFinishing keeps the detail below from being
        // opened before the save has been started.
        TestProgram.await("the editor to close") { evening.isFinishing }
        val detail = TestProgram.launch(DaypartsDetailActivity::class.java, intent(DaypartsDetailActivity::class.java)
            .putExtra("daypartDetailBundle", Bundle().apply { putString("daypart_id", "3") }))
        val actions = detail.findViewById<RecyclerView>(R.id.detail_actions_list)
        // A fresh detail for part "3" showing the added action proves the choice reached storage,
        // not just the editor's list.
        TestProgram.await("the evening's new action") { actions.shows("Put the phone away") }
    }

    @Test
    fun reminderDetailShowsAnActionOutsideThePlanFromTheBackend() {
        TestProgram.signIn()
        // The plan is empty here and action 702 is passed as a Long, so the screen can only get
        // the action's title and reason from the backend.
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
        // findViewById returns the first checkbox in the tree; it is ticked because the seeded
        // morning part holds this action.
        TestProgram.await("the morning box ticked") { selection.findViewById<CheckBox>(R.id.checkBox)?.isChecked == true }
        assertEquals("Move for ten minutes", selection.supportActionBar!!.title)
    }

    @Test
    fun preSignupQuestionsGoBackAndForthThenEndWithTheResult() {
        // The onBackpressed extra is passed as true on both question tests.
        val questions = TestProgram.launch(DaypartsPreSignupActivity::class.java,
            intent(DaypartsPreSignupActivity::class.java).putExtra("onBackpressed", true))
        fun answer(question: Int, option: String) {
            // Waits until the question's string is on screen before answering, since the up press
            // and every answer change what is shown.
            TestProgram.await("the question") { questions.getString(question) in TestProgram.texts(questions) }
            TestProgram.click(questions, option)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the option's colour fade
        }
        shadowOf(questions).clickMenuItem(android.R.id.home) // up, from the last question to the one before
        answer(R.string.dayparts_onboarding_meditation_question, "Sometimes")
        answer(R.string.dayparts_onboarding_focus_question, "Sleep")
        // After the last question the activity must set RESULT_OK and finish.
        assertEquals(Activity.RESULT_OK, shadowOf(questions).resultCode)
        assertTrue(questions.isFinishing)
    }

    @Test
    fun twoQuickAnswersMoveOnOnce() {
        val questions = TestProgram.launch(DaypartsPreSignupActivity::class.java,
            intent(DaypartsPreSignupActivity::class.java).putExtra("onBackpressed", true))
        shadowOf(questions).clickMenuItem(android.R.id.home) // up, to the meditation question
        TestProgram.await("the question") { questions.getString(R.string.dayparts_onboarding_meditation_question) in TestProgram.texts(questions) }
        // Both taps land before the 300 ms fade has run out, so the first answer's move is still
        // pending when the second arrives.
        for (option in listOf("Never", "Often")) { // the second within the first one's 300 ms
            val button = TestProgram.row(questions.window.decorView, option)!!
            val t = SystemClock.uptimeMillis()
            // Real touch events go through the view's own touch handling, which performClick
            // skips; both events share time t as down and event time.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) button.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, 1f, 0))
            TestProgram.idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // After the fade, exactly one step forward must have happened: from the meditation
        // question to the focus question.
        assertEquals(R.id.focusQuestionFragment,
            Navigation.findNavController(questions, R.id.onboarding_nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun quizDetailShowsTodaysQuiz() {
        TestProgram.signIn()
        val quiz = TestProgram.launch(DaypartsQuizDetailActivity::class.java)
        // Passes once any shown text equals a question that TestProgram.content lists for the
        // quizzes.
        TestProgram.await("the quiz") { TestProgram.texts(quiz).any { it in TestProgram.content("quizzes", "question") } }
    }

    @Test
    fun introHandsOffToTheSplash() {
        TestProgram.signIn()
        val intro = TestProgram.launch(DaypartsIntroActivity::class.java)
        // The intro launches the splash screen straight away, with no click needed.
        assertEquals(SplashScreenActivity::class.java.name, TestProgram.nextScreen(intro).component!!.className)
    }

    /**
     * Set by the worker thread in storedReminder; join orders that write before the test thread
     * reads it.
     */
    private var stored: Reminder? = null

    private fun storedReminder(part: String): Reminder? {
        // Null when no reminder is stored for the part, which the await conditions below rely on
        // to keep polling.
        thread { stored = db.reminderDao().getReminder(part) }.join()
        return stored
    }

    /**
     * The setup walks the wake-up time and the four parts, each offering the backend's actions of that part; the
     * plan it saves is what the daily plan shows per part, and Today shows the part of the clock with its inspirations.
     */
    @Test
    @Config(qualifiers = "w360dp-h3000dp") // Today binds all its cards
    fun actionsSetupSavesAPlanThatTodayShowsPerPart() {
        // Signs in as a subscribed account and starts the app before opening the setup.
        TestProgram.signInAndStart(subscribed = true)
        val setup = TestProgram.launch(DaypartsActionsActivity::class.java)
        // Idles after each click so the navigation it starts has settled before the next step
        // looks at the screen.
        fun next() = setup.findViewById<Button>(R.id.next).performClick().also { TestProgram.idle() }
        fun add(part: String, vararg titles: String) {
            // Waits for the part's name before looking for its actions, so a title is never picked
            // from the previous part's page.
            TestProgram.await("the $part actions") { part in TestProgram.texts(setup) }
            for (title in titles) {
                TestProgram.await("'$title' offered") { TestProgram.row(setup.window.decorView, title) != null }
                TestProgram.row(setup.window.decorView, title)!!.findViewById<TextView>(R.id.action_add).performClick()
            }
            next()
        }
        // The first two presses leave the description page, and only then does the first part's
        // list appear.
        next()
        assertEquals(R.id.descriptionFragment,
            Navigation.findNavController(setup, R.id.onboarding_nav_host_fragment).currentDestination!!.id)
        next()
        // the first morning action is chosen already; the morning takes three
        add("Morning", "Drink a glass of water", "Eat a slow breakfast")
        add("Daytime", "Focus with music")
        add("Evening", "Meditate for ten minutes")
        add("Sleep", "Fall asleep to rain")
        // Finishing the setup must store a reminder for part "1", which the setup's wake-up time
        // becomes.
        TestProgram.await("the setup to finish") { setup.isFinishing }
        TestProgram.await("the morning time stored") { storedReminder("1") != null }

        // Each part's list must show these; for part "1" that is the preselected 701, the other
        // parts show what was added.
        val chosen = mapOf("1" to "Move for ten minutes", "2" to "Focus with music", "3" to "Meditate for ten minutes", "4" to "Fall asleep to rain")
        val plan = TestProgram.launch(DailyPlanActivity::class.java)
        // The list views run in part order, so index i stands for part id i + 1; for example,
        // detail_actions_list3 is part "3".
        listOf(R.id.detail_actions_list, R.id.detail_actions_list2, R.id.detail_actions_list3, R.id.detail_actions_list4)
            .forEachIndexed { i, list ->
                TestProgram.await("part ${i + 1}'s actions") { plan.findViewById<RecyclerView>(list).shows(chosen.getValue("${i + 1}")) }
            }
        // The morning list must also show a second pick, so the setup saved every action chosen
        // there, not just the first.
        assertTrue(plan.findViewById<RecyclerView>(R.id.detail_actions_list).shows("Eat a slow breakfast"))

        // Asks for the part of the current clock through a separate preferences file opened with
        // mode 0; its id picks both expected texts below.
        val part = DayPartingStatusImpl(RuntimeEnvironment.getApplication().getSharedPreferences("daypart_test", 0)).getDayPartByTime().id
        val inspiration = mapOf("1" to "Plan three priorities", "2" to "Take a walk after lunch", "3" to "Put the phone away", "4" to "Go to bed on time")
        val today = TestProgram.launch(WorkoutListActivity::class.java)
        TestProgram.await("the plan of part $part and its inspiration") {
            // The action may be shown with leading text, so it is matched by its ending; the
            // inspiration must appear as a whole text.
            TestProgram.texts(today).let { shown -> shown.any { it.endsWith(chosen.getValue(part)) } && inspiration.getValue(part) in shown }
        }
    }

    /** A time set for a part in the daily plan is that part's reminder, shown there and in the part's detail. */
    @Test
    fun dailyPlanSetsAReminderPerPart() {
        TestProgram.signIn()
        thread {
            // All four parts hold the same action, so each set_reminder view is bound to a part
            // that has content.
            db.daypartActionsDao().saveDaypartActions(listOf("1" to "Morning", "2" to "Daytime", "3" to "Evening", "4" to "Sleep")
                .map { (id, name) -> DaypartActions(id, name, listOf(morningAction)) })
        }.join()
        val plan = TestProgram.launch(DailyPlanActivity::class.java)
        TestProgram.await("the plan") { plan.findViewById<RecyclerView>(R.id.detail_actions_list3).shows("Move for ten minutes") }
        // The third reminder control belongs to part "3", the evening.
        plan.findViewById<View>(R.id.set_reminder3).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(19, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The reminder must be stored under part "3" with exactly 19 and 30 as hour and minute.
        TestProgram.await("the evening reminder stored") { storedReminder("3")?.let { it.hour == 19 && it.minute == 30 } == true }
        // The expected text uses the app's own time formatter, so the check holds under any
        // locale's format.
        val time = getFormattedTime(19, 30)
        assertEquals(time, plan.findViewById<TextView>(R.id.set_reminder3).text.toString())
        // The other three parts must not show the time, so the reminder went to the one part only.
        assertTrue(listOf(R.id.set_reminder, R.id.set_reminder2, R.id.set_reminder4).none { plan.findViewById<TextView>(it).text == time })
        val detail = TestProgram.launch(DaypartsDetailActivity::class.java, intent(DaypartsDetailActivity::class.java)
            .putExtra("daypartDetailBundle", Bundle().apply { putString("daypart_id", "3") }))
        // A detail opened afterwards reads the same stored reminder and shows it as its time.
        TestProgram.await("the evening's reminder time") { detail.findViewById<TextView>(R.id.detail_time).text == time }
    }

    /** A time picked in a part's detail is stored as that part's reminder. */
    @Test
    fun daypartDetailStoresThePickedReminder() {
        userWithAMorningPlan()
        val detail = TestProgram.launch(DaypartsDetailActivity::class.java, intent(DaypartsDetailActivity::class.java)
            .putExtra("daypartDetailBundle", Bundle().apply { putString("daypart_id", "1") }))
        // The bell opens a time picker whose confirmed value becomes the part's reminder.
        detail.findViewById<View>(R.id.detail_bell_icon).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(7, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Stored under part "1", the part whose detail was open, with exactly 7 and 15 as hour and
        // minute.
        TestProgram.await("the morning reminder stored") { storedReminder("1")?.let { it.hour == 7 && it.minute == 15 } == true }
    }

    /** Resumed after the hour has moved into another part, the plan highlights that part alone. */
    @Test
    fun dailyPlanHighlightsOnlyTheCurrentPartAfterThePartChanges() {
        userWithAMorningPlan()
        // The default time zone is process-wide, so it is saved here and restored in finally for
        // every later test.
        val zone = TimeZone.getDefault()
        try {
            // Built by hand instead of TestProgram.launch so the test holds the controller and can
            // pause and resume the screen.
            val screen = Robolectric.buildActivity(DailyPlanActivity::class.java).setup()
            val plan = screen.get()
            // White text marks the highlighted part's title.
            val white = ContextCompat.getColor(plan, R.color.white)
            val titles = listOf(R.id.content_title, R.id.content_title2, R.id.content_title3, R.id.content_title4).map { plan.findViewById<TextView>(it) }
            // Exactly one of the four titles must be white at the start; its index is kept to tell
            // the new highlight from the old.
            TestProgram.await("the current part highlighted") { titles.count { it.currentTextColor == white } == 1 }
            val highlighted = titles.indexOfFirst { it.currentTextColor == white }
            // twelve hours on, the clock is always in another part of the day
            TimeZone.setDefault(SimpleTimeZone((zone.getOffset(System.currentTimeMillis()) + 12 * 3_600_000) % (24 * 3_600_000), "plus12"))
            // The highlight is only checked again after a pause and resume; without them the
            // screen keeps its old part.
            screen.pause().resume()
            TestProgram.await("the new part highlighted") { titles.withIndex().any { (i, it) -> i != highlighted && it.currentTextColor == white } }
            // A new title being white is not enough; the old one must also have been cleared,
            // leaving one.
            assertEquals(1, titles.count { it.currentTextColor == white })
        } finally {
            // Restores the zone even when an assertion fails.
            TimeZone.setDefault(zone)
        }
    }

    /**
     * The setup's picks go to the part of their id (an unknown id is dropped), and a part is saved as picked, but the
     * morning only with three picks or more.
     */
    @Test
    fun setupSavesEachPartsPicksUnderItsIdAndTheMorningFromThree() {
        TestProgram.signIn()
        // Takes the use case the app's dependency graph provides under that provider name, so the
        // presenter talks to the same backend as the screens.
        val useCase = TestProgram.provided<DayActionsUseCase>("dayActionsUseCase\$dayparting_releaseProvider")
        val presenter = DaypartsActionsPresenter(useCase, ResourceProviderImpl(RuntimeEnvironment.getApplication()))
        var saved = false
        // next is called once the presenter has saved, which the awaits below wait for.
        presenter.attach(object : DaypartsActionsContract.View { override fun next() { saved = true } })
        // The presenter loads the parts' actions first; sleepActions being set is taken as the
        // sign that loading is done.
        TestProgram.await("the parts") { presenter.sleepActions.value != null }
        fun action(id: Long) = morningAction.copy(id = id)
        // Picks: part "1" gets 702 beside the preselected 701; part "3" ends with only 711 after
        // 709 is removed; part "5" is not a known part.
        presenter.addAction("1", action(702))
        presenter.addAction("2", action(705))
        presenter.addAction("3", action(709))
        presenter.addAction("3", action(711))
        presenter.removeAction("3", action(709))
        presenter.addAction("5", action(713))
        // Empties the table so the assertion sees only what this save writes.
        thread { db.daypartActionsDao().removeAll() }.join()
        presenter.saveSelectedActions()
        TestProgram.await("the plan saved") { saved }
        var parts = listOf<DaypartActions>()
        thread { parts = db.daypartActionsDao().getDaypartActions() }.join()
        // Part "1" has two actions, 701 and 702, which is below three, so it is missing; part "5"
        // is dropped; part "4", with no picks, is missing too.
        assertEquals(mapOf("2" to listOf(705L), "3" to listOf(711L)), parts.associate { it.id to it.actions.map { a -> a.id } })
        // A third morning pick brings part "1" to 701, 702, 703, and the next save stores it in
        // that order.
        presenter.addAction("1", action(703))
        presenter.saveSelectedActions()
        TestProgram.await("the morning saved") {
            // Re-reads the table on every poll, because the save finishes asynchronously.
            thread { parts = db.daypartActionsDao().getDaypartActions() }.join()
            parts.any { it.id == "1" && it.actions.map { a -> a.id } == listOf(701L, 702L, 703L) }
        }
    }
}
