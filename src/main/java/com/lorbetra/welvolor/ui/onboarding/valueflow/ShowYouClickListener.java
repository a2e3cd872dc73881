/*
 * Each click on the page layout that the debouncing base class lets through is forwarded to
 * clickSomewhere.
 */
package com.lorbetra.welvolor.ui.onboarding.valueflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the page layout of ValueShowYouFragment, bound by ValueShowYouFragment_ViewBinding.
 */
final class ShowYouClickListener extends DebouncingOnClickListener {
    private final ValueShowYouFragment target;

    ShowYouClickListener(ValueShowYouFragment_ViewBinding binding, ValueShowYouFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Repeated taps inside the debounce window never reach this line.
        target.clickSomewhere();
    }
}
