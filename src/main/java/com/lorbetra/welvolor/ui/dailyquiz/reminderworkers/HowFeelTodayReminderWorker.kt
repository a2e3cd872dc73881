/*
 * Posts a high-priority reminder notification that asks how the user feels today, whenever
 * WorkManager runs this worker. On Android 8.0 and later it first registers the notification
 * channel, then builds an intent for QuizFlowActivity with feel-today extras, wraps it in a
 * task-stack PendingIntent and posts the notification. No inputs are read, and the worker reports
 * success after posting.
 */
package com.lorbetra.welvolor.ui.dailyquiz.reminderworkers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowActivity
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizNotificationType

class HowFeelTodayReminderWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * Differs from QuizNotificationReminderWorker's ID, so a feel-today notification and a
         * quiz notification can be shown together; posting again with this ID replaces the earlier
         * one.
         */
        const val NOTIFICATION_ID = 212589
        const val VERBOSE_NOTIFICATION_CHANNEL_NAME = "Mindful Moves"

        /**
         * Same channel ID as QuizNotificationReminderWorker, so both workers post into one
         * user-visible channel.
         */
        const val CHANNEL_ID = "VERBOSE_NOTIFICATION"
    }

    override suspend fun doWork(): Result {

        // Channels exist only from API 26, and a notification posted to an unregistered channel is
        // not shown there; registering an existing channel ID again does not change the importance
        // the user has set.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH

            val notificationChannel = NotificationChannel(CHANNEL_ID, VERBOSE_NOTIFICATION_CHANNEL_NAME, importance)
            notificationChannel.description = ""

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        val quizIntent = Intent(context, QuizFlowActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "navigation_graph_flag" to QuizFlowActivity.NavigationGraph.FEEL_TODAY,
                    "notifications_type" to QuizNotificationType.FEEL_TODAY,
                )
            )
        }
        val quizPendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            addNextIntent(quizIntent)
            // Request code 0 with FLAG_UPDATE_CURRENT means a later matching PendingIntent
            // overwrites these extras; apps targeting Android 12 or later must state mutability,
            // hence FLAG_IMMUTABLE.
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentIntent(quizPendingIntent)
            .setSmallIcon(R.drawable.logo_asana_black)
            .setContentTitle(context.getString(R.string.quizloop_v1_feel_mess_head))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.quizloop_v1_feel_mess_body)))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()

        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)

        // There is no failure path, so WorkManager never retries this work.
        return Result.success()
    }
}
