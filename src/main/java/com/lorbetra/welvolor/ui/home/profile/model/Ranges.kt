/*
 * Maps a string key to a time range, falling back to UNKNOWN.
 */
package com.lorbetra.welvolor.ui.home.profile.model

enum class Ranges(val key: String) {
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    QUARTERLY("quarterly"),
    ALL_TIME("all_time"),
    UNKNOWN("");

    companion object {
        fun getRange(key: String?): Ranges {
            values().forEach {
                if (it.key == key) return it
            }
            // Reached for a null key or one matching no entry.
            return UNKNOWN
        }
    }
}
