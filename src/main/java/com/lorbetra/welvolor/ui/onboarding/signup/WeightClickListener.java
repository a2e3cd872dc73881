/*
 * Each click the debouncing base class lets through is forwarded to the fragment's clickContinue.
 */
package com.lorbetra.welvolor.ui.onboarding.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the continue button of SetWeightFragment, bound by SetWeightFragment_ViewBinding.
 */
final class WeightClickListener extends DebouncingOnClickListener {
    private final SetWeightFragment target;

    WeightClickListener(SetWeightFragment_ViewBinding binding, SetWeightFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Repeated taps inside the debounce window never reach this line.
        target.clickContinue();
    }
}
