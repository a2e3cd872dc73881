/*
 * Shows a daily plan with four fixed rows (morning, daytime, evening, sleep), each with a title, a
 * reminder-time button and a list of actions. The activity is a passive view for
 * DailyPlanPresenter. The presenter is attached in onCreate and asked to load data on every
 * onResume, and it calls back into show, updateDaypartReminder, the progress and popup methods and
 * the navigation hooks. A reminder edit runs from a row tap to setReminder, which records the day
 * part and opens a TimePickerDialog. The dialog reports to onTimeSet, which saves through the
 * presenter and sends an analytics event. On each show the rows are first reset to their cached
 * default look, and then the row for the current time is highlighted.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import android.app.TimePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.TimePicker

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.reminder.Daypart
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.eventsbus.DaypartBus
import com.lorbetra.welvolor.eventsbus.DaypartBusEvent
import com.lorbetra.welvolor.util.formatTime
import com.lorbetra.welvolor.util.getFormattedTime
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.activity_daily_plan.*

import javax.inject.Inject

/**
 * Implements OnTimeSetListener so that every TimePickerDialog built here, with this as the
 * listener, reports the chosen time to onTimeSet.
 */
class DailyPlanActivity : BaseActivity(), DailyPlanView, TimePickerDialog.OnTimeSetListener {

    @Inject
    lateinit var presenter: DailyPlanPresenter
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var sendEvent: SendEvent
    @Inject
    lateinit var dayPartingStatus: DayPartingStatus
    override val SCREEN_NAME = "daily_plan"
    override val SCREEN_CONTENT_TYPE: String? = null
    override var SCREEN_CONTENT_ID: String? = null
    private lateinit var timePickerDialog: TimePickerDialog

    /**
     * Holds the day part whose reminder picker is open. setReminder writes it before showing the
     * dialog and onTimeSet reads it, so it is the only link between the tapped row and where the
     * time is saved. It is empty until the first setReminder call.
     */
    private var dayPartID = ""

    /**
     * Original text colours, backgrounds and arrow drawables of the four rows, in row order. It is
     * null until the first resetDaypartHighlight call and is then reused.
     */
    private var rowDefaults: List<Triple<ColorStateList, Drawable?, Drawable?>>? = null

    /**
     * Index i in both lists must refer to the same row, so the two lists must stay the same length
     * and order. show runs on every resume, so without this reset a row highlighted earlier would
     * keep its white-on-accent look after the current day part changes.
     */
    private fun resetDaypartHighlight() {
        val titles = listOf(content_title, content_title2, content_title3, content_title4)
        val arrows = listOf(item_action_detail, item_action_detail2, item_action_detail3, item_action_detail4)
        // The snapshot is taken only once. show calls this method before it applies any highlight,
        // so the snapshot holds the layout's own styling rather than a highlighted state.
        val defaults = rowDefaults ?: titles.indices.map {
            Triple(titles[it].textColors, titles[it].background, arrows[it].drawable)
        }.also { rowDefaults = it }
        for (i in titles.indices) {
            titles[i].setTextColor(defaults[i].first)
            titles[i].background = defaults[i].second
            arrows[i].setImageDrawable(defaults[i].third)
        }
    }

    override fun gotoDaypartDetail(partOfDay: Int) {
        navigator.goToDaypartsDetail(this, partOfDay.toString())
    }

    override fun hideProgressBar() {
        workout_list_progressbar.gone()
    }

    override fun onActionClicked(daypartID: String, actionID: Long, actionType: String) {
        navigator.goToDaypartsActionDetail(this, daypartID, actionID, actionType)
    }

    /**
     * Posts ReminderUpdated on the bus on every exit path, including the toolbar Up button. When
     * this activity is the root of its task, goHome runs before the default back handling finishes
     * the screen.
     */
    override fun onBackPressed() {
        DaypartBus.send(DaypartBusEvent.ReminderUpdated())
        if (isTaskRoot) {
            navigator.goHome(this)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_plan)
        // Injection must come before presenter.attach. The injected fields are lateinit, so
        // reading them earlier throws UninitializedPropertyAccessException.
        App.getAppComponent().inject(this) // inject dependencies
        val toolbar: Toolbar = findViewById(R.id.activity_daily_plan_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        presenter.attach(this)
        // A 24-hour dialog set to 8:00. setReminder replaces it before every show.
        timePickerDialog = TimePickerDialog(this, this, 8, 0, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter so it stops calling back into a destroyed view.
        presenter.detach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Sends Up through onBackPressed, so it also posts the bus event and runs the
            // task-root check.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so show, including the current-time highlight, runs again each
        // time the screen returns to the foreground.
        presenter.loadDailyPlan()
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        timePickerDialog = TimePickerDialog(this, this, hourOfDay, minute, true)
        // Saves under the dayPartID set by the setReminder call that opened this dialog.
        presenter.saveReminder(dayPartID,hourOfDay,minute)
        val formattedTime = formatTime(hourOfDay, minute)

        // Map plus adds the entry "content" to "4", replacing any existing value for that key. For
        // example, picking 7:30 sends contentId = formatTime(7, 30) with elementId and
        // screenContentId both set to the day part id.
        val snpl = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME, screenContentType = "dayPart", screenContentId = dayPartID,
            elementId = dayPartID, contentType = "reminder_time", contentId = formattedTime, clickType = "click"
        ) + mapOf("content" to "4")
        sendEvent.sendSnowplowEvent(snpl)
    }

    /**
     * The picker starts at the given time only when both values are present. If either is null, it
     * falls back to 8:00; for example, hour 7 with minute null opens at 8:00. A new dialog is
     * built each time, so the previous one's time is not reused.
     */
    fun setReminder(daypartID: String, hour: Int?, minute: Int?) {
        dayPartID = daypartID
        if (hour != null && minute != null) {
            timePickerDialog = TimePickerDialog(this, this, hour, minute, true)
            timePickerDialog.show()
        } else {
            timePickerDialog = TimePickerDialog(this, this, 8, 0, true)
            timePickerDialog.show()
        }
    }

    /**
     * Dayparts are matched to rows by id. Unknown ids are ignored, and for a duplicate id the last
     * entry wins. A row whose day part is missing still gets its title and cell click, but no
     * reminder listener and no adapter.
     */
    override fun show(dayparts: List<DaypartActions>, reminders: List<Reminder>) {
        var morningDay: DaypartActions? = null
        var daytimeDay: DaypartActions? = null
        var eveningDay: DaypartActions? = null
        var sleepDay: DaypartActions? = null

        for (daypart in dayparts) {
            when {
                daypart.id == Daypart.Morning.id -> morningDay = daypart
                daypart.id == Daypart.Daytime.id -> daytimeDay = daypart
                daypart.id == Daypart.Evening.id -> eveningDay = daypart
                daypart.id == Daypart.Sleep.id -> sleepDay = daypart
            }
        }
        bottom_line4.setBackgroundColor(Color.TRANSPARENT)

        // Each matching reminder overwrites its row's text, so with two reminders for one day part
        // the last one is shown. Rows with no reminder keep their current text.
        for (reminder in reminders) {
            when {
                reminder.daypartId == Daypart.Morning.id -> set_reminder.text =
                        getFormattedTime(reminder.hour, reminder.minute)
                reminder.daypartId == Daypart.Daytime.id -> set_reminder2.text =
                        getFormattedTime(reminder.hour, reminder.minute)
                reminder.daypartId == Daypart.Evening.id -> set_reminder3.text =
                        getFormattedTime(reminder.hour, reminder.minute)
                reminder.daypartId == Daypart.Sleep.id -> set_reminder4.text =
                        getFormattedTime(reminder.hour, reminder.minute)
            }
        }

        // Read once per show, so the highlight reflects the time of the last load, not the live
        // clock.
        val currentTimeDaypart = dayPartingStatus.getDayPartByTime().id

        // Must run before the highlight below, or the reset would undo it.
        resetDaypartHighlight()
        // highlight the daypart that matches the current time
        when (currentTimeDaypart) {
            Daypart.Morning.id -> {
                content_title.setTextColor(ContextCompat.getColor(this, R.color.white))
                content_title.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
                item_action_detail.setImageResource(R.drawable.ic_keyboard_arrow_right_white)
            }
            Daypart.Daytime.id -> {
                content_title2.setTextColor(ContextCompat.getColor(this, R.color.white))
                content_title2.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
                item_action_detail2.setImageResource(R.drawable.ic_keyboard_arrow_right_white)
            }
            Daypart.Evening.id -> {
                content_title3.setTextColor(ContextCompat.getColor(this, R.color.white))
                content_title3.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
                item_action_detail3.setImageResource(R.drawable.ic_keyboard_arrow_right_white)
            }
            Daypart.Sleep.id -> {
                content_title4.setTextColor(ContextCompat.getColor(this, R.color.white))
                content_title4.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
                item_action_detail4.setImageResource(R.drawable.ic_keyboard_arrow_right_white)
            }
        }

        // Ids are strings that go through toInt here, and gotoDaypartDetail turns them back into a
        // string. A non-numeric id would throw NumberFormatException when the cell is tapped.
        content_title.text = getString(Daypart.Morning.nameResourceId)
        folding_cell.setOnClickListener {
            presenter.onDaypartClicked(Daypart.Morning.id.toInt())
        }
        morningDay?.let {
            set_reminder.setOnClickListener {
                // The lookup runs at tap time against the reminders list captured by this show
                // call, and takes the first match. updateDaypartReminder later replaces this
                // listener once a time is saved.
                val reminder = reminders.firstOrNull { it -> it.daypartId == morningDay!!.id }
                if (reminder != null) {
                    setReminder(morningDay!!.id,reminder.hour, reminder.minute)
                }else{
                    setReminder(morningDay!!.id,null,null)
                }
            }

            // The layout manager and adapter are rebuilt on every show. The presenter is handed to
            // the adapter along with the actions and day part id.
            detail_actions_list.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = DailyPlanActionsAdapter(morningDay!!.actions, morningDay.id, presenter)
            }
        }

        content_title2.text = getString(Daypart.Daytime.nameResourceId)
        folding_cell2.setOnClickListener {
            presenter.onDaypartClicked(Daypart.Daytime.id.toInt())
        }
        daytimeDay?.let {

            set_reminder2.setOnClickListener {
                val reminder = reminders.firstOrNull { it -> it.daypartId == daytimeDay!!.id }
                if (reminder != null) {
                    setReminder(daytimeDay!!.id,reminder.hour, reminder.minute)
                }else{
                    setReminder(daytimeDay!!.id,null,null)
                }
            }
            detail_actions_list2.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = DailyPlanActionsAdapter(
                    daytimeDay!!.actions,
                    daytimeDay.id,
                    presenter
                )
            }
        }

        content_title3.text = getString(Daypart.Evening.nameResourceId)
        folding_cell3.setOnClickListener {
            presenter.onDaypartClicked(Daypart.Evening.id.toInt())
        }
        eveningDay?.let {
            set_reminder3.setOnClickListener {
                val reminder = reminders.firstOrNull { it -> it.daypartId == eveningDay!!.id }
                if (reminder != null) {
                    setReminder(eveningDay!!.id,reminder.hour, reminder.minute)
                }else{
                    setReminder(eveningDay!!.id,null,null)
                }
            }
            detail_actions_list3.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = DailyPlanActionsAdapter(
                    eveningDay!!.actions,
                    eveningDay.id,
                    presenter
                )
            }
        }

        content_title4.text = getString(Daypart.Sleep.nameResourceId)
        folding_cell4.setOnClickListener {
            presenter.onDaypartClicked(Daypart.Sleep.id.toInt())
        }
        sleepDay?.let {
            set_reminder4.setOnClickListener {
                val reminder = reminders.firstOrNull { it -> it.daypartId == sleepDay!!.id }
                if (reminder != null) {
                    setReminder(sleepDay!!.id,reminder.hour, reminder.minute)
                }else{
                    setReminder(sleepDay!!.id,null,null)
                }
            }
            detail_actions_list4.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter =
                        DailyPlanActionsAdapter(
                    sleepDay!!.actions,
                    sleepDay.id,
                    presenter
                )
            }
        }
    }

    override fun showErrorMessage() {
        // Anchored to constraint_layout and shown for LENGTH_LONG. Nothing here retries the load.
        Snackbar.make(constraint_layout, R.string.error_no_connection, Snackbar.LENGTH_LONG).show()
    }

    override fun showProgressBar() {
        workout_list_progressbar.visible()
    }

    /**
     * Yes tells the presenter, dismisses the dialog and opens the quiz detail. No only tells the
     * presenter and dismisses.
     */
    override fun showQuizUncheckablePopup() {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle(R.string.daypart_action_quiz_title)
            setMessage(R.string.daypart_detail_quiz_check_popup)
            setPositiveButton(R.string.daypart_detail_quiz_check_popup_yes) { dialog, _ ->
                presenter.userSelectedToTakeQuiz()
                dialog.dismiss()
                navigator.goToQuizDetail(this@DailyPlanActivity)
            }
            setNegativeButton(R.string.daypart_detail_quiz_check_popup_no) { dialog, _ ->
                presenter.userDeclinedToTakeQuiz()
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Information-only dialog whose single button just dismisses it.
     */
    override fun showUncheckablePopup() {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle(R.string.a_daypart_uncheck_title)
            setMessage(R.string.a_daypart_uncheck_body)
            setPositiveButton(R.string.a_daypart_uncheck_button) { dialog, _ ->
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * BaseActivity receives events through the same SendEvent instance used for the analytics in
     * onTimeSet.
     */
    override val eventHandler: EventHandler
        get() = sendEvent

    /**
     * Updates a single row's text and swaps its click listener, so the next tap opens the picker
     * at the saved time instead of the time from the reminders list captured in show. An unknown
     * id changes nothing. For example, Evening with 21:15 sets set_reminder3 to
     * getFormattedTime(21, 15), and the next tap on it opens the picker at 21:15.
     */
    override fun updateDaypartReminder(daypartId: String, hour: Int, minute: Int) {
        when {
            daypartId == Daypart.Morning.id -> {
                set_reminder.text = getFormattedTime(hour, minute)
                set_reminder.setOnClickListener {
                    setReminder(daypartId, hour, minute)
                }
            }
            daypartId == Daypart.Daytime.id -> {
                set_reminder2.text = getFormattedTime(hour, minute)
                set_reminder2.setOnClickListener {
                    setReminder(daypartId, hour, minute)
                }
            }
            daypartId == Daypart.Evening.id -> {
                set_reminder3.text = getFormattedTime(hour, minute)
                set_reminder3.setOnClickListener {
                    setReminder(daypartId, hour, minute)
                }
            }
            daypartId == Daypart.Sleep.id -> {
                set_reminder4.text = getFormattedTime(hour, minute)
                set_reminder4.setOnClickListener {
                    setReminder(daypartId, hour, minute)
                }
            }
        }
    }
}
