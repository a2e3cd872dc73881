/*
 * Wraps another uncaught-exception handler so that each crash is first recorded to Chucker and
 * then passed on unchanged. It also offers a helper that restarts the app from the splash screen.
 * The collector is built lazily on the first crash, from the application context returned by
 * App.getInstance(). triggerRebirth schedules the relaunch before it kills the process, so that
 * order must hold.
 */
package com.lorbetra.welvolor

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.lorbetra.welvolor.splashscreen.SplashScreenActivity
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.RetentionManager

class CustomCrashHandler(
    val crashlyticsHandler: Thread.UncaughtExceptionHandler
) :
    Thread.UncaughtExceptionHandler {
    private val chuckerCollector by lazy {
        ChuckerCollector(
            App.getInstance().applicationContext,
            true,
            RetentionManager.Period.FOREVER
        )
    }

    override fun uncaughtException(t: Thread?, e: Throwable) {
        chuckerCollector.onError("error", e)
        crashlyticsHandler.uncaughtException(t, e)
    }

    companion object {

        fun triggerRebirth(context: Context) {
            val intent = Intent(context, SplashScreenActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(context, 123456, intent, Intent.FLAG_ACTIVITY_NEW_TASK)
            val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Fires 100 ms from now, and the alarm outlives the process that is killed below.
            mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 100, pendingIntent)
            (context as Activity).finishAffinity()
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }
}
