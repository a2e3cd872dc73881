/*
 * Posts a daily collections-program reminder and re-enqueues itself for the next occurrence.
 * WorkManager builds it through the nested Factory, which passes in the injected dependencies.
 * doWork fetches program data via RemindNotificationsHelper, posts a notification worded by
 * activity level, then calls scheduleReminder to queue the next run. With no data it posts nothing
 * and schedules nothing.
 */
package com.lorbetra.welvolor.ui.weeklygoal.notifications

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
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import com.lorbetra.welvolor.ParentWorkerFactory
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository
import com.lorbetra.welvolor.profile.apiclient.model.CollectionsProgramReminderData
import com.lorbetra.welvolor.ui.root.RootActivity
import com.lorbetra.welvolor.user.apiclient.UserManager

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class CollectionsProgramReminderNotificationsWorker(
    private val profileManager: ProfileManager,
    private val profileRepository: ProfileRepository,
    private val userManager: UserManager,
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Needed because the worker's constructor takes more than the Context and WorkerParameters
     * that WorkManager's default factory can supply, so create forwards the injected managers and
     * repository.
     */
    class Factory @Inject constructor(
        private val profileManager: ProfileManager,
        private val profileRepository: ProfileRepository,
        private val userManager: UserManager
    ) : ParentWorkerFactory.ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return CollectionsProgramReminderNotificationsWorker(
                profileManager,
                profileRepository,
                userManager,
                appContext,
                params
            )
        }
    }

    /**
     * Queues the next run at data.hours:data.minutes, today or tomorrow; LocalTime.of throws if
     * hours lies outside 0..23 or minutes outside 0..59.
     */
    private fun scheduleReminder(data: CollectionsProgramReminderData) {
        val reminderTime = LocalTime.of(data.hours, data.minutes)
        // m15 is now plus one minute, so a reminder due within the next minute also rolls to
        // tomorrow: at 20:30:20, a 20:31 reminder moves a day.
        val m15 = LocalTime.now().plusMinutes(1)
        var notificationTime = LocalDateTime.of(LocalDate.now(), reminderTime)
        // Move to the next day when today's reminder time has already passed
        if (m15.isAfter(notificationTime.toLocalTime())) {
            notificationTime = notificationTime.plusDays(1)
        }
        // Whole minutes, truncated: from 20:30:20 to 20:45:00 gives 14, so the delay falls short
        // of the target by under a minute.
        val diffMinutes = ChronoUnit.MINUTES.between(LocalDateTime.now(), notificationTime)
        val notificationWork =
            OneTimeWorkRequest.Builder(CollectionsProgramReminderNotificationsWorker::class.java)
                .setInitialDelay(diffMinutes, TimeUnit.MINUTES)
                .build()
        // A unique name with REPLACE keeps at most one pending reminder, because each call cancels
        // any request queued under this class name.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(CollectionsProgramReminderNotificationsWorker::class.java.name, ExistingWorkPolicy.REPLACE, notificationWork)
    }

    override suspend fun doWork(): Result {
        // A null result ends the run as a success, with no notification and no new schedule.
        val collectionsProgramData =
            RemindNotificationsHelper(context, profileRepository, profileManager, userManager)
                .getCollectionsProgramData() ?: return Result.success()

        // Channels exist only from API 26, and re-creating an existing channel ID does not reset
        // its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                VERBOSE_NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = ""
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.createNotificationChannel(channel)
        }
        val intent = Intent(context, RootActivity::class.java)
        // Builds the back stack from RootActivity's declared parents; FLAG_IMMUTABLE is required
        // on Android 12 and later, and getPendingIntent may return null.
        val pendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(intent)
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // Only BEGINNER selects the beginner strings, and every other activity level gets the
        // introduction strings.
        val title = context.getString(
            if (collectionsProgramData.activityLevel == OnboardingActivityLevel.BEGINNER) {
                R.string.notification_beginner_program_title
            } else {
                R.string.notification_introduction_program_title
            }
        )
        val description = context.getString(
            if (collectionsProgramData.activityLevel == OnboardingActivityLevel.BEGINNER) {
                R.string.notification_beginner_program_description
            } else {
                R.string.notification_introduction_program_description
            }
        )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            // This priority applies below API 26, and from 26 on the channel's IMPORTANCE_HIGH
            // governs instead.
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setContentIntent(pendingIntent)
            setSmallIcon(R.drawable.logo_asana_black)
            setContentTitle(title)
            setStyle(NotificationCompat.BigTextStyle().bigText(description))
        }.build()
        // The fixed ID means each run replaces the previous reminder instead of stacking another
        // one.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder)
        scheduleReminder(collectionsProgramData)
        return Result.success()
    }

    companion object {
        const val CHANNEL_ID = "VERBOSE_NOTIFICATION"
        const val VERBOSE_NOTIFICATION_CHANNEL_NAME = "Asana Rebel"
        const val NOTIFICATION_ID = 112583
    }
}
