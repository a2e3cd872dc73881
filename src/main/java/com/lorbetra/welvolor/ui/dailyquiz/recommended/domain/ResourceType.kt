/*
 * Lists the recommended resource kinds, each tied to a localized display string, and adds a
 * lowercase key per kind and a parser from free text.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended.domain

import androidx.annotation.StringRes
import com.lorbetra.welvolor.R
import java.util.Locale

enum class ResourceType(@StringRes val strRes: Int) {
    EXERCISE(R.string.a_profile_calendars_exercise),
    MUSIC_FOR_FOCUS(R.string.a_profile_calendars_MusicForFocus),
    MEDITATION(R.string.a_profile_calendars_Meditation);

    /**
     * of() does not parse these keys back: for example, of("music") yields EXERCISE, not
     * MUSIC_FOR_FOCUS.
     */
    fun nameType(): String {
        return when (this) {
            EXERCISE -> "workout"
            MUSIC_FOR_FOCUS -> "music"
            MEDITATION -> "meditation"
        }
    }

    companion object {
        /**
         * Matching lowercases the input with English rules, so "Music For Focus" gives
         * MUSIC_FOR_FOCUS. Any other text, such as "yoga", falls back to EXERCISE.
         */
        fun of(resourceType: String): ResourceType {
            return when (resourceType.lowercase(Locale.ENGLISH)) {
                "music for focus" -> MUSIC_FOR_FOCUS
                "meditation" -> MEDITATION
                else -> EXERCISE
            }
        }
    }
}
