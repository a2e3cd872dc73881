/*
 * Passes each frame of a ValueAnimator, together with a fixed drawable, to one of two static
 * handlers chosen by kind.
 */
package com.lorbetra.welvolor.ui.dailyquiz.detail.recycler;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.lorbetra.welvolor.ui.home.today.adapters.delegates.QuizDelegate;

public final class DrawableAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // 0 forwards to the quiz detail adapter, anything else to the today quiz delegate.
    public final int kind;
    public final Drawable drawable;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // kind is final, so a listener always routes to the same handler; any nonzero value, not
        // only 1, selects the delegate path.
        switch (kind) {
            case 0:
                QuizOptionAdapterKt.applyAnimatedColor(drawable, it);
                return;
            default:
                QuizDelegate.QuizOptionsAdapter.QuizOptionsViewHolder.animateDrawable(drawable, it);
                return;
        }
    }

    public DrawableAnimatorListener(Drawable drawable, int kind) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
