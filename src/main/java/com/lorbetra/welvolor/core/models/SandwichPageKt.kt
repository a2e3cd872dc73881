/*
 * Resolves numeric page ids and action-type strings to SandwichPage entries or their ids, and
 * declares the filter id constants; unknown input gives null, never an exception.
 */
package com.lorbetra.welvolor.core.models

private const val ALL_FILTER_ID = 1

const val RECOMMENDED_FILTER_ID = 2

private const val FREE_FILTER_ID = 25

private const val SLEEP_MUSIC_FILTER_ID = 17

private const val SLEEP_MEDITATION_FILTER_ID = 18

const val FAVORITES_FILTER_ID = 27

/**
 * Ids 1 to 6 each map to one page; zero, negatives and larger ids return null.
 */
fun resolveSandwichPage(sandwichPageId: Long): SandwichPage? {
    return when (sandwichPageId) {
        1L -> SandwichPage.ExercisePage
        5L -> SandwichPage.Nutrition
        6L -> SandwichPage.ChallengesPage
        2L -> SandwichPage.MeditationPage
        3L -> SandwichPage.SleepPage
        4L -> SandwichPage.MusicForFocus
        else -> null
    }
}

/**
 * Matching is exact and case-sensitive, so "Sleep" or " sleep" returns null.
 */
fun resolveSandwichId(actionType: String) = when (actionType) {
    "exercise" -> SandwichPage.ExercisePage.id
    "nutrition" -> SandwichPage.Nutrition.id
    "challenges" -> SandwichPage.ChallengesPage.id
    "meditation" -> SandwichPage.MeditationPage.id
    "sleep" -> SandwichPage.SleepPage.id
    "music" -> SandwichPage.MusicForFocus.id
    else -> null
}
