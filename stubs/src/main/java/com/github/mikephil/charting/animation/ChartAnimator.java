// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): the phases of a chart's
// build-up animation. No animation is started here, so both phases stay at 1 (fully drawn).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
