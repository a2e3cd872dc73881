/*
 * Shows one daypart's list of actions and its daily reminder time, acting as the View that a
 * presenter fills in. onCreate reads the daypart id from the intent, attaches the presenter and
 * wires the icons to the edit-actions bottom sheet, the edit-actions screen and a time picker. The
 * presenter calls back into showDaypart, setReminder, removeReminder and the popups, and a chosen
 * time goes back through presenter.saveReminder. shallRefresh records that data changed here, and
 * leaving by back or the toolbar's home button then sends an ActionUpdated event on DaypartBus.
 */
package com.lorbetra.welvolor.daypartsdetail

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.db.reminder.DaypartKt.resolveDayPart
import com.lorbetra.welvolor.di.InjectHelper
import com.lorbetra.welvolor.eventsbus.DaypartBus
import com.lorbetra.welvolor.eventsbus.DaypartBusEvent
import com.lorbetra.welvolor.util.getFormattedTime
import javax.inject.Inject

class DaypartsDetailActivity : AppCompatActivity(), DaypartsDetailContract.View, TimePickerDialog.OnTimeSetListener, BottomSheetAcrionDialogListener {

	/**
	 * The bottom sheet is created inside a click listener, so its listener is attached here each
	 * time the fragment attaches, which also covers a sheet the fragment manager restores.
	 */
	override fun onAttachFragment(fragment: Fragment) {
		super.onAttachFragment(fragment)
		if (fragment is EditActionsBottomDialogFragment) {
			fragment.setBottomSheetAcrionDialogListener(this)
		}
	}

	@Inject
	lateinit var presenter: DaypartsDetailContract.Presenter
	@Inject
	lateinit var navigator: Navigator
	@Inject
	lateinit var sendEvent: SendEvent

	/**
	 * Set in onCreate from the intent bundle, and set to an empty string when the bundle has no
	 * "daypart_id".
	 */
	private lateinit var daypartId: String

	/**
	 * Replaced by a new fragment on each click of the settings icon.
	 */
	lateinit var editActionsBottomDialogFragment: EditActionsBottomDialogFragment

	/**
	 * Rebuilt by setReminder so it opens at the saved time, and kept as an 08:00 default
	 * otherwise.
	 */
	private lateinit var timePickerDialog: TimePickerDialog

	/**
	 * used to signal that for some reason we should refresh the main screen
	 */
	var shallRefresh: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_dayparts_detail)
		InjectHelper.injectActivityFromAppModule(applicationContext, this)

		setSupportActionBar(findViewById<Toolbar>(R.id.activity_dayparts_detail_toolbar))
		// update toolbar back arrow
		if (supportActionBar != null) {
			supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		}
		// The title stays blank unless the id resolves to a known daypart below.
		title = ""

		intent.getBundleExtra("daypartDetailBundle")?.let { it ->
			daypartId = it.getString("daypart_id") ?: ""
			// resolveDayPart may return null for an unknown or empty id, and in that case the
			// title is left blank.
			val setupDaypart = resolveDayPart(daypartId)
			setupDaypart?.let {
				title = getString(setupDaypart.nameResourceId)
			}
		}

		// Attached only after daypartId is read, because the presenter is given that id and may
		// call back into the view methods.
		presenter.attach(this, daypartId)

		findViewById<ImageView>(R.id.detail_settings_icon).setOnClickListener {
			editActionsBottomDialogFragment = EditActionsBottomDialogFragment()
			editActionsBottomDialogFragment.show(supportFragmentManager, "edit_actions_dialog_fragment")
		}
		findViewById<ImageView>(R.id.detail_add_icon).setOnClickListener {
			// Records the tap on the add icon as a navigation click before opening the edit
			// screen.
			val map = sendEvent.createSNPLPropertiesMap("click", "dayPartDetail", "dayPart", daypartId,
					"add_actions", "button", null, null, null, null, null, null, null, null, null, null,
					"navigationClick")
			sendEvent.sendSnowplowEvent(map)
			goToEditActions(daypartId)
		}
		// The picker uses 24-hour mode and starts at 8:00 until a stored reminder replaces it.
		timePickerDialog = TimePickerDialog(this, this, 8, 0, true)

		findViewById<ImageView>(R.id.detail_bell_icon).setOnClickListener {
			timePickerDialog.show()
		}

		findViewById<TextView>(R.id.detail_time).setOnClickListener {
			timePickerDialog.show()
		}
	}

	private fun goToEditActions(daypartId: String) {
		val goToEdit = Intent(this, DaypartsEditActionsActivity::class.java)
		goToEdit.putExtra("daypartId", daypartId)
		goToEdit.putExtra("daypartTitle", resolveDayPart(daypartId)?.nameResourceId)
		// Request code 0 is the value that onActivityResult checks for.
		startActivityForResult(goToEdit, 0)
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter.detach()
	}

	/**
	 * Builds a new layout manager and adapter on every call. The adapter is given the presenter,
	 * so taps on rows go to the presenter.
	 */
	override fun showDaypart(daypart: DaypartActions, refresh: Boolean) {
		findViewById<RecyclerView>(R.id.detail_actions_list).apply {
			layoutManager = LinearLayoutManager(context)
			adapter = DaypartsActionsAdapter(daypart.actions, presenter)
		}
		// A false value never clears a flag that an earlier change already set.
		if (refresh) {
			shallRefresh = true
		}
	}

	override fun onGoToEditActionsClicked() {
		goToEditActions(daypartId)
		val map = sendEvent.createSNPLPropertiesMap("click", "dayPartOrderEdit", "dayPart", daypartId,
				"remove_actions", "button", null, null, null, null, null, null, null, null, null, null, "click")
		sendEvent.sendSnowplowEvent(map)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only a RESULT_OK return from the edit screen reloads the list and marks the main screen
		// for refresh, so a cancelled edit leaves both unchanged.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			presenter.loadData()
			shallRefresh = true
		}
	}

	override fun onCancelReminderClicked() {
		// Shows the enable-reminders prompt right away, before the presenter cancels the reminder.
		findViewById<TextView>(R.id.detail_time)
				.text = getString(R.string.a_dailyplan_enable_reminders)
		presenter.cancelReminder()
	}

	override fun setReminder(reminder: Reminder) {
		findViewById<TextView>(R.id.detail_time).apply {
			text = getFormattedTime(reminder.hour, reminder.minute)
		}
		// For example, a reminder saved at 21:30 shows "21:30" formatted by getFormattedTime, and
		// the picker opens at 21 hours and 30 minutes.
		timePickerDialog = TimePickerDialog(this, this, reminder.hour, reminder.minute, true)

		findViewById<ImageView>(R.id.detail_bell_icon)
				.setOnClickListener {
					timePickerDialog.show()
				}

		findViewById<TextView>(R.id.detail_time).setOnClickListener {
			timePickerDialog.show()
		}
	}

	/**
	 * Only resets the label, and keeps whatever picker setReminder or onCreate last built.
	 */
	override fun removeReminder() {
		findViewById<TextView>(R.id.detail_time).apply {
			text = getString(R.string.a_dailyplan_enable_reminders)
		}
	}

	override fun showQuizUncheckablePopup() {
		AlertDialog.Builder(this).apply {
			setTitle(R.string.daypart_action_quiz_title)
			setMessage(R.string.daypart_detail_quiz_check_popup)
			setPositiveButton(R.string.daypart_detail_quiz_check_popup_yes) { _, _ ->
				val map = sendEvent.createSNPLPropertiesMap("click", "dayPartDetail", "dayPart",
						daypartId, "take_quiz", "button", null, null, null, null, null, null, null, null, null, null,
						"navigationClick")
				sendEvent.sendSnowplowEvent(map)
				// The quiz is reached only through the positive button, and the negative button
				// just logs the choice and closes the dialog.
				navigator.goToQuizDetail(this@DaypartsDetailActivity)
			}
			setNegativeButton(R.string.daypart_detail_quiz_check_popup_no) { dialog, _ ->
				val map = sendEvent.createSNPLPropertiesMap("click", "dayPartDetail", "dayPart",
						daypartId, "dont_take_quiz", "button", null, null, null, null, null, null, null, null, null, null,
						"navigationClick")
				sendEvent.sendSnowplowEvent(map)
				dialog.dismiss()
			}
		}.show()
	}

	override fun goToActionDetail(daypartID: String, actionId: Long, actionType: String) {
		navigator.goToDaypartsActionDetail(this, daypartID, actionId, actionType)
	}

	override fun showUncheckablePopup() {
		AlertDialog.Builder(this).apply {
			setTitle(R.string.a_daypart_uncheck_title)
			setMessage(R.string.a_daypart_uncheck_body)
			setPositiveButton(R.string.a_daypart_uncheck_button) { dialog, _ ->
				dialog.dismiss()
			}
		}.show()
		// The view event is sent as soon as the popup is shown, not when it is closed.
		val map = sendEvent.createSNPLPropertiesMap("view", "dayPartDetail", "dayPart", daypartId,
				"noUncheck", "popup")
		sendEvent.sendSnowplowEvent(map)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				// onBackPressed makes the same shallRefresh check before the activity closes.
				if (shallRefresh) {
					DaypartBus.send(DaypartBusEvent.ActionUpdated())
				}
				onBackPressed()
				// Returning true marks the home tap as handled, so the superclass does not process
				// it.
				return true
			}
			else ->
				return (super.onOptionsItemSelected(item))
		}
	}

	override fun onBackPressed() {
		if (shallRefresh) {
			DaypartBus.send(DaypartBusEvent.ActionUpdated())
		}
		super.onBackPressed()
	}

	override fun onResume() {
		super.onResume()
		// Sent on every resume, which includes coming back from the edit screen or the quiz.
		val map = sendEvent.createSNPLPropertiesMap("view", "dayPartDetail", "dayPart", daypartId)
		sendEvent.sendSnowplowEvent(map)
	}

	override fun onTimeSet(picker: TimePicker?, hourOfDay: Int, minute: Int) {
		// The label changes at once, and storing the reminder is left to the presenter.
		findViewById<TextView>(R.id.detail_time).text = getFormattedTime(hourOfDay, minute)
		presenter.saveReminder(hourOfDay, minute)
	}
}
