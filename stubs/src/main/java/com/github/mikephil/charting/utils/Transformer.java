// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): turns value pairs into
// pixels. The first value of a pair runs left to right (zoomed and panned when it is the x axis),
// the second bottom to top.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float minA;
    private float rangeA = 1f;
    private float minB;
    private float rangeB = 1f;
    private boolean zoomed;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that fill the content rectangle; zoomed: whether the view's zoom applies to A. */
    public void prepare(float minA, float rangeA, float minB, float rangeB, boolean zoomed) {
        this.minA = minA;
        this.rangeA = rangeA == 0f ? 1f : rangeA;
        this.minB = minB;
        this.rangeB = rangeB == 0f ? 1f : rangeB;
        this.zoomed = zoomed;
    }

    private float scale() {
        return zoomed ? mViewPortHandler.scaleX : 1f;
    }

    private float trans() {
        return zoomed ? mViewPortHandler.transX : 0f;
    }

    public float pixelForA(float a) {
        return mViewPortHandler.contentLeft() + (a - minA) / rangeA * mViewPortHandler.contentWidth() * scale() + trans();
    }

    public float pixelForB(float b) {
        return mViewPortHandler.contentBottom() - (b - minB) / rangeB * mViewPortHandler.contentHeight();
    }

    public float valueForPixelA(float pixel) {
        return minA + (pixel - mViewPortHandler.contentLeft() - trans()) / (mViewPortHandler.contentWidth() * scale()) * rangeA;
    }

    /** Replaces each (a, b) pair in pts by its pixel position. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelForA(pts[i]);
            pts[i + 1] = pixelForB(pts[i + 1]);
        }
    }
}
