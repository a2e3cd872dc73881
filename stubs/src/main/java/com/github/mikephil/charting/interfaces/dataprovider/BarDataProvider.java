// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): what a bar renderer reads
// from its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

public interface BarDataProvider {
    Transformer getTransformer(YAxis.AxisDependency axis);

    boolean isInverted(YAxis.AxisDependency axis);

    BarData getBarData();

    boolean isDrawBarShadowEnabled();

    /** Whether the bars lie along the horizontal (value axis left to right). */
    boolean isHorizontal();
}
