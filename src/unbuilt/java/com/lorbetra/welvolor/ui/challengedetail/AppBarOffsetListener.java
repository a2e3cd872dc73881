/*
 * Forwards each app bar offset change to a static handler on one of two activity types, chosen
 * once by kind.
 */
package com.lorbetra.welvolor.ui.challengedetail;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Shared offset listener; {@code kind} 0 dispatches to the challenge detail screen,
 * any other value to the collection detail screen.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int kind;
    public final AppCompatActivity activity;

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int i) {
        // The cast must match kind. With kind 0 and an activity that is not a
        // ChallengeDetailActivity, or any other kind and one that is not a
        // CollectionDetailActivity, the first offset change throws ClassCastException.
        switch (this.kind) {
            case 0:
                ChallengeDetailActivity.onAppBarOffsetChanged((ChallengeDetailActivity) this.activity, layout, i);
                break;
            default:
                CollectionDetailActivity.onAppBarOffsetChanged((CollectionDetailActivity) this.activity, layout, i);
                break;
        }
    }

    /**
     * Takes the activity first and kind second; both are stored unchanged.
     */
    public AppBarOffsetListener(AppCompatActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}
