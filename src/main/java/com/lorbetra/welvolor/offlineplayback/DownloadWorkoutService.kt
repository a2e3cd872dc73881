/*
 * Shows ExoPlayer downloads as a foreground service with one progress notification for all of
 * them. The download manager and its support objects are injected into this service rather than
 * built here. The notification helper and the tap intent are created in onCreate, and
 * getForegroundNotification then uses them. The notification title is read from the payload
 * serialized into a download's request data. PlatformScheduler lets the system restart the service
 * when download requirements are met again.
 */
package com.lorbetra.welvolor.offlineplayback

import android.app.Notification
import android.app.PendingIntent

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.offlineplayback.di.InjectHelper
import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import javax.inject.Inject

/**
 * The base class creates the notification channel from the two string resources and refreshes the
 * foreground notification every UPDATE_INTERVAL milliseconds.
 */
class DownloadWorkoutService : DownloadService(
    PROGRESS_NOTIFICATION_ID,
    UPDATE_INTERVAL,
    SERVICE_NOTIFICATION_CHANNEL,
    R.string.download_notification_channel_name,
    R.string.download_notification_channel_description,
) {

    @Inject
    lateinit var dataSourceFactory: DefaultHttpDataSource.Factory

    @Inject
    lateinit var downloadManagerInstance: DownloadManager

    @Inject
    lateinit var databaseProvider: StandaloneDatabaseProvider

    private lateinit var notificationHelper: DownloadNotificationHelper
    private lateinit var openAppIntent: PendingIntent

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int,
    ): Notification {
        // Only a download that is in progress and carries request data can supply a title, since
        // convertFromBytes needs payload bytes; the first such download in the list wins.
        val firstDownloadingWithData = downloads.firstOrNull {
            it.state == Download.STATE_DOWNLOADING && it.request.data.isNotEmpty()
        }

        val title = firstDownloadingWithData?.let {
            DownloadPayload.convertFromBytes(it.request.data).title
        } ?: ""

        // The notification summarizes every download in the list, not just the one that supplied
        // the title.
        return notificationHelper.buildProgressNotification(
            applicationContext,
            R.drawable.ic_download,
            openAppIntent,
            title,
            downloads,
            notMetRequirements
        )
    }

    override fun getDownloadManager(): DownloadManager = downloadManagerInstance

    /**
     * SERVICE_JOB_ID identifies this service's job to the platform scheduler.
     */
    override fun getScheduler(): Scheduler = PlatformScheduler(this, SERVICE_JOB_ID)

    override fun onCreate() {
        // Injection comes first because super.onCreate asks getDownloadManager for the manager,
        // which reads an injected field.
        InjectHelper.injectFromAppModule(applicationContext, this)
        super.onCreate()
        notificationHelper = DownloadNotificationHelper(this, SERVICE_NOTIFICATION_CHANNEL)
        // Tapping the notification opens the app's launch activity.
        openAppIntent = PendingIntent.getActivity(
            this,
            0,
            packageManager?.getLaunchIntentForPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    companion object {
        const val SERVICE_JOB_ID = 1008
        const val PROGRESS_NOTIFICATION_ID = 1
        const val UPDATE_INTERVAL = 10L
        const val SERVICE_NOTIFICATION_CHANNEL =
            "com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService.SERVICE_NOTIFICATION_CHANNEL"
    }
}
