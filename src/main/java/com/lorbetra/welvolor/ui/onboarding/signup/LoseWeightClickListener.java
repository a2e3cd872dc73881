/*
 * Each click the debouncing base class lets through is forwarded to the fragment's
 * clickLoseWeight.
 */
package com.lorbetra.welvolor.ui.onboarding.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the lose-weight button of SetGoalFragment, bound by SetGoalFragment_ViewBinding.
 */
final class LoseWeightClickListener extends DebouncingOnClickListener {
    /**
     * This strong reference keeps the fragment reachable while the listener stays set on a view.
     */
    private final SetGoalFragment target;

    LoseWeightClickListener(SetGoalFragment_ViewBinding binding, SetGoalFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickLoseWeight();
    }
}
