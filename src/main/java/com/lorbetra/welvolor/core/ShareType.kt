/*
 * Lists share kinds. of returns the constant whose English-lowercased name equals the input
 * exactly, so "workout" gives WORKOUT but "Workout" gives UNKNOWN.
 */
package com.lorbetra.welvolor.core

import java.util.Locale

enum class ShareType {
    WORKOUT, POSTWORKOUT, CHALLENGE, COLLECTION, CALENDAR, SLEEP, MEDITATION, MUSIC, NUTRITION, UNKNOWN;
    companion object {
        fun of(type: String): ShareType{
            values().forEach {
                if (it.toString().lowercase(Locale.ENGLISH) == type) return it
            }
            return UNKNOWN
        }
    }
}
