package com.lorbetra.welvolor.ui.profile.settings;

import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks;

/**
 * Saves the picked goal: 0 is fitness, 1 losing weight, as the dialog preselects them.
 */
final class GoalListener extends DialogCallbacks.SingleButtonCallback {
    private final SettingsActivity activity;

    GoalListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int index) {
        activity.user.setGoals(new String[]{index == 0 ? "fitness" : "lose-weight"});
        activity.getPresenter().saveUser(activity.user);
    }
}
