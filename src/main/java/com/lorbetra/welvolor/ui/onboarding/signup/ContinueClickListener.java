/*
 * Each click the debouncing base class lets through is forwarded to the fragment's clickContinue.
 */
package com.lorbetra.welvolor.ui.onboarding.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the continue button of SetBirthdayFragment, bound by SetBirthdayFragment_ViewBinding.
 */
final class ContinueClickListener extends DebouncingOnClickListener {
    /**
     * This strong reference keeps the fragment reachable while the listener stays set on a view.
     */
    private final SetBirthdayFragment target;

    ContinueClickListener(SetBirthdayFragment_ViewBinding binding, SetBirthdayFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickContinue();
    }
}
