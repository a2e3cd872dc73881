/*
 * Each click the debouncing base class lets through is forwarded to clickButtonPlay, together with
 * the clicked view.
 */
package com.lorbetra.welvolor.ui.onboarding.valueflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the play button of ValueQuickVideoFragment,
 * bound by ValueQuickVideoFragment_ViewBinding.
 */
final class PlayButtonClickListener extends DebouncingOnClickListener {
    private final ValueQuickVideoFragment target;

    PlayButtonClickListener(ValueQuickVideoFragment_ViewBinding binding, ValueQuickVideoFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Unlike the other value-page listeners, this one passes the clicked view on.
        target.clickButtonPlay(v);
    }
}
