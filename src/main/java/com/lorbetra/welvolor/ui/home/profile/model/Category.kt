/*
 * Maps a string key to a profile category, falling back to UNKNOWN.
 */
package com.lorbetra.welvolor.ui.home.profile.model

enum class Category(val key: String) {
    EXERCISE("exercise"),
    MEDITATION("meditation"),
    SLEEP("sleep"),
    MUSIC("music"),
    ALL("all"),
    UNKNOWN("");

    companion object {
        fun getCategory(key: String?): Category {
            values().forEach {
                if (it.key == key) return it
            }
            // Reached for a null key or one matching no entry.
            return UNKNOWN
        }
    }
}
