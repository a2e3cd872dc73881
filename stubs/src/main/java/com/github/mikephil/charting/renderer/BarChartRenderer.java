// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): draws each data set's bars
// as rectangles (with shadows and gradient when set) and the value label at each bar's end.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;
    protected final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected BarBuffer[] mBarBuffers = new BarBuffer[0];

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mShadowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void initBuffers() {
        BarData data = mChart.getBarData();
        int count = data == null ? 0 : data.getDataSetCount();
        mBarBuffers = new BarBuffer[count];
        for (int i = 0; i < count; i++) {
            // One bar of four corner values per entry; the library also sizes the buffer for
            // stacked entries, which this stub does not have.
            mBarBuffers[i] = new BarBuffer(data.getDataSetByIndex(i).getEntryCount() * 4, mChart.isHorizontal());
        }
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        if (mBarBuffers.length != data.getDataSetCount()) {
            initBuffers();
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set, i);
            }
        }
    }

    /** Fills the data set's buffer with its bars' corners in pixels. */
    protected BarBuffer fillBuffer(IBarDataSet dataSet, int index) {
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.feed(dataSet);
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(buffer.buffer);
        return buffer;
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        mShadowPaint.setColor(dataSet.getBarShadowColor());
        float[] b = fillBuffer(dataSet, index).buffer;
        GradientColor gradient = dataSet.getGradientColor();
        // Every bar is drawn, while the library skips bars that lie left of the content and stops
        // at the first one right of it.
        for (int j = 0; j + 3 < b.length; j += 4) {
            if (mChart.isDrawBarShadowEnabled()) {
                if (mChart.isHorizontal()) {
                    c.drawRect(mViewPortHandler.contentLeft(), b[j + 1], mViewPortHandler.contentRight(), b[j + 3], mShadowPaint);
                } else {
                    c.drawRect(b[j], mViewPortHandler.contentTop(), b[j + 2], mViewPortHandler.contentBottom(), mShadowPaint);
                }
            }
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            if (gradient != null) {
                mRenderPaint.setShader(new LinearGradient(b[j], b[j + 3], b[j], b[j + 1],
                        gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
            }
            c.drawRect(b[j], b[j + 1], b[j + 2], b[j + 3], mRenderPaint);
        }
        if (gradient != null) {
            mRenderPaint.setShader(null);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        float gap = Utils.convertDpToPixel(4.5f);
        // Labels are drawn for all bars, without the library's checks on the number of visible
        // entries or on the content bounds.
        for (int i = 0; i < data.getDataSetCount() && i < mBarBuffers.length; i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            IValueFormatter formatter = set.getValueFormatter();
            float[] b = fillBuffer(set, i).buffer;
            for (int j = 0; j + 3 < b.length; j += 4) {
                BarEntry entry = set.getEntryForIndex(j / 4);
                String text = formatter.getFormattedValue(entry.getY(), entry, i, mViewPortHandler);
                if (mChart.isHorizontal()) {
                    // Right of the bar's end, or left of its start for a negative value.
                    boolean negative = entry.getY() < 0;
                    mValuePaint.setTextAlign(negative ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float x = negative ? b[j] - gap : b[j + 2] + gap;
                    float y = (b[j + 1] + b[j + 3]) / 2f - (mValuePaint.descent() + mValuePaint.ascent()) / 2f;
                    c.drawText(text, x, y, mValuePaint);
                } else {
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                    float y = entry.getY() < 0 ? b[j + 3] + gap - mValuePaint.ascent() : b[j + 1] - gap;
                    c.drawText(text, (b[j] + b[j + 2]) / 2f, y, mValuePaint);
                }
            }
        }
    }
}
