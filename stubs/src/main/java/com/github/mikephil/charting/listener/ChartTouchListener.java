// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): the kinds of touch gesture
// a chart reports.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
