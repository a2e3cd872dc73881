/*
 * Sorts audio items into three kinds from their resource type text.
 */
package com.lorbetra.welvolor.ui.home.today.entities

enum class TypeSongs {
    SLEEP,
    FOR_FOCUS,
    MEDITATION;

    companion object {
        fun of(resourceType: String): TypeSongs {
            // The match is exact and case-sensitive, so any unmatched string maps to SLEEP.
            return when (resourceType) {
                "music for focus" -> FOR_FOCUS
                "meditation" -> MEDITATION
                else -> SLEEP
            }
        }
    }
}
