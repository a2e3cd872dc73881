package com.lorbetra.welvolor.ui.onboarding.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the male button of SetGenderFragment, bound by SetGenderFragment_ViewBinding.
 */
final class MaleClickListener extends DebouncingOnClickListener {
    private final SetGenderFragment target;

    MaleClickListener(SetGenderFragment_ViewBinding binding, SetGenderFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickMale();
    }
}
