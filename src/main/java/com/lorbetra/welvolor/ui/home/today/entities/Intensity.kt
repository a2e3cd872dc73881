/*
 * Turns a numeric level into an intensity: 1 is LOW and 2 is MEDIUM. Any other value, including 0
 * or negatives, is HIGH.
 */
package com.lorbetra.welvolor.ui.home.today.entities

enum class Intensity {

    LOW, MEDIUM, HIGH;

    companion object {

        fun of(i: Int): Intensity {
            return when (i) {
                1 -> LOW
                2 -> MEDIUM
                else -> HIGH
            }
        }

    }

}
