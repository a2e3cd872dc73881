/*
 * Callback that receives the current streak count once it has loaded.
 */
package com.lorbetra.welvolor.profile.apiclient;

public interface CurrentStreakContract {
    void onCurrentStreakLoad(int currentStreak);
}
