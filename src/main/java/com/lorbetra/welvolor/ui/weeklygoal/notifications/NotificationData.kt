/*
 * Holds a notification's title and description text as one value.
 */
package com.lorbetra.welvolor.ui.weeklygoal.notifications

data class NotificationData(val title: String, val description: String)
