/*
 * Lets the user pick a time on a 24-hour time picker and schedules a one-time WorkManager job that
 * runs SessionReminderWorker at the next occurrence of that time. Tapping the set-reminder button
 * first checks notifications on API 33+; once they are allowed, setupSessionReminder computes the
 * delay, enqueues the work and leaves the screen. A denied permission shows a dialog that leads to
 * the system notification settings. Every exit, whether by close, by scheduling or by the back
 * key, ends in the back callback, which goes home and finishes the activity.
 */
package com.lorbetra.welvolor.ui.dailyquiz.sessionreminder

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TimePicker
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.SessionReminderWorker
import com.lorbetra.welvolor.util.openNotificationSettingsIntent
import com.google.android.material.button.MaterialButton
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Configure next session reminder
 */
class SessionReminderFragment : Fragment(R.layout.session_reminder_fragment) {

  @Inject
  lateinit var navigator: Navigator
  @Inject
  lateinit var sendEvent: SendEvent


  /**
   * Both launchers are registered as fields so registration happens before the fragment starts, as
   * the Activity Result API requires.
   */
  private val notificationPermission: ActivityResultLauncher<String> = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
  ) { onNotificationPermissionResult(it) }

  private val notificationSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { onNotificationSettingsResult(it) }

  /**
   * Below API 33, or when notifications are already enabled, the reminder is scheduled straight
   * away; otherwise scheduling happens only from the permission callback.
   */
  private fun enabledReminderNotifications() {
    //check first that notifications are enabled
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
      !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
      notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
    } else {
      setupSessionReminder()
    }
  }

  /**
   * Analytics
   */
  private fun sendCloseBtnEvent() {
    sendEvent.sendSnowplowEvent(linkedMapOf(
      "eventType" to "click",
      "clickType" to "navigationClick",
      "screenName" to "planAnotherSessionToday",
      "elementName" to "closeModal",
      "elementType" to "button",
    ))
  }

  private fun sendOpenReminderScreenEvent() {
    sendEvent.sendSnowplowEvent(linkedMapOf(
      "eventType" to "view",
      "screenName" to "planAnotherSessionToday",
    ))
  }

  /**
   * The event value is the picked time as hours and minutes with no separator, so 07:05 becomes
   * "0705".
   */
  private fun sendScheduleSetupEvent(time: LocalTime) {
    sendEvent.sendSnowplowEvent(linkedMapOf(
      "eventType" to "click",
      "clickType" to "navigationClick",
      "screenName" to "planAnotherSessionToday",
      "eventAction" to "post_quiz_action",
      "eventValue" to time.format(DateTimeFormatter.ofPattern("HHmm")),
      "elementName" to "setReminder",
      "elementType" to "button",
    ))
  }

  /**
   * The picked time is placed on today's date and moved to tomorrow if it has already passed. The
   * delay is the whole minutes from now to that moment, with any partial minute dropped, so at
   * 08:59:40 a pick of 09:00 gives 0 minutes and the work runs at once.
   */
  private fun setupSessionReminder() {
    // plan reminder notification
    val startAt: LocalTime = LocalTime.of(
      requireView().findViewById<TimePicker>(R.id.sessionRemindersTimePicker).hour,
      requireView().findViewById<TimePicker>(R.id.sessionRemindersTimePicker).minute
    )

    sendScheduleSetupEvent(startAt)

    // create a proposed DateTime
    val scheduledTime = LocalDateTime.of(LocalDate.now(), startAt)
    // possible next day
    val possibleNext = if (LocalTime.now().isAfter(startAt)) {
      // Now 14:30, pick 09:00: today's 09:00 is past, so the target is 09:00 tomorrow and the
      // delay is 1110 minutes. A pick equal to the current minute also rolls over once any seconds
      // have passed.
      scheduledTime.plusDays(1)
    } else scheduledTime
    // calculate delay in minutes from now
    val delayInMinutes = ChronoUnit.MINUTES.between(LocalDateTime.now(), possibleNext)
    // start a work request with the delay calculated
    val workRequest = OneTimeWorkRequestBuilder<SessionReminderWorker>()
      .setInitialDelay(delayInMinutes, TimeUnit.MINUTES)
      .build()
    // The worker's class name is the unique work name and REPLACE is the policy, so a new reminder
    // cancels any still-pending one and only one is ever queued.
    WorkManager.getInstance(requireContext())
      .enqueueUniqueWork(SessionReminderWorker::class.java.name, ExistingWorkPolicy.REPLACE, workRequest)

    // quit reminder flow
    requireActivity().onBackPressed()
  }

  private fun onNotificationPermissionResult(isGranted: Boolean) {
    if (isGranted) {
      setupSessionReminder()
    } else {
      showDeniedPermissionDialog()
    }
  }

  /**
   * Nothing to do here when able or not
   */
  private fun onNotificationSettingsResult(activityResult: ActivityResult) {
  }

  /**
   * onBackPressed is routed through the callback added in onAttach, so closing also goes home and
   * finishes the activity.
   */
  private fun onCloseButtonClick(view: View) {
    sendCloseBtnEvent()
    // return back
    requireActivity().onBackPressed()
  }

  private fun onSetReminderButtonClick(view: View) {
    enabledReminderNotifications()
  }

  private fun initListeners() {
    requireView().findViewById<ImageView>(R.id.sessionReminderCloseBtn).setOnClickListener {
      onCloseButtonClick(it)
    }

    requireView().findViewById<MaterialButton>(R.id.setReminderBtn).setOnClickListener {
      onSetReminderButtonClick(it)
    }
  }

  private fun initViews() {
    requireView().findViewById<TimePicker>(R.id.sessionRemindersTimePicker).setIs24HourView(true)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The callback is tied to this fragment's lifecycle, so it intercepts back presses only while
    // the fragment is active.
    requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        navigator.goHome(requireActivity())
        requireActivity().finish()
      }

    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Injection must stay before the analytics call below, since sendEvent is lateinit and unset
    // until now.
    App.getAppComponent().inject(this)
    sendOpenReminderScreenEvent()
    initViews()
    initListeners()
  }
  /**
   * Snackbar/Dialogs method
   */
  private fun showDeniedPermissionDialog() {
    // The fragment may already be detached when the permission result arrives, in which case no
    // dialog is shown.
    val ctx: Context? = context
    if (ctx != null) {
      val alert = AlertDialog.Builder(ctx).apply {
        setMessage(getString(R.string.a_reminders_EnableNotifications_description))
        setPositiveButton(getString(R.string.settings_reminder_perm_settings)) { _, _ ->
          notificationSettingsLauncher.launch(ctx.openNotificationSettingsIntent())
        }
        setNegativeButton(getString(R.string.cancel), null)
      }
      alert.show()
    }
  }
}
