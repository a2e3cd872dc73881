/*
 * Polls the pager adapter through the activity's handler until the category's fragment exists.
 * Then it filters the full set array down to that category and hands the result to the fragment.
 */
package com.lorbetra.welvolor.ui.sets.pager;

import com.lorbetra.welvolor.workout.SetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands one category's sets to its page once the pager has created it, trying again every 100 ms
 * until then.
 */
final class RetrySetsRunnable implements Runnable {
    private final SetsPagerActivity activity;
    private final SetInfo[] sets;
    private final String category;

    RetrySetsRunnable(SetsPagerActivity activity, SetInfo[] sets, String category) {
        this.activity = activity;
        this.sets = sets;
        this.category = category;
    }

    @Override
    public void run() {
        // Ends the retry chain once the screen is going away, so no further posts are made.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final SetListFragment fragment = activity.pagerAdapter.getFragment(category);
        if (fragment == null) {
            // Reposts itself; if the fragment never appears, it keeps polling until the activity
            // is finishing or destroyed.
            activity.handler.postDelayed(this, 100);
            return;
        }
        final List<SetInfo> matching = new ArrayList<>();
        for (SetInfo set : sets) {
            // An exact, case-sensitive match on the category name; a set with a null category is
            // skipped, since equals returns false.
            if (category.equals(set.getCategory())) {
                matching.add(set);
            }
        }
        fragment.setSets(matching.toArray(new SetInfo[0]));
    }
}
