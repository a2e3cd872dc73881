/*
 * Defines time ranges keyed by string; getRange returns the exact key match, or UNKNOWN for null
 * or unmatched keys.
 */
package com.lorbetra.welvolor.newprofile.model

enum class Ranges(val key: String) {
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    QUARTERLY("quarterly"),
    ALL_TIME("all_time"),
    UNKNOWN("");

    companion object {
        fun getRange(key: String?): Ranges {
            key?.let {
                for (range in values()) {
                    if (range.key == key) {
                        return range
                    }
                }
            }
            return UNKNOWN
        }
    }

}
