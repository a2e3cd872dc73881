package com.lorbetra.welvolor.ui.onboarding.valueflow;

import android.graphics.Color;
import android.view.View;

import com.lorbetra.welvolor.ui.player.PlayerListener;

/**
 * Once the quick video has played to its end, the page shows its play button on white again, as
 * after a pause.
 */
final class QuickVideoPlayerListener implements PlayerListener {
    private final ValueQuickVideoFragment fragment;

    QuickVideoPlayerListener(ValueQuickVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackEnded() {
        if (fragment.buttonPlay != null && fragment.layout != null) {
            fragment.buttonPlay.setVisibility(View.VISIBLE);
            fragment.layout.setBackgroundColor(Color.parseColor("white"));
        }
    }
}
