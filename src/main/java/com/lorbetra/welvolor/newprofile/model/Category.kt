/*
 * Defines activity categories keyed by string; getCategory scans every value for an exact,
 * case-sensitive key match and returns UNKNOWN when the key is null or nothing matches.
 */
package com.lorbetra.welvolor.newprofile.model

enum class Category(val key: String) {
    EXERCISE("exercise"),
    MEDITATION("meditation"),
    SLEEP("sleep"),
    MUSIC("music"),
    ALL("all"),
    UNKNOWN("");

    companion object {
        fun getCategory(key: String?): Category {
            key?.let {
                for (range in Category.values()) {
                    if (range.key == key) {
                        return range
                    }
                }
            }
            return Category.UNKNOWN
        }
    }

}
