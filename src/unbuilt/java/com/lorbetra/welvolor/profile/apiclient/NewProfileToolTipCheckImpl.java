/*
 * Decides from two SharedPreferences flags whether to show the new profile tooltip.
 * setWorkoutCompleted raises the completion flag, after which userShouldSeeToolTip answers true
 * once and marks the tooltip seen.
 */
package com.lorbetra.welvolor.profile.apiclient;

import android.content.SharedPreferences;

import checks.NullChecks;

public final class NewProfileToolTipCheckImpl implements NewProfileToolTipCheck {

    private final SharedPreferences sharedPreferences;
    /**
     * Null until the tooltip gets marked seen through this instance; after that it skips the
     * preference read.
     */
    private Boolean seenNewProfileToolTip;

    public NewProfileToolTipCheckImpl(SharedPreferences sharedPreferences) {
        NullChecks.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }

    private boolean userSeenNewProfileToolTip() {
        if(seenNewProfileToolTip == null) {
            boolean seen = sharedPreferences.getBoolean("new_profile_tooltip_seen", false);
            // Example: with the workout flag set and seen false, this call returns false, so the
            // tooltip shows; it also stores true, so the next call hides it.
            if (!seen && workoutCompletedWithNewProfile()) {
                seenNewProfileToolTip = true;
                sharedPreferences.edit().putBoolean("new_profile_tooltip_seen", true).apply();
            }
            return seen;
        } else {
            NullChecks.checkNotNull(seenNewProfileToolTip);
            return seenNewProfileToolTip;
        }
    }

    private boolean workoutCompletedWithNewProfile() {
        return sharedPreferences.getBoolean("new_profile_workout_completed", false);
    }

    @Override
    public void setWorkoutCompleted() {
        sharedPreferences.edit().putBoolean("new_profile_workout_completed", true).apply();
    }

    @Override
    public boolean userShouldSeeToolTip() {
        return workoutCompletedWithNewProfile() && !userSeenNewProfileToolTip();
    }
}
