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
import androidx.core.os.bundleOf
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.lorbetra.welvolor.ParentWorkerFactory
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase
import com.lorbetra.welvolor.loginstatus.LoginStatus
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowActivity
import com.lorbetra.welvolor.ui.dailyquiz.common.GetQuizUseCase
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizNotificationType
import javax.inject.Inject

/**
 * Built only through Factory, because the use cases cannot come from WorkManager's default
 * factory, which supplies just the context and parameters. Posts the quiz reminder only for a
 * logged-in user who has a next quiz.
 */
class ReminderQuizNotificationReminderWorker constructor(
    private val getQuizUseCase: GetQuizUseCase,
    private val loadUserLoginStatus: LoadUserLoginStatusUseCase,
    private val context: Context,
    workerParams: WorkerParameters
): CoroutineWorker(context, workerParams) {

    /**
     * Shows the quiz reminder notification for logged in users when a next quiz is available.
     */
    override suspend fun doWork(): Result =
        when (loadUserLoginStatus.load()) {
            is LoginStatus.LoggedInUser -> {
                // If no next quiz is returned, nothing is posted and the work still ends as
                // success.
                getQuizUseCase.loadNextQuiz().dataOrNull()?.let { quiz ->

                    // create notification channel
                    createNotificationChannel()

                    // Create a Builder object for NotificationCompat.
                    // this gives you "automatic" backward compatibility.
                    val intent = Intent(context, QuizFlowActivity::class.java).apply {
                        // QuizFlowActivity reads these keys. bundleOf throws
                        // IllegalArgumentException if quiz is not a type a Bundle can hold.
                        putExtras(
                            bundleOf(
                                "quiz_param" to quiz,
                                "navigation_graph_flag" to QuizFlowActivity.NavigationGraph.QUIZ,
                                "notifications_type" to QuizNotificationType.REMINDER
                            )
                        )
                    }
                    // there will be a back stack
                    // Adds the back stack
                    val resultPendingIntent: PendingIntent? =
                        TaskStackBuilder.create(context).run {
                            // Adds the intent that starts the Activity to the top of the stack
                            addNextIntentWithParentStack(intent)
                            // FLAG_IMMUTABLE is required from API 31 on. With FLAG_UPDATE_CURRENT
                            // and the notification ID as request code, a later run reuses the
                            // matching PendingIntent and refreshes its extras with the new quiz,
                            // while the feel-today intent keeps its own.
                            getPendingIntent(NOTIFICATION_ID, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        }

                    // CHANNEL_ID is the same string SessionReminderWorker uses, so both reminders
                    // share one system channel.
                    val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
                        // Set the intent that fires when the user taps the notification.
                        setContentIntent(resultPendingIntent)
                        // Set the notification content.
                        setSmallIcon(R.drawable.logo_asana_black)
                        setContentTitle(context.getString(R.string.daily_quiz_notification_reminder_title))
                        setStyle(
                            NotificationCompat.BigTextStyle()
                                .bigText(context.getString(R.string.daily_quiz_notification_reminder_copy))
                        )
                        // This only takes effect below API 26. From 26 on, the channel's
                        // importance decides.
                        priority = NotificationCompat.PRIORITY_HIGH
                        // Automatically dismiss the notification when it is touched.
                        setAutoCancel(true)
                    }
                    NotificationManagerCompat.from(context).run {
                        // A fixed id means each new quiz reminder replaces the previous one
                        // instead of stacking.
                        notify(NOTIFICATION_ID, builder.build())
                    }
                }
                // Success even without a quiz, so WorkManager never retries this run.
                Result.success()
            }
            else -> {
                // All done here
                Result.success()
            }
        }

    /**
     * Runs on every reminder. Creating a channel whose id already exists does not reset the
     * importance the user may have changed.
     */
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, VERBOSE_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.createNotificationChannel(channel)
        }
    }

    class Factory @Inject constructor(
        private val getQuizUseCase: GetQuizUseCase,
        private val loadUserLoginStatus: LoadUserLoginStatusUseCase
    ): ParentWorkerFactory.ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            ReminderQuizNotificationReminderWorker(getQuizUseCase, loadUserLoginStatus, appContext, params)
    }
    
    companion object {
        // Use a different channel if you want to modify the behavior or appearance
        // for the user.
        const val CHANNEL_ID = "VERBOSE_NOTIFICATION"
        /**
         * Users see this channel name in the system notification settings.
         */
        const val VERBOSE_NOTIFICATION_CHANNEL_NAME = "Asana Rebel"
        /**
         * Differs from SessionReminderWorker's id, so a quiz reminder and a session reminder can
         * be shown together.
         */
        const val NOTIFICATION_ID = 112585
    }

}
