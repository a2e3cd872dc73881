/*
 * Interface for finding the daypart for a time, with availability and language settings.
 */
package com.lorbetra.welvolor

import com.lorbetra.welvolor.db.reminder.Daypart

interface DayPartingStatus {
    var isAvailable: Boolean
    fun getDayPartByTime(time: Int? = null): Daypart
    fun setLanguage(isEnglish: Boolean)
}
