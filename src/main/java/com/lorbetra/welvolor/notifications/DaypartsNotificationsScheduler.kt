/*
 * Contract for scheduling and cancelling one reminder notification per daypart, keyed by the
 * daypart id string.
 */
package com.lorbetra.welvolor.notifications

interface DaypartsNotificationsScheduler {
    fun cancelAllNotifiactions()
    fun cancelNotificationByDaypartId(id: String)
    fun scheduleNotficationByDaypartId(
        id: String,
        hourToShow: Int,
        minuteToShow: Int,
        replaceExisting: Boolean
    )
}
