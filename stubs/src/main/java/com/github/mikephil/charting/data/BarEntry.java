// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
