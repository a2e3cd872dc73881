/*
 * Checks the application's own setup under Robolectric. WorkManager builds a worker that needs the
 * app's factory. The default uncaught-exception handler is the crash handler, which passes
 * exceptions on. A restart closes the current screen and schedules the splash screen through
 * AlarmManager.
 */
package com.lorbetra.welvolor

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.QuizNotificationReminderWorker
import com.lorbetra.welvolor.ui.nointernet.NoInternetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.AlarmManager
import android.content.Context

/** The application's own jobs: its start (object graph, worker factory, crash handler) and the restart. */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading server starts the backend once per JVM and sets the URL properties before
            // App builds its component.
            TestProgram.server
        }
    }

    /**
     * The App instance that Robolectric created for this test.
     */
    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun aWorkerThatWorkManagerCreatesGetsItsDependenciesFromTheGraph() {
        // this worker has no (Context, WorkerParameters) constructor: only the app's factory can build it
        val request = OneTimeWorkRequest.Builder(QuizNotificationReminderWorker::class.java).build()
        // workManager() installs a WorkManager bound to this test's app, so the work runs with the
        // app's configuration and worker factory.
        val workManager = TestProgram.workManager()
        workManager.enqueue(request)
        // Runs the main looper until the work reaches a finished state, or fails after the
        // timeout.
        TestProgram.await("the worker's end") { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
    }

    @Test
    fun anUncaughtExceptionIsHandedOnToTheHandlerThatTheCrashHandlerWraps() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CustomCrashHandler)
        val crash = IllegalStateException("boom")
        // passedOn holds what uncaughtException threw, or null if it returned normally.
        val passedOn = try {
            handler!!.uncaughtException(Thread.currentThread(), crash); null
        } catch (e: Throwable) { e }
        assertSame(crash, passedOn) // the test program's handler rethrows what it is handed
    }

    @Test
    fun restartingTheAppSchedulesTheSplashAndClosesTheScreens() {
        // A launched screen is needed so the restart has an activity to finish.
        val screen: Activity = TestProgram.launch(NoInternetActivity::class.java)
        CustomCrashHandler.triggerRebirth(screen)
        assertTrue(screen.isFinishing)
        // Robolectric's shadow keeps the alarms that were set. The restart intent is read from the
        // alarm's PendingIntent.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        val restart = shadowOf(alarm.operation).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, restart.component!!.className)
    }
}
