/*
 * Runs as a WorkManager job that posts a workout reminder notification and then queues its own
 * next run. doWork makes sure the notification channel exists, builds a notification whose tap
 * opens RootActivity, posts it, and then calls scheduleReminder. scheduleReminder reads the saved
 * days and time from ReminderRepository and enqueues one delayed request for the next selected
 * day. The chain ends once reminders are disabled or no day is selected, because then no further
 * request is enqueued.
 */
package com.lorbetra.welvolor.settings.reminders

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters

import com.lorbetra.welvolor.ParentWorkerFactory
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.settings.reminders.data.ReminderRepository
import com.lorbetra.welvolor.ui.root.RootActivity

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class WorkoutReminderNotificationsWorker(
    private val reminderRepository: ReminderRepository,
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Supplies the injected repository, which the worker's constructor needs in addition to the
     * context and parameters.
     */
    class Factory @Inject constructor(
        private val reminderRepository: ReminderRepository
    ) : ParentWorkerFactory.ChildWorkerFactory {
        override fun create(
            appContext: Context,
            params: WorkerParameters
        ): ListenableWorker =
            WorkoutReminderNotificationsWorker(reminderRepository, appContext, params)

    }

    private fun scheduleReminder() {
        val data = reminderRepository.getRemindersSettingsData()
        val isEnabled = data.enabled
        val selectedDays: List<DayOfWeek> = data.listOfDays
        val timeOfDay = LocalTime.of(data.hour, data.minutes)
        // Scheduling is skipped when reminders are off or no day is chosen, and the non-empty list
        // also guarantees that the day search below ends within seven steps.
        if (selectedDays.isNotEmpty() && isEnabled) {
            // The one-minute margin makes a reminder time less than a minute away count as passed,
            // so a run at about the reminder time schedules the next occurrence instead of the
            // same one again.
            val currentTime = LocalTime.now().plusMinutes(1)
            var selectedCal = LocalDateTime.of(LocalDate.now(), timeOfDay)
            val currentDayOfWeek = DayOfWeek.from(selectedCal)
            // Move on to the next selected day when today's reminder time has passed or today isn't selected
            if (currentTime.isAfter(selectedCal.toLocalTime())
                || !selectedDays.contains(currentDayOfWeek)
            ) {
                // Steps forward one day at a time to the first selected weekday, keeping the
                // stored time; for example, with time 08:00, days Monday and Wednesday, and now
                // Monday 09:00, the result is Wednesday 08:00.
                do {
                    selectedCal = selectedCal.plusDays(1)
                } while (!selectedDays.contains(DayOfWeek.from(selectedCal)))
            }
            // The delay is counted in whole minutes and truncated; in the example above it is 47
            // hours, or 2820 minutes.
            val minutes = ChronoUnit.MINUTES.between(LocalDateTime.now(), selectedCal)
            val myWorkRequest = OneTimeWorkRequestBuilder<WorkoutReminderNotificationsWorker>()
                .setInitialDelay(minutes, TimeUnit.MINUTES)
                .build()
            // The unique name plus REPLACE keeps at most one pending reminder request under this
            // name, and a newer one overrides the older.
            WorkManager.getInstance(context).enqueueUniqueWork(WorkoutReminderNotificationsWorker::class.java.name, ExistingWorkPolicy.REPLACE, myWorkRequest)
        }
    }

    override suspend fun doWork(): Result {
        val name: CharSequence = "Asana Rebel"
        val description = ""
        val importance: Int = NotificationManager.IMPORTANCE_HIGH

        // Notification channels exist only from API 26; creating a channel with an id that already
        // exists does not add a duplicate.
        if (Build.VERSION.SDK_INT >= 26) {
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            mChannel.description = description
            val notificationManager: NotificationManager? = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager?
            notificationManager?.createNotificationChannel(mChannel)
        }

        val startActivityIntent = Intent(
            context,
            RootActivity::class.java
        )
        // Tapping opens RootActivity on top of its parent stack; from API 31 a pending intent must
        // declare its mutability.
        val pendingIntent = TaskStackBuilder.create(context)
            .run {
                addNextIntentWithParentStack(startActivityIntent)
                getPendingIntent(0,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        val builder = NotificationCompat.Builder(
            context,
            CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.logo_asana_black)
            .setContentTitle(context.getString(R.string.a_notifications_workout_reminder))
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(""))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            // With a fixed id, each new reminder replaces one that is still showing.
            notify(NOTIFICATION_ID, builder.build())
        }
        // Rescheduling happens after the notification is posted, and success is returned once this
        // point is reached.
        scheduleReminder()
        return Result.success()
    }

    companion object {
        const val VERBOSE_NOTIFICATION_CHANNEL_NAME = "Asana Rebel"
        const val CHANNEL_ID = "VERBOSE_NOTIFICATION"
        const val NOTIFICATION_ID = 112584
    }

}
