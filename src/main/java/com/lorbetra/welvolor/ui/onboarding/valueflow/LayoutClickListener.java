/*
 * Each click on the page layout that the debouncing base class lets through is forwarded to
 * clickSomewhere.
 */
package com.lorbetra.welvolor.ui.onboarding.valueflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the page layout of ValueQuickVideoFragment,
 * bound by ValueQuickVideoFragment_ViewBinding.
 */
final class LayoutClickListener extends DebouncingOnClickListener {
    /**
     * This strong reference keeps the fragment reachable while the listener stays set on a view.
     */
    private final ValueQuickVideoFragment target;

    LayoutClickListener(ValueQuickVideoFragment_ViewBinding binding, ValueQuickVideoFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickSomewhere();
    }
}
