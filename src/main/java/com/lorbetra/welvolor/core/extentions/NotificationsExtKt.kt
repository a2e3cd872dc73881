/*
 * Treats a notification channel as enabled unless its importance is IMPORTANCE_NONE; channels need
 * API 26.
 */
package com.lorbetra.welvolor.core.extentions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
fun NotificationChannel.isEnabled() = importance != NotificationManager.IMPORTANCE_NONE
