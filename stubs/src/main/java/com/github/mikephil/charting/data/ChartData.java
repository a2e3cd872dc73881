// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): the data sets of a chart
// and their joint extent, per axis.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;
    private boolean mHighlightEnabled = true;
    private float mXMin;
    private float mXMax;
    private final float[] mYMin = new float[2];
    private final float[] mYMax = new float[2];

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<>();
        calcMinMax();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    /** Sets the extent of all entries; an axis without data takes the other axis's extent. */
    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        Arrays.fill(mYMin, Float.MAX_VALUE);
        Arrays.fill(mYMax, -Float.MAX_VALUE);
        for (T set : mDataSets) {
            if (set == null || set.getEntryCount() == 0) {
                continue;
            }
            set.calcMinMax();
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            int axis = set.getAxisDependency().ordinal();
            mYMin[axis] = Math.min(mYMin[axis], set.getYMin());
            mYMax[axis] = Math.max(mYMax[axis], set.getYMax());
        }
        for (int axis = 0; axis < 2; axis++) {
            if (mYMin[axis] == Float.MAX_VALUE) {
                mYMin[axis] = mYMin[1 - axis];
                mYMax[axis] = mYMax[1 - axis];
            }
        }
    }

    /** Whether any data set holds an entry. */
    public boolean hasEntries() {
        return mXMin != Float.MAX_VALUE;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return mYMin[axis.ordinal()];
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return mYMax[axis.ordinal()];
    }

    /**
     * A null formatter is passed on to every data set here, whereas the library's ChartData
     * ignores null and leaves the sets' formatters in place.
     */
    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : mDataSets) {
            set.setValueFormatter(formatter);
        }
    }

    /**
     * Only this flag is kept; the library sets highlighting on each data set instead.
     */
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }
}
