/*
 * Worker that, when its delay runs out, posts the daypart reminder notification and then queues
 * its own next run, forming a daily chain. doWork validates the input data written by
 * DaypartsNotificationsSchedulerImpl, shows the notification, and re-enqueues a copy of itself
 * under the same unique work name with REPLACE. A failed validation returns before rescheduling,
 * which ends the chain.
 */
package com.lorbetra.welvolor.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.hoursToMillis
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity
import com.lorbetra.welvolor.db.reminder.DaypartKt.resolveDayPart
import java.util.concurrent.TimeUnit

class DaypartsNotificationsWorker(
    private val ctx: Context,
    params: WorkerParameters
) : Worker(ctx, params) {

    /**
     * Posts the notification under the fixed NOTIFICATION_ID, so a later reminder replaces an
     * earlier one still showing, and tapping it opens DaypartsIntroActivity on top of its parent
     * stack.
     */
    private fun makeStatusNotification(messageResourceId: Int, context: Context) {

        val message = context.getText(messageResourceId)

        // Make a channel if necessary
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library

            val importance = NotificationManager.IMPORTANCE_HIGH
            // This runs on every call. Re-creating a channel with an existing id does not reset
            // its importance, but it does update the description to the latest message.
            val channel = NotificationChannel(
                CHANNEL_ID,
                VERBOSE_NOTIFICATION_CHANNEL_NAME,
                importance
            )
            channel.description = message.toString()

            // Add the channel
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

            notificationManager?.createNotificationChannel(channel)
        }

        // Create the notification
        val intent = Intent(context, DaypartsIntroActivity::class.java)
        val pendingIntent = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(intent)
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT) //एफएलएजी अपडेट करंट
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.logo_asana_black)
            .setContentTitle("Zen Stretch")
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVibrate(LongArray(0))
        // Issue our notification.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())
    }

    private fun rescheduleNotification(
        workName: String,
        hourToShow: Int,
        minuteToShow: Int
    ) {
        val workManager: WorkManager = WorkManager.getInstance()

        workManager.cancelUniqueWork(workName)

        val localConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val initialDelay = calculateInitialDelay(hourToShow, minuteToShow)

        // Less than two minutes away: move on to the next day
        val newInitialDelay = if (initialDelay < 120_000L) {
            // For example, a computed delay of 90_000 ms is under the 120_000 ms threshold and
            // gets a further 24 hours added, while 300_000 ms is kept as is.
            initialDelay + 24.hoursToMillis()
        } else initialDelay

        // Reuses this worker's own inputData, so the next run gets the same id, time and
        // description keys. Unlike the first request, this one also requires a connected network.
        val request = OneTimeWorkRequest.Builder(DaypartsNotificationsWorker::class.java)
            .setConstraints(localConstraints)
            .setInputData(inputData)
            .setInitialDelay(newInitialDelay, TimeUnit.MILLISECONDS)
            .build()
        workManager
            .enqueueUniqueWork(
                workName,
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    override fun doWork(): Result {
        val daypartId = inputData.getString("id")
        // -1 marks a missing value, so valid hours and minutes are expected to be non-negative.
        val hourToShow = inputData.getInt("hourToShow", -1)
        val minuteToShow = inputData.getInt("minuteToShow", -1)
        val descriptionResourceId = inputData.getInt("description", -1)

        if (daypartId == null || hourToShow == -1 || minuteToShow == -1 || descriptionResourceId == -1) {
            return Result.failure()
        }

        val dayPart = resolveDayPart(daypartId) ?: return Result.failure()

        // The text comes from the resolved daypart, not from the description value in the input,
        // which is only checked for presence.
        this.makeStatusNotification(dayPart.descriptionResourceId, this.applicationContext)

        // Takes the unique work name from the same daypart name resource that the scheduler uses.
        rescheduleNotification(ctx.getString(dayPart.nameResourceId), hourToShow, minuteToShow)

        return Result.success()
    }
}
