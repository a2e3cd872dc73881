/*
 * Callback that receives the longest streak count once it has loaded.
 */
package com.lorbetra.welvolor.profile.apiclient;

public interface LongestStreakContract {
    void onLongestStreakLoad(int longestStreak);
}
