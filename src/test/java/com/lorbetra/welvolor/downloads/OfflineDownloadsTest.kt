/*
 * Covers the offline download screens and VideoDownloadService. A subscriber with nothing kept
 * must see the downloads placeholder, and the download sales screen's continue button must open
 * the sales page dialog. A workout's downloads page, opened with a WorkoutState, must load the
 * workout, confirm a download, start the service and show the success message. A video URL the
 * server lacks must end in a failure notice with nothing cached. Services are built by hand from
 * the intents the app started, read from the shadow application.
 */
package com.lorbetra.welvolor.downloads

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.sales.SalesPageDialogFragment
import com.lorbetra.welvolor.service.VideoDownloadService
import com.lorbetra.welvolor.ui.settings.downloads.DownloadSalesActivity
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity
import com.lorbetra.welvolor.workout.FileUtils
import com.lorbetra.welvolor.workout.Workout
import com.lorbetra.welvolor.workout.WorkoutState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The downloads screen lists what is kept offline; a free user is offered the sales page; a workout's page downloads it. */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun downloadsScreenShowsItsPlaceholderWhenNothingIsKept() {
        TestProgram.signIn(subscribed = true)
        val downloads = TestProgram.launch(DownloadsActivity::class.java)
        TestProgram.await("the empty list") {
            downloads.findViewById<View>(R.id.activity_downloads_placeholder).visibility == View.VISIBLE
        }
        TestProgram.show(downloads)
    }

    @Test
    fun downloadSalesScreenLeadsToTheSalesPage() {
        // Signs in without asking for a subscription.
        TestProgram.signIn()
        val downloads = TestProgram.launch(DownloadSalesActivity::class.java)
        // Taps the view that shows the continue label.
        TestProgram.click(downloads, downloads.getString(R.string.sales_continue))
        TestProgram.await("the sales dialog") {
            // The sales page must appear as a SalesPageDialogFragment under the tag
            // "sales_page_dialog".
            downloads.supportFragmentManager.findFragmentByTag("sales_page_dialog") is SalesPageDialogFragment
        }
    }

    @Test
    fun workoutPageOfADownloadNotificationShowsTheWorkoutAndDownloadsIt() {
        TestProgram.freshSnackbars()
        TestProgram.signInAndStart(subscribed = true)
        val app = RuntimeEnvironment.getApplication()
        // the state that VideoDownloadService's notification hands on
        val state = WorkoutState(101L, "Morning Flow").apply {
            type = Workout.Type.LIST
            setHasDescription(true)
            isDownloadable = true
            isShareable = true
        }
        // The state, a downloadable and shareable LIST workout 101 with a description, is handed
        // over under the "extra_workout_state" key.
        val details = TestProgram.launch(WorkoutDetailsDownloadsActivity::class.java,
            Intent(app, WorkoutDetailsDownloadsActivity::class.java).putExtra("extra_workout_state", state))
        // Waits for the workout's description from the backend, so the fields checked next are
        // filled.
        TestProgram.await("the workout from the backend") { "A gentle flow that wakes the whole body." in TestProgram.texts(details) }
        // Workout 101 must show as 10 min and 66 kcal.
        assertEquals(listOf("10 min", "66 kcal"), listOf(R.id.duration, R.id.calories).map { details.findViewById<TextView>(it).text.toString() })
        // Robolectric reports permissions as denied unless granted, so both storage permissions
        // are granted before the download is tapped.
        shadowOf(app as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        TestProgram.click(details, details.getString(R.string.a_download_download))
        TestProgram.await("the download's confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // R.id.button in the confirmation dialog confirms the download.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button).performClick()
        // Peeking leaves the intent in place, so the next line still receives it.
        TestProgram.await("the download started") { shadowOf(app).peekNextStartedService() != null }
        val download = shadowOf(app).nextStartedService
        // The started service must be VideoDownloadService.
        assertEquals(VideoDownloadService::class.java.name, download.component!!.className)
        // the service downloads the video and tells the page, which says so
        Robolectric.buildService(VideoDownloadService::class.java, download).create().startCommand(0, 1)
        // The page must show the success text once the service reports the finished download.
        TestProgram.await("the download's message") { details.getString(R.string.notification_download_success) in TestProgram.texts(details) }
    }

    @Test
    fun aVideoTheServerDoesNotHaveIsNotKeptAsDownloaded() {
        TestProgram.signIn(subscribed = true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Builds a cache intent for workout 909 whose low-quality URL names a file the server does
        // not serve.
        val download = Intent(app, VideoDownloadService::class.java).setAction(VideoDownloadService.ACTION_CACHE_VIDEO)
            .putExtra(VideoDownloadService.WORKOUT_ID, 909L).putExtra(VideoDownloadService.WORKOUT_TYPE, Workout.Type.LIST)
            .putExtra(VideoDownloadService.VIDEO_URL_LQ, TestProgram.server.baseUrl() + "media/gone.mp4")
            .putExtra(VideoDownloadService.VIDEO_TITLE, "Gone")
        Robolectric.buildService(VideoDownloadService::class.java, download).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        TestProgram.await("the failed download's notice") {
            // Any notification titled "Download failed" ends the wait.
            notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "Download failed" }
        }
        // The failed download must leave workout 909 uncached.
        assertFalse(FileUtils.isWorkoutCached(Workout.Type.LIST, 909L))
    }
}
