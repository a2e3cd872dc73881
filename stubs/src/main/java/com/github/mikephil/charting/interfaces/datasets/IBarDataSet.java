// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): a series of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

public interface IBarDataSet extends IDataSet<BarEntry> {
    int getBarShadowColor();

    GradientColor getGradientColor();
}
