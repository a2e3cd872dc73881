/*
 * Requests current and longest streaks, each delivered through its own callback.
 */
package com.lorbetra.welvolor.profile.apiclient;

public interface ProfileStreaks {
    void getCurrentStreak(CurrentStreakContract currentStreakContract);
    void getLongestStreak(LongestStreakContract longestStreakContract);
}
