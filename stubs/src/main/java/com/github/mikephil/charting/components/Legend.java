// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): the chart's legend. The
// project switches it off; the stand-in does not draw it.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
