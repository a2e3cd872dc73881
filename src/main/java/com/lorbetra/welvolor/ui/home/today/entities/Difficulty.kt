/*
 * Parses a difficulty label by exact, case-sensitive match. Any other string, "Medium" included,
 * gives MEDIUM.
 */
package com.lorbetra.welvolor.ui.home.today.entities

enum class Difficulty {

    EASY, MEDIUM, HARD;

    companion object {

        fun of(level: String): Difficulty {
            return when (level) {
                "Easy" -> EASY
                "Hard" -> HARD
                else -> MEDIUM
            }
        }

    }

}
