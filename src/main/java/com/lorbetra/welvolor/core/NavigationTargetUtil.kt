/*
 * Maps a string key to the NavigationTarget whose key matches it, and falls back to Unknown. The
 * file-level JvmName makes Java callers see the function in a class named NavigationTargetKt.
 */
@file:JvmName("NavigationTargetKt")

package com.lorbetra.welvolor.core

fun getTarget(key: String): NavigationTarget {
    // The branches are checked in order using String equality, so matching is exact and
    // case-sensitive. If two targets shared a key, the earlier branch would win.
    return when (key) {
        NavigationTarget.Home.key -> {
            NavigationTarget.Home
        }
        NavigationTarget.Sales.key -> {
            NavigationTarget.Sales
        }
        NavigationTarget.YogaStories.key -> {
            NavigationTarget.YogaStories
        }
        NavigationTarget.HealthyYogaStories.key -> {
            NavigationTarget.HealthyYogaStories
        }
        NavigationTarget.Signup.key -> {
            NavigationTarget.Signup
        }
        NavigationTarget.Previous.key -> {
            NavigationTarget.Previous
        }
        NavigationTarget.SessionHistoryDetails.key -> {
            NavigationTarget.SessionHistoryDetails
        }
        NavigationTarget.WorkoutHistoryDetails.key -> {
            NavigationTarget.WorkoutHistoryDetails
        }
        NavigationTarget.SleepHistoryDetails.key -> {
            NavigationTarget.SleepHistoryDetails
        }
        NavigationTarget.MusicHistoryDetails.key -> {
            NavigationTarget.MusicHistoryDetails
        }
        NavigationTarget.MeditationHistoryDetails.key -> {
            NavigationTarget.MeditationHistoryDetails
        }

        NavigationTarget.ChallengeDetail.key -> {
            NavigationTarget.ChallengeDetail
        }
        NavigationTarget.TodayTab.key -> {
            NavigationTarget.TodayTab
        }
        else -> {
            // Any key not listed here, such as a misspelled or differently cased one, returns
            // Unknown instead of throwing.
            NavigationTarget.Unknown
        }
    }
}
