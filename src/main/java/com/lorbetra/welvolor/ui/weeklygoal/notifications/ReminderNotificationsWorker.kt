/*
 * Posts a reminder notification from a WorkManager job. doWork calls makeStatusNotification. That
 * method asks RemindNotificationsHelper for a title and description, and posts nothing if it gets
 * none. Otherwise it makes sure the channel exists on API 26 and later, then posts a notification
 * under a fixed id; tapping it opens RootActivity. The nested Factory supplies the profile and
 * user dependencies.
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
import androidx.work.WorkerParameters
import com.lorbetra.welvolor.ParentWorkerFactory
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository
import com.lorbetra.welvolor.ui.root.RootActivity
import com.lorbetra.welvolor.user.apiclient.UserManager
import javax.inject.Inject

class ReminderNotificationsWorker(
        private val profileManager: ProfileManager,
        private val profileRepository: ProfileRepository,
        private val userManager: UserManager,
        private val context: Context,
        workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val FIRST_MESSAGE_WITHOUT_WORKOUT_DURATION = 10
        const val SECOND_MESSAGE_WITHOUT_WORKOUT_DURATION = 14

        const val VERBOSE_NOTIFICATION_CHANNEL_NAME: String = "Asana Rebel"
        const val CHANNEL_ID = "VERBOSE_NOTIFICATION"
        /**
         * Because the id is fixed, a new reminder replaces one that is still showing instead of
         * stacking beside it.
         */
        const val NOTIFICATION_ID = 112582
    }

    /**
     * Returns success in every case, even when no notification data was available, so WorkManager
     * never retries the job.
     */
    override suspend fun doWork(): Result {
        makeStatusNotification()
        return Result.success()
    }

    private suspend fun makeStatusNotification() {
        val remindNotificationsHelper = RemindNotificationsHelper(
                context,
                profileRepository,
                profileManager,
                userManager
        )
        // A null result ends the run before any channel is created or anything is posted.
        val notificationData = remindNotificationsHelper.getNotificationData() ?: return
        // Channels exist only from API 26; below that, setPriority in the builder does their job.
        // Creating a channel whose id already exists updates its name and description, so the
        // channel description follows the latest reminder text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                    CHANNEL_ID,
                    VERBOSE_NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
            )

            channel.description = notificationData.description
            val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.createNotificationChannel(channel)
        }

        val intent = Intent(context, RootActivity::class.java)

        // The parent stack gives RootActivity its declared back stack. Request code 0 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent across runs, and FLAG_IMMUTABLE is required
        // when targeting Android 12 or later.
        val pendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(intent)
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.logo_asana_black)
                .setContentTitle(notificationData.title)
                .setStyle(
                        NotificationCompat.BigTextStyle()
                                .bigText(notificationData.description)
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)

        with(NotificationManagerCompat.from(context)) {
            notify(NOTIFICATION_ID, builder.build())
        }
    }

    /**
     * Built by the injector; ParentWorkerFactory passes in the application context and the
     * parameters for each run.
     */
    class Factory @Inject constructor(
            private val profileManager: ProfileManager,
            private val profileRepository: ProfileRepository,
            private val userManager: UserManager
    ) : ParentWorkerFactory.ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return ReminderNotificationsWorker(
                    profileManager,
                    profileRepository,
                    userManager,
                    appContext,
                    params
            )
        }
    }
}
