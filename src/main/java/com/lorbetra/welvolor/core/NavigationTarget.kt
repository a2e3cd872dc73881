/*
 * Defines a closed set of navigation destinations, each a singleton object carrying one fixed
 * string key. Because the class is sealed and every case is an object, a when expression over a
 * NavigationTarget can cover all cases without an else branch, and two references to the same
 * target are the same instance.
 */
package com.lorbetra.welvolor.core

sealed class NavigationTarget {
    /**
     * Every key shown is distinct, so a key picks out exactly one object; a new target needs a key
     * not already used.
     */
    abstract val key: String

    object Home : NavigationTarget() {
        override val key = "home"
    }

    object Sales : NavigationTarget() {
        override val key = "sales"
    }

    object YogaStories : NavigationTarget() {
        override val key = "yoga_stories"
    }

    object HealthyYogaStories : NavigationTarget() {
        override val key = "yoga_stories_healthy"
    }

    object Signup : NavigationTarget() {
        /**
         * This key is signupv2 rather than a form of the object's name, so keys cannot be derived
         * from names.
         */
        override val key = "signupv2"
    }

    object Previous : NavigationTarget() {
        override val key = "previous"
    }

    object SessionHistoryDetails : NavigationTarget() {
        override val key = "session_history_details"
    }

    object WorkoutHistoryDetails : NavigationTarget() {
        override val key = "workout_history_details"
    }

    object SleepHistoryDetails : NavigationTarget() {
        override val key = "sleep_history_details"
    }

    object MusicHistoryDetails : NavigationTarget() {
        override val key = "music_history_details"
    }

    object MeditationHistoryDetails : NavigationTarget() {
        override val key = "meditation_history_details"
    }

    object ChallengeDetail : NavigationTarget() {
        override val key = "challenge_details"
    }

    object TodayTab : NavigationTarget() {
        override val key = "today_tab"
    }

    object Unknown : NavigationTarget() {
        override val key = ""
    }
}
