// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): draws each line data set
// as a straight or smoothed path, its filled area, the circles on its points and their value labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    private final LineChart mChart;
    private final Path mPath = new Path();

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    private float[] pixels(ILineDataSet set) {
        int count = set.getEntryCount();
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            // Only the Y phase of the animator is applied; the library also uses the X phase to
            // limit how many entries are drawn.
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        trans.pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
        c.restore();
    }

    private void drawDataSet(Canvas c, ILineDataSet set) {
        float[] p = pixels(set);
        mPath.reset();
        mPath.moveTo(p[0], p[1]);
        for (int i = 2; i < p.length; i += 2) {
            if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                // Both control points sit halfway across, at the heights of the two ends.
                float midX = (p[i - 2] + p[i]) / 2f;
                mPath.cubicTo(midX, p[i - 1], midX, p[i + 1], p[i], p[i + 1]);
            } else {
                mPath.lineTo(p[i], p[i + 1]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            // The fill always reaches down to the bottom of the content, whereas the library fills
            // to the position given by the set's fill formatter, by default zero when the data
            // spans it.
            Path fill = new Path(mPath);
            fill.lineTo(p[p.length - 2], mViewPortHandler.contentBottom());
            fill.lineTo(p[0], mViewPortHandler.contentBottom());
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(fill, mRenderPaint);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        c.drawPath(mPath, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < p.length; i += 2) {
            mRenderPaint.setColor(set.getCircleColor());
            c.drawCircle(p[i], p[i + 1], set.getCircleRadius(), mRenderPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mRenderPaint.setColor(Color.WHITE);
                c.drawCircle(p[i], p[i + 1], set.getCircleRadius() / 2f, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (int index = 0; index < data.getDataSetCount(); index++) {
            ILineDataSet set = data.getDataSetByIndex(index);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            IValueFormatter formatter = set.getValueFormatter();
            float[] p = pixels(set);
            for (int i = 0; i < p.length; i += 2) {
                // Only the horizontal bounds are tested, whereas the library also skips labels
                // above or below the content.
                if (!mViewPortHandler.isInBoundsLeft(p[i]) || !mViewPortHandler.isInBoundsRight(p[i])) {
                    continue;
                }
                Entry e = set.getEntryForIndex(i / 2);
                c.drawText(formatter.getFormattedValue(e.getY(), e, index, mViewPortHandler),
                        p[i], p[i + 1] - set.getCircleRadius() * 1.75f, mValuePaint);
            }
        }
    }
}
