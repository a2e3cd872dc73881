/*
 * Shared notification channel id, channel name and notification id used by the worker.
 */
@file:JvmName("DaypartsNotificationsWorkerKt")

package com.lorbetra.welvolor.notifications

@JvmField
val VERBOSE_NOTIFICATION_CHANNEL_NAME: CharSequence = "Zen Stretch"
const val CHANNEL_ID = "VERBOSE_NOTIFICATION"
const val NOTIFICATION_ID = 112582
