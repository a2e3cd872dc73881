package com.lorbetra.welvolor.ui.onboarding.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the get-fit button of SetGoalFragment, bound by SetGoalFragment_ViewBinding.
 */
final class GetFitClickListener extends DebouncingOnClickListener {
    private final SetGoalFragment target;

    GetFitClickListener(SetGoalFragment_ViewBinding binding, SetGoalFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickGetFit();
    }
}
