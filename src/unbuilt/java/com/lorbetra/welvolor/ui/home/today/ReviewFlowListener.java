/*
 * Forwards completion of an in-app review request task to the static handler on TodayFragment. The
 * handler receives the task together with the fragment and review manager captured at
 * construction.
 */
package com.lorbetra.welvolor.ui.home.today;

import cd.d_2;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

import me.f_2;

public final class ReviewFlowListener implements d_2 {
    public final TodayFragment fragment;
    public final ReviewManager reviewManager;

    public ReviewFlowListener(TodayFragment todayFragment, f_2 reviewManager) {
        this.fragment = todayFragment;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        TodayFragment.onInAppReviewRequestComplete(fragment, reviewManager, task);
    }
}
