/*
 * Persists the dayparting availability flag and reads it back.
 */
package com.lorbetra.welvolor

interface DayPartingStatusStorage {
    fun storeDayPartingStatus(isAvailable: Boolean)

    fun retrieveDayPartingStatus(): Boolean
}
