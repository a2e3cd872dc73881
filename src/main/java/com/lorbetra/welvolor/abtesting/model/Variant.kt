/*
 * A fixed set of experiment variants, each mapped to its string key and back.
 */
package com.lorbetra.welvolor.abtesting.model

sealed class Variant {
    object Baseline : Variant()
    object Variant1 : Variant()
    object Variant2 : Variant()
    object Variant3 : Variant()
    object Variant4 : Variant()
    object Variant5 : Variant()
    object Variant6 : Variant()
    object Variant7 : Variant()
    object Variant8 : Variant()

    /**
     * key() and getVariant are exact inverses for all nine objects; the baseline key is lower-case
     * while the others are capitalised and hyphenated.
     */
    fun key() : String {
        return when (this) {
            is Baseline -> "baseline"
            is Variant1 -> "Variant-1"
            is Variant2 -> "Variant-2"
            is Variant3 -> "Variant-3"
            is Variant4 -> "Variant-4"
            is Variant5 -> "Variant-5"
            is Variant6 -> "Variant-6"
            is Variant7 -> "Variant-7"
            is Variant8 -> "Variant-8"
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "variant-1" or "Variant-9" returns null and
         * callers must handle a missing variant.
         */
        fun getVariant(key: String): Variant? {
            return when (key) {
                "baseline" -> Baseline
                "Variant-1" -> Variant1
                "Variant-2" -> Variant2
                "Variant-3" -> Variant3
                "Variant-4" -> Variant4
                "Variant-5" -> Variant5
                "Variant-6" -> Variant6
                "Variant-7" -> Variant7
                "Variant-8" -> Variant8
                else -> null
            }
        }
    }
}
