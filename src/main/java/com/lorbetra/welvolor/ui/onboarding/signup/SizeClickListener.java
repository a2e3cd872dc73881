package com.lorbetra.welvolor.ui.onboarding.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the continue button of SetSizeFragment, bound by SetSizeFragment_ViewBinding.
 */
final class SizeClickListener extends DebouncingOnClickListener {
    private final SetSizeFragment target;

    SizeClickListener(SetSizeFragment_ViewBinding binding, SetSizeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickContinue();
    }
}
