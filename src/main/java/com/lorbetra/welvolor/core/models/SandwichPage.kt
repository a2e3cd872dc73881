/*
 * Defines a closed set of six page singletons, each supplying a title string resource, a numeric
 * id, a display name, hidden filters, a preselected filter id and a screen name. Since the class
 * is sealed, a `when` over SandwichPage can be exhaustive without an else branch. Every override
 * is a getter, so values are recomputed on each read.
 */
package com.lorbetra.welvolor.core.models

import com.lorbetra.welvolor.R

sealed class SandwichPage {
    abstract val title: Int
    /**
     * Ids run 1 to 6 in declaration order and are distinct across the six pages.
     */
    abstract val id: Long
    abstract val name: String
    /**
     * All six pages return an empty array; arrayOf() builds a new array on every read, so mutating
     * one result leaves the next read empty.
     */
    abstract val hiddenFilters: Array<Int>
    /**
     * Values repeat across pages: Exercise, Meditation and Challenges give 4, the other three give
     * 1, so this does not identify a page.
     */
    abstract val preSelectedFilterId: Int
    abstract val screenName:String

    object ExercisePage : SandwichPage() {
        override val title: Int
            get() = R.string.a_explore_exercise
        override val id: Long
            get() = 1
        override val name: String
            get() = "Exercise"
        override val hiddenFilters: Array<Int>
            get() = arrayOf()
        override val preSelectedFilterId: Int
            get() = 4
        override val screenName:String
            get() = "workoutSandwich"
    }

    object MeditationPage: SandwichPage() {
        override val title: Int
            get() = R.string.explore_tab_meditation
        override val id: Long
            get() = 2
        override val name: String
            get() = "Meditation"
        override val hiddenFilters: Array<Int>
            get() = arrayOf()
        override val preSelectedFilterId: Int
            get() = 4
        override val screenName:String
            get() = "meditationSandwich"
    }

    object SleepPage: SandwichPage() {
        override val title: Int
            get() = R.string.a_explore_sleep
        override val id: Long
            get() = 3
        override val name: String
            get() = "Sleep"
        override val hiddenFilters: Array<Int>
            get() = arrayOf()
        override val preSelectedFilterId: Int
            get() = 1
        override val screenName:String
            get() = "sleepSandwich"
    }

    /**
     * The object is MusicForFocus, but its name is "Music" and its screenName "musicSandwich".
     */
    object MusicForFocus: SandwichPage(){
        override val title: Int
            get() = R.string.a_explore_music
        override val id: Long
            get() = 4
        override val name: String
            get() = "Music"
        override val hiddenFilters: Array<Int>
            get() = arrayOf()
        override val preSelectedFilterId: Int
            get() = 1
        override val screenName:String
            get() = "musicSandwich"
    }

    object Nutrition: SandwichPage(){
        override val title: Int
            get() = R.string.a_explore_nutrition
        override val id: Long
            get() = 5
        override val name: String
            get() = "Nutrition"
        override val hiddenFilters: Array<Int>
            get() = arrayOf()
        override val preSelectedFilterId: Int
            get() = 1
        override val screenName:String
            get() = "nutritionSandwich"
    }
    object ChallengesPage: SandwichPage(){
        override val title: Int
            get() = R.string.a_explore_challenge
        override val id: Long
            get() = 6
        /**
         * Singular "Challenge", while screenName below is "exploreChallenges" rather than
         * following the "…Sandwich" form of the other pages.
         */
        override val name: String
            get() = "Challenge"
        override val hiddenFilters: Array<Int>
            get() = arrayOf()
        override val preSelectedFilterId: Int
            get() = 4
        override val screenName:String
            get() = "exploreChallenges"
    }
}
