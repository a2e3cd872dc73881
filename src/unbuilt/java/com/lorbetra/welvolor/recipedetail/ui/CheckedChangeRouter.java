/*
 * Lets one listener class serve check-box switches on three screens. The int chosen at
 * construction picks which activity's static handler receives the button and its new state.
 */
package com.lorbetra.welvolor.recipedetail.ui;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbetra.welvolor.settings.healthconnect.HealthConnectSettingsActivity;
import com.lorbetra.welvolor.ui.workouts.music.WorkoutMusicActivity;

/** Routes checked changes to the handler of the activity selected by {@code listenerType}. */
public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
    public final int listenerType;
    public final AppCompatActivity activity;

    public CheckedChangeRouter(AppCompatActivity appCompatActivity, int listenerType) {
        this.listenerType = listenerType;
        this.activity = appCompatActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // 0 goes to RecipeDetailsActivity's favorite handler, 1 goes to
        // HealthConnectSettingsActivity, and any other value goes to WorkoutMusicActivity. The
        // stored activity must match that type, or the cast throws ClassCastException on the first
        // change.
        switch (this.listenerType) {
            case 0:
                RecipeDetailsActivity.onFavoriteChanged((RecipeDetailsActivity) this.activity, compoundButton, isChecked);
                return;
            case 1:
                HealthConnectSettingsActivity.onHealthConnectToggled((HealthConnectSettingsActivity) this.activity, compoundButton, isChecked);
                return;
            default:
                WorkoutMusicActivity.onVoiceSwitchChecked((WorkoutMusicActivity) this.activity, compoundButton, isChecked);
                return;
        }
    }
}
