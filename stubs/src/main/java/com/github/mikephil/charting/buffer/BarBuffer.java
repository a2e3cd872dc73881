// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): the corners of a data
// set's bars in value units, four numbers a bar (left, top, right, bottom), ready for a Transformer.
// For a horizontal chart a bar's pairs are (value, x), for a vertical one (x, value).
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public float[] buffer;
    private final boolean horizontal;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private float barWidth = 1f;
    private boolean inverted;

    public BarBuffer(int size, boolean horizontal) {
        buffer = new float[size];
        this.horizontal = horizontal;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void feed(IBarDataSet dataSet) {
        int count = (int) Math.ceil(dataSet.getEntryCount() * phaseX);
        if (buffer.length != count * 4) {
            buffer = new float[count * 4];
        }
        float half = barWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            float x = entry.getX();
            float y = entry.getY() * phaseY;
            // The bar runs from 0 to its value; an inverted axis swaps the two ends.
            float start = inverted ? y : 0f;
            float end = inverted ? 0f : y;
            int j = i * 4;
            if (horizontal) {
                buffer[j] = Math.min(start, end);
                buffer[j + 1] = x + half;
                buffer[j + 2] = Math.max(start, end);
                buffer[j + 3] = x - half;
            } else {
                buffer[j] = x - half;
                buffer[j + 1] = Math.max(start, end);
                buffer[j + 2] = x + half;
                buffer[j + 3] = Math.min(start, end);
            }
        }
    }
}
