// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): the rectangle the data is
// drawn in, and the horizontal zoom and pan of the data inside it.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;
    /** How many times the data is stretched horizontally (1 = all of it fits). */
    float scaleX = 1f;
    /** How far the stretched data is moved to the left, in pixels (0 or negative). */
    float transX;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    /** Whether a point at x is not left of the content (a pixel of slack for rounding). */
    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1;
    }

    /** Whether a point at x is not right of the content (a pixel of slack for rounding). */
    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1;
    }

    public float getScaleX() {
        return scaleX;
    }

    /** Sets the zoom within [minScale, maxScale] and keeps the pan inside the stretched data. */
    public void setZoom(float scale, float minScale, float maxScale) {
        scaleX = Math.max(minScale, Math.min(scale, maxScale));
        setTransX(transX);
    }

    public float getTransX() {
        return transX;
    }

    public void setTransX(float trans) {
        float minTrans = -(contentWidth() * scaleX - contentWidth());
        transX = Math.max(minTrans, Math.min(trans, 0f));
    }
}
