package com.lorbetra.welvolor.ui.programs.setup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Removes the faded-out view from the layout and fades in the finished part with its Next button.
 */
final class BuildingFadeOutListener extends AnimatorListenerAdapter {
    private final ProgramSetupBuildingActivity activity;
    private final View view;

    BuildingFadeOutListener(ProgramSetupBuildingActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        if (!activity.isFinishing()) {
            ProgramSetupBuildingActivity.fadeInView(activity, activity.layoutFinished);
        }
    }
}
