/*
 * Each click on the player that the debouncing base class lets through is forwarded to
 * clickPlayer.
 */
package com.lorbetra.welvolor.ui.onboarding.valueflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the video player of ValueQuickVideoFragment,
 * bound by ValueQuickVideoFragment_ViewBinding.
 */
final class PlayerClickListener extends DebouncingOnClickListener {
    /**
     * This strong reference keeps the fragment reachable while the listener stays set on a view.
     */
    private final ValueQuickVideoFragment target;

    PlayerClickListener(ValueQuickVideoFragment_ViewBinding binding, ValueQuickVideoFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickPlayer();
    }
}
