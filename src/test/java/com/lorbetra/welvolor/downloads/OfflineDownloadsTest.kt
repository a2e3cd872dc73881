package com.lorbetra.welvolor.downloads

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.ImageView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A workout downloaded from its detail screen: the download service fetches it, and the downloads screen lists it. */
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
    fun aDownloadedWorkoutIsListedAndOpensOffline() {
        TestProgram.signIn(subscribed = true)
        val app = RuntimeEnvironment.getApplication()
        val detail = TestProgram.launch(WorkoutDetailActivity::class.java,
            Intent(app, WorkoutDetailActivity::class.java).putExtra("id", 101L))
        TestProgram.await("the workout loaded") { "Morning Flow" in TestProgram.texts(detail) }
        detail.findViewById<ImageView>(R.id.workoutDetailToolbarDownloadBTN).performClick()
        TestProgram.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The download requests go to the download service, as the system would hand them on.
        val services = mutableListOf<Intent>()
        TestProgram.await("the video's download request") {
            generateSequence { shadowOf(app).nextStartedService }.forEach { services += it }
            services.size >= 2
        }
        val service = Robolectric.buildService(DownloadWorkoutService::class.java).create().get()
        services.forEach { service.onStartCommand(it, 0, 1) }
        TestProgram.await("the downloads completed") {
            service.downloadManagerInstance.currentDownloads.isEmpty() && service.downloadManagerInstance.downloadIndex.getDownloads().count == 2
        }

        val downloads = TestProgram.launch(DownloadsActivity::class.java)
        TestProgram.await("the downloaded workout listed") { "Morning Flow" in TestProgram.texts(downloads) }
        TestProgram.show(downloads)
    }
}
