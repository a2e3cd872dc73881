/*
 * Reaches the app's manifest-declared entry points the way Android would. The file provider is
 * queried through a content resolver, the Cast options provider is found through its meta-data
 * name, and the share receiver gets a broadcast. The push token service and VideoDownloadService
 * are built with Robolectric's service controller. The download service is fed the intents the
 * app's static helpers started, which the shadow application records. The share test adds a proxy
 * Tracker to MultiTracker to catch what the receiver logs.
 */
package com.lorbetra.welvolor.core

import androidx.core.content.FileProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.OpenableColumns
import android.util.Log
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.firebase.iid.FirebaseInstanceId
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.analytics.multitracker.Tracker
import com.lorbetra.welvolor.core.utils.CacheBitmapUtils
import com.lorbetra.welvolor.receiver.ShareBroadcastReceiver
import com.lorbetra.welvolor.service.AppboyFirebaseInstanceIdService
import com.lorbetra.welvolor.service.VideoDownloadService
import com.lorbetra.welvolor.workout.FileUtils
import com.lorbetra.welvolor.workout.Video
import com.lorbetra.welvolor.workout.Workout
import android.app.Application
import android.app.NotificationManager
import org.robolectric.Shadows.shadowOf
import com.lorbetra.welvolor.ui.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.lang.reflect.Proxy

/** The entries the system reaches through the manifest: the file provider, Cast's options, the push token service, the share receiver, the video download service. */
@RunWith(RobolectricTestRunner::class)
class SystemEntriesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * The Robolectric application, used by every test in the class.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aCachedImageIsSharedThroughTheAppsFileProvider() {
        // FileProvider keeps its roots for the process; each test here has an app data folder of its own
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        // A 4 by 3 ARGB bitmap is enough. The helper saves it as sharedImage.png in the cache
        // folder and returns a content URI under the app's authority.
        val uri = CacheBitmapUtils.getUri(context, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888))
        assertEquals("content://com.lorbetra.welvolor/cache/sharedImage.png", uri.toString())
        // The provider derives the type from the .png extension.
        assertEquals("image/png", context.contentResolver.getType(uri))
        // The query must answer both OpenableColumns columns, and the size must match the bytes
        // actually written to the cache file; the !! fails the test on a null cursor.
        context.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("sharedImage.png", it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)))
            assertEquals(File(context.cacheDir, "sharedImage.png").length(), it.getLong(it.getColumnIndex(OpenableColumns.SIZE)))
        }
    }

    @Test
    fun castTakesItsOptionsFromTheProviderTheManifestNames() {
        val meta = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // Cast looks up its options class by this meta-data key, so the test instantiates that
        // class reflectively through its no-argument constructor.
        val provider = Class.forName(meta.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME"))
            .newInstance() as OptionsProvider
        val options = provider.getCastOptions(context)
        assertEquals("CC1AD845", options.receiverApplicationId)
        // The media notification must open RootActivity when tapped.
        assertEquals(RootActivity::class.java.name,
            options.castMediaOptions!!.notificationOptions!!.targetActivityClassName)
    }

    @Test
    fun aNewPushTokenIsRegisteredWithBraze() {
        Robolectric.buildService(AppboyFirebaseInstanceIdService::class.java).create().startCommand(0, 1)
        val token = FirebaseInstanceId.getInstance().getToken(context.getString(R.string.gcm_defaultSenderId), "FCM")
        // The service must have logged, at INFO under the Appboy tag, the same token that
        // FirebaseInstanceId hands out for the app's sender id and the FCM scope.
        assertTrue(ShadowLog.getLogsForTag("Appboy").any { it.type == Log.INFO && it.msg == "push token $token" })
    }

    @Test
    fun aShareIsLoggedWithTheAppItWentTo() {
        val shares = mutableListOf<List<Any?>>()
        // The dynamic proxy implements Tracker and claims to be logging. It answers equals,
        // hashCode and toString itself so collections can hold it, and it records the arguments of
        // every logShare call. Any other method returns null, which suits only methods without a
        // primitive result.
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Tracker::class.java)) { proxy, method, args ->
            when (method.name) {
                "isLogging" -> true
                "equals" -> proxy === args[0]
                "hashCode" -> 0
                "toString" -> "share recorder"
                else -> null.also { if (method.name == "logShare") shares += args.toList() }
            }
        } as Tracker
        // Added to MultiTracker so that logging done through it reaches the recorder as well.
        MultiTracker.add(recorder)
        // The explicit broadcast carries the share's action name, its attributes and the component
        // the user chose, here one inside the app's own package.
        context.sendBroadcast(Intent(context, ShareBroadcastReceiver::class.java)
            .putExtra(ShareBroadcastReceiver.EXTRA_ACTION, "post_workout_sharing")
            .putExtra(ShareBroadcastReceiver.EXTRA_ATTRIBUTES, arrayOf("workout=101"))
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName(context.packageName, "ShareTarget")))
        TestProgram.idle()
        // single() fails if the receiver logged no share or more than one.
        val share = shares.single()
        assertEquals("post_workout_sharing", share[0])
        // The chosen component lies in the app's own package, and the logged target must be the
        // app's label.
        assertEquals(context.getString(R.string.app_name), share[1])
        assertEquals(listOf("workout=101"), (share[2] as Array<*>).toList())
    }

    @Test
    fun aWorkoutsVideoIsDownloadedForOfflineUseAndDeletedAgain() {
        // Only the id 101 and the LIST type are checked by the cache steps below.
        val workout = Workout(101, "Morning Flow", 600, false, "")
        val video = TestProgram.server.baseUrl() + "media/workout-101.mp3"
        // The same server URL fills all three URL positions of the Video.
        workout.workoutVideo = Video(null, "Morning Flow", video, video, video)
        val app = shadowOf(context as Application)

        // cacheWorkout starts the service with an intent that the shadow application records, and
        // the next line builds the service from that intent.
        VideoDownloadService.cacheWorkout(context, workout, Workout.Type.LIST)
        val service = Robolectric.buildService(VideoDownloadService::class.java, app.nextStartedService).create()
        service.startCommand(0, 1)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        TestProgram.await("the download") { FileUtils.isWorkoutCached(Workout.Type.LIST, 101) }
        // The notification posted under id 0 must finally show the title Download completed.
        TestProgram.await("the last notification") { notifications.getNotification(0)?.let { shadowOf(it).contentTitle } == "Download completed" }

        VideoDownloadService.deleteWorkout(context, workout, Workout.Type.LIST)
        // The delete intent goes to the same service instance as a second start, with start id 2.
        service.withIntent(app.nextStartedService).startCommand(0, 2)
        TestProgram.await("the deletion") { !FileUtils.isWorkoutCached(Workout.Type.LIST, 101) }
    }
}
