package com.lorbetra.welvolor.ui.workouts.details;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Lifts the app bar over the details once they scroll under it, and lays it flat again at the top.
 */
final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    private final WorkoutDetailsActivity activity;

    AppBarOffsetListener(WorkoutDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float elevation = verticalOffset == 0 ? 0f : 4 * activity.getResources().getDisplayMetrics().density;
        ViewCompat.setElevation(appBarLayout, elevation);
    }
}
