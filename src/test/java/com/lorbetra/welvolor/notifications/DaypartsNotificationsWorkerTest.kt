package com.lorbetra.welvolor.notifications

import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProviderImpl
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The daypart reminder: scheduled for now, its worker posts the daypart's notification, which opens the dayparts intro. */
@RunWith(RobolectricTestRunner::class)
class DaypartsNotificationsWorkerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aReminderDueNowPostsTheDaypartsNotification() {
        TestProgram.workManager()
        val now = Calendar.getInstance()
        DaypartsNotificationsSchedulerImpl(ResourceProviderImpl(context))
            .scheduleNotficationByDaypartId("3", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        TestProgram.await("the reminder") { notifications.allNotifications.isNotEmpty() }

        val notification = notifications.getNotification(NOTIFICATION_ID)
        assertEquals(context.getString(R.string.dayparting_evening_description),
            shadowOf(notification).contentText.toString())
        assertEquals(DaypartsIntroActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
