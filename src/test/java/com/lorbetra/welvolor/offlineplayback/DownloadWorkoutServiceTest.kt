/*
 * Follows a download from the workout detail screen's toolbar button to the downloads list. After
 * the confirm dialog, the test does the system's part: it hands each started-service intent to one
 * DownloadWorkoutService built through Robolectric. It then waits for the button's downloaded
 * icon, opens DownloadsActivity and finds the workout. A second test stores a workout entity with
 * no recommended songs through the app's DAO and reads it back.
 */
package com.lorbetra.welvolor.offlineplayback

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.downloads.DownloadsActivity
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutDetailDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The workout detail's download button: DownloadWorkoutService keeps the workout's media, the downloads screen lists it. */
@RunWith(RobolectricTestRunner::class)
class DownloadWorkoutServiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun downloadsTheWorkoutAndListsItInDownloads() {
        TestProgram.signInAndStart(subscribed = true)
        val app = RuntimeEnvironment.getApplication()
        // A device's network has its internet access validated, which ExoPlayer's downloads require (the host's has not).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as validated by giving it a capabilities object with
        // NET_CAPABILITY_VALIDATED added.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val intent = Intent(app, WorkoutDetailActivity::class.java).putExtra("id", 101L)
        val detail = TestProgram.launch(WorkoutDetailActivity::class.java, intent)
        TestProgram.await("the workout's title") { "Morning Flow" in TestProgram.texts(detail) }
        val button = detail.findViewById<ImageView>(R.id.workoutDetailToolbarDownloadBTN)
        // The click opens a confirm dialog; pressing its positive button next starts the download.
        button.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The system starts the service once and hands it each start (the trailer's and the video's).
        val service = Robolectric.buildService(DownloadWorkoutService::class.java).create()
        // starts counts the startCommand calls and also serves as each call's start id, so the ids
        // run 1, then 2.
        var starts = 0
        TestProgram.await("the video's download to be handed to the service") {
            // generateSequence stops at the first null, so each poll drains every intent queued
            // since the last one into the same service instance.
            generateSequence { shadowOf(app).nextStartedService }.forEach { service.withIntent(it).startCommand(0, ++starts) }
            // Exactly two starts are expected, the trailer's and the video's; a third arriving in
            // the same poll would keep this from ever being true.
            starts == 2
        }
        // The service has put itself in the foreground with a notification.
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)
        TestProgram.await("the download button to show the workout kept") {
            // The resource id the button's drawable was created from shows the kept state.
            shadowOf(button.drawable).createdFromResId == R.drawable.ic_button_downloaded_icon
        }

        val downloads = TestProgram.launch(DownloadsActivity::class.java)
        TestProgram.await("the kept workout in the list") { "Morning Flow" in TestProgram.texts(downloads) }
        TestProgram.show(downloads)
        // A device ends the process in time; here the download manager's thread would outlive the test.
        service.destroy()
        // The manager is released after the service is destroyed, stopping its thread.
        service.get().downloadManagerInstance.release()
    }

    @Test
    fun aKeptWorkoutWithoutRecommendedSongsReadsBackWithoutAny() = runBlocking {
        // The DAO is taken from the app's provider method rather than built here.
        val workouts = TestProgram.provided<WorkoutsDao>("providesWorkoutsDaoProvider")
        workouts.insertAll(WorkoutDetailDatabaseEntity(id = 104L, title = "Desk Break Stretch", metadata = emptyMap(), recommendedSongs = emptyList()))
        // An empty recommendedSongs list reads back as an empty list, not null.
        assertEquals(emptyList<String>(), workouts.findWithId(104L)!!.recommendedSongs)
    }
}
