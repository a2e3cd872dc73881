/*
 * Chooses, builds and posts the daily quiz notification for logged-in users, then decides whether
 * reminders continue. doWork reads the login status, asks StopShowQuizNotificationsUseCase whether
 * to stop, and getNotificationsData turns that answer into either a break notice that opens
 * RootActivity or a next-quiz notice that opens QuizFlowActivity. After posting, the same stop
 * flag either cancels this worker's unique work or schedules a
 * ReminderQuizNotificationReminderWorker for 18:00 today and logs an analytics event. Factory
 * supplies the injected use cases, because WorkManager itself only passes a context and
 * parameters.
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
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lorbetra.welvolor.ParentWorkerFactory
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase
import com.lorbetra.welvolor.loginstatus.LoginStatus
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowActivity
import com.lorbetra.welvolor.ui.dailyquiz.common.GetQuizUseCase
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizNotificationType
import com.lorbetra.welvolor.ui.dailyquiz.common.StopShowQuizNotificationsUseCase
import com.lorbetra.welvolor.ui.root.RootActivity
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class QuizNotificationReminderWorker(
    private val getQuizUseCase: GetQuizUseCase,
    private val loadUserLoginStatus: LoadUserLoginStatusUseCase,
    private val stopShowQuizNotificationsUseCase: StopShowQuizNotificationsUseCase,
    private val sendEvent: SendEvent,
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val NOTIFICATION_ID = 112585
        const val VERBOSE_NOTIFICATION_CHANNEL_NAME = "Mindful Moves"

        const val CHANNEL_ID = "VERBOSE_NOTIFICATION"
    }

    /**
     * Holds the injected use cases and combines them with the context and WorkerParameters that
     * WorkManager supplies at creation time.
     */
    class Factory @Inject constructor(
        private val getQuizUseCase: GetQuizUseCase,
        private val loadUserLoginStatus: LoadUserLoginStatusUseCase,
        private val stopShowQuizNotificationsUseCase: StopShowQuizNotificationsUseCase,
        private val sendEvent: SendEvent,
    ) : ParentWorkerFactory.ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return QuizNotificationReminderWorker(
                getQuizUseCase,
                loadUserLoginStatus,
                stopShowQuizNotificationsUseCase,
                sendEvent,
                appContext, params
            )
        }
    }

    /**
     * empty() acts as a "nothing to show" marker; because this is a data class, the check in
     * doWork matches any instance with two empty strings and a null intent.
     */
    data class NotificationsData(
        val title: String,
        val description: String,
        val pendingIntent: PendingIntent?
    ) {
        companion object {
            fun empty() = NotificationsData("", "", null)
        }
    }

    override suspend fun doWork(): Result {
        // Notifications are only sent to users who are logged in.
        val loginStatus = loadUserLoginStatus.load()
        // A logged-out user gets no notification, and success is returned so WorkManager does not
        // retry.
        if (loginStatus !is LoginStatus.LoggedInUser) return Result.success()

        // Read once and used both to pick the content and to choose cancel or reschedule
        // afterwards, so the two decisions always agree.
        val shouldStopAutoNotification = stopShowQuizNotificationsUseCase.needStopShowNotification()
        val notificationsData = getNotificationsData(shouldStopAutoNotification)
        // Returning here posts nothing and neither cancels nor reschedules, so existing scheduled
        // work is left as it is.
        if(notificationsData == NotificationsData.empty()){
            return Result.success()
        }

        if (SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH

            val notificationChannel = NotificationChannel(CHANNEL_ID, VERBOSE_NOTIFICATION_CHANNEL_NAME, importance)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.createNotificationChannel(notificationChannel)
        }

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentIntent(notificationsData.pendingIntent)
            .setSmallIcon(R.drawable.logo_asana_black)
            .setContentTitle(notificationsData.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationsData.description))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()

        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)

        // The stop branch posts the break notice one last time and then cancels further runs; any
        // other outcome schedules the evening reminder.
        if(shouldStopAutoNotification){
            cancelQuizNotifications()
        }else{
            if(!shouldStopAutoNotification){
                scheduleWakeUpNotification(context)
            }
        }

        return Result.success()
    }

    /**
     * Cancels only work enqueued under the unique name equal to this class's fully qualified name;
     * work under other names is untouched.
     */
    private fun cancelQuizNotifications() {
        WorkManager.getInstance(context).cancelUniqueWork(
            QuizNotificationReminderWorker::class.java.name
        )
    }

    private suspend fun getNotificationsData(shouldStopShowNotifications: Boolean) : NotificationsData{

        // The stop case needs no quiz data, so it returns before the quiz is loaded.
        if(shouldStopShowNotifications){
            val title = context.getString(R.string.daily_quiz_notification_stop_title)
            val description = context.getString(R.string.daily_quiz_notification_stop_copy)
            val pendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
                val intent = Intent(context, RootActivity::class.java).apply {
                    // RootActivity receives the BREAK type; no quiz is attached.
                    putExtra("notifications_type", QuizNotificationType.BREAK)
                }
                addNextIntent(intent)
                getPendingIntent(0,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            return NotificationsData(title,description,pendingIntent)
        }
        // A failed or empty load gives null, which becomes the empty marker, and doWork then stops
        // quietly.
        val quiz = getQuizUseCase.loadNextQuiz().dataOrNull()
        if(quiz == null) return NotificationsData.empty()

        val quizIntent = Intent(context, QuizFlowActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "quiz_param" to quiz,
                    "navigation_graph_flag" to QuizFlowActivity.NavigationGraph.QUIZ,
                    "notifications_type" to QuizNotificationType.QUIZ
                )
            )
        }
        // The request code is this worker's notification ID, so this PendingIntent does not match
        // the feel-today intent and keeps its own extras.
        val quizPendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            addNextIntent(quizIntent)
            getPendingIntent(NOTIFICATION_ID,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val title = context.getString(R.string.daily_quiz_notification_title)
        // The loaded quiz's own title is the expanded body text, under a fixed headline.
        return NotificationsData(title, quiz.title, quizPendingIntent)
    }

    private fun sendReminderNotificationEvent(time: LocalTime){
        val action = "schedulePushNotification"
        val expFeature = "universal"
        // For 18:00 this gives "1800", which is sent as the event value.
        val trigger = time.format(DateTimeFormatter.ofPattern("HHmm")) // For example: 1830
        val property = QuizNotificationType.REMINDER.key
        val objectBuilder = sendEvent.createSNPLPropertiesMap(
            eventType = expFeature, clickType = action, elementType = property,
            eventValue = trigger
        )
        sendEvent.sendSnowplowEvent(objectBuilder)
    }

    private fun scheduleWakeUpNotification(context: Context) {
        // Scheduling happens only when 18:00 today is more than a minute away; for example at
        // 17:59:10 the check compares 18:00:10 and skips, and after 18:00 nothing is scheduled for
        // the next day.
        val wakeUpTime = LocalTime.of(18, 0)
        if(LocalTime.now().plusMinutes(1).isBefore(wakeUpTime)){
            sendReminderNotificationEvent(wakeUpTime)
            // MINUTES.between counts whole minutes and drops the remainder, so at 09:30:45 the
            // delay is 509 minutes and the reminder becomes due at about 17:59:45.
            val timeMinutes = ChronoUnit.MINUTES.between(
                LocalDateTime.now().toLocalTime(),
                wakeUpTime
            )
            val workRequest = OneTimeWorkRequestBuilder<ReminderQuizNotificationReminderWorker>()
                .setInitialDelay(timeMinutes, TimeUnit.MINUTES)
                .build()

            // REPLACE swaps out any pending reminder under this name, so repeated runs leave a
            // single scheduled reminder.
            WorkManager.getInstance(context).enqueueUniqueWork(
                ReminderQuizNotificationReminderWorker::class.java.name,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }

    }
}
