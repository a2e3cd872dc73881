/*
 * Lets one listener class serve three unrelated switches by holding a numeric kind and an untyped
 * target. When a switch changes, it casts the target and calls a static handler on the matching
 * class with the button and the new checked state.
 */
package com.lorbetra.welvolor.debugmenu.ui;

import android.widget.CompoundButton;

import com.lorbetra.welvolor.recipedetail.models.IngredientUiModel;
import com.lorbetra.welvolor.recipedetail.ui.recycler.IngredientDelegate;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity;

/**
 * Shared checked-change listener that forwards to one of several targets, chosen by {@code kind}.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * A kind of 0 selects the debug-menu A/B override, and 1 selects an ingredient row. Any other
     * value, such as 2 or -1, falls through to the workout-reminder handler.
     */
    public final int kind;
    /**
     * The target must be an instance of the class that kind selects. A mismatch shows up as a
     * ClassCastException only when the switch is toggled, not at construction.
     */
    public final Object target;

    public CheckedChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (kind) {
            case 0: {
                var activity = (DebugMenuActivity) this.target;
                DebugMenuActivity.onABOverrideChanged(activity, compoundButton, b);
                break;
            }
            case 1: {
                var model = (IngredientUiModel) this.target;
                IngredientDelegate.IngredientVH.onIngredientChecked(model, compoundButton, b);
                break;
            }
            default: {
                var activity = (WorkoutRemindersSettingsActivity) this.target;
                WorkoutRemindersSettingsActivity.onReminderSwitchChanged(activity, compoundButton, b);
                break;
            }
        }
    }
}
