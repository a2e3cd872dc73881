package com.lorbetra.welvolor.ui.dailyquiz.reminderworkers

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
import androidx.work.WorkerParameters
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizNotificationType
import com.lorbetra.welvolor.ui.root.RootActivity

/**
 * Session reminders worker
 * - Doesn't check logged in status.
 */
class SessionReminderWorker constructor(
    private val context: Context,
    workerParams: WorkerParameters,
): CoroutineWorker(context, workerParams) {

    /**
     * Shows the session reminder notification.
     */
    override suspend fun doWork(): Result {

        // create notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and name match the quiz reminder worker, so this either creates the
            // shared channel or leaves its user settings as they are.
            NotificationChannel(CHANNEL_ID, VERBOSE_NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH).apply { description = "" }.run {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)
                    ?.createNotificationChannel(this@run)
            }
        }

        val intent = Intent(context, RootActivity::class.java).apply {
            // The same extra key as the quiz reminder, so RootActivity can tell this launch came
            // from a session reminder.
            putExtra("notifications_type", QuizNotificationType.SESSION_REMINDER)
        }
        //Adds the back stack
        val resultPendingIntent =
          TaskStackBuilder.create(context).run {
              // Adds the intent that starts the Activity to the top of the stack
              addNextIntentWithParentStack(intent)
              // Request code 0 is also used by the quiz worker. The target activities differ, so
              // the two PendingIntents stay separate.
              getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
          }
            val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            // Set the intent that fires when the user taps the notification.
            setContentIntent(resultPendingIntent)
            // Set the notification content.
            setSmallIcon(R.drawable.logo_asana_black)
            setContentTitle(context.getString(R.string.quizloop_v1_reminder_mess_head))
            setStyle(
              NotificationCompat.BigTextStyle()
                .bigText(context.getString(R.string.quizloop_v1_reminder_mess_body))
            )
            // This only takes effect below API 26. From 26 on, the channel's importance governs.
            priority = NotificationCompat.PRIORITY_HIGH

            // Automatically dismiss the notification when it is touched.
            setAutoCancel(true)
        }
        NotificationManagerCompat.from(context)
            .run { notify(NOTIFICATION_ID, builder.build()) }

        // always success
        return Result.success()
    }

    companion object {
        // Use a different channel if you want to modify the behavior or appearance
        // for the user.
        const val CHANNEL_ID = "VERBOSE_NOTIFICATION"
        const val VERBOSE_NOTIFICATION_CHANNEL_NAME = "Asana Rebel"
        /**
         * Differs from the quiz reminder's id, so posting this never replaces that notification.
         */
        const val NOTIFICATION_ID = 112589
    }
}
