/*
 * Hands a click on to the screen: DebouncingOnClickListener runs doClick once and then ignores
 * further clicks until its re-enable step runs on the main thread.
 */
package com.lorbetra.welvolor.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the reset button of VariationPreferenceActivity,
 * bound by VariationPreferenceActivity_ViewBinding.
 */
final class ResetClickListener extends DebouncingOnClickListener {
    private final VariationPreferenceActivity target;

    ResetClickListener(VariationPreferenceActivity_ViewBinding binding, VariationPreferenceActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.doClickReset();
    }
}
