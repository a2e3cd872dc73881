/*
 * Turns a daypart id into a WorkManager one-time request for DaypartsNotificationsWorker, named by
 * the daypart's localized name so each daypart holds at most one unique work. Ids that
 * resolveDayPart does not resolve are silently skipped by both cancel and schedule.
 */
package com.lorbetra.welvolor.notifications

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.db.reminder.DaypartKt.resolveDayPart
import java.util.concurrent.TimeUnit

class DaypartsNotificationsSchedulerImpl(private val resourceProvider: ResourceProvider) :
    DaypartsNotificationsScheduler {

    /**
     * Cancels every work request in the app's WorkManager, not just daypart reminders.
     */
    override fun cancelAllNotifiactions() {
        WorkManager.getInstance().cancelAllWork()
    }

    override fun cancelNotificationByDaypartId(id: String) {
        resolveDayPart(id)?.let { dayPart ->
            WorkManager.getInstance()
                .cancelUniqueWork(resourceProvider.getString(dayPart.nameResourceId))
        }
    }

    /*
     * The daypart's name is used as the unique work name; with KEEP an already
     * queued request for the same daypart stays in place.
     */
    override fun scheduleNotficationByDaypartId(
        id: String,
        hourToShow: Int,
        minuteToShow: Int,
        replaceExisting: Boolean
    ) {
        // Cancelling first is what makes replaceExisting work, since the KEEP policy below would
        // otherwise leave the old request untouched.
        if (replaceExisting) cancelNotificationByDaypartId(id)
        resolveDayPart(id)?.let { dayPart ->
            val initialDelay = calculateInitialDelay(hourToShow, minuteToShow)
            // These four keys are the ones DaypartsNotificationsWorker.doWork reads, and it fails
            // if any is missing.
            val dataBuilder = Data.Builder()
                .putString("id", dayPart.id)
                    .putInt("hourToShow", hourToShow)
                    .putInt("minuteToShow", minuteToShow)
                .putInt("description", dayPart.descriptionResourceId)
            val request = OneTimeWorkRequest.Builder(DaypartsNotificationsWorker::class.java)
                .setInputData(dataBuilder.build())
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .build()
            WorkManager.getInstance()
                .enqueueUniqueWork(resourceProvider.getString(dayPart.nameResourceId), ExistingWorkPolicy.KEEP, request)
        }
    }

}
