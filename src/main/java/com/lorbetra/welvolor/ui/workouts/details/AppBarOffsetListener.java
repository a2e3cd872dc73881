package com.lorbetra.welvolor.ui.workouts.details;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Shows the workout title in the toolbar only once the app bar has collapsed.
 */
final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    private final WorkoutDetailsActivity activity;

    AppBarOffsetListener(WorkoutDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean collapsed = appBarLayout.getTotalScrollRange() + verticalOffset == 0;
        activity.toolbar.setTitle(collapsed ? activity.workoutState.getTitle() : " ");
    }
}
