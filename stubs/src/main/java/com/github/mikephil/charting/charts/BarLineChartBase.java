// Part of the MPAndroidChart 3.0 stand-in (MPAndroidChart is not served): a chart with an x axis
// and two value axes: it sizes the axes to the data, draws grid, axis lines, labels, limit lines,
// the data and its value labels, and lets the finger drag and (when allowed) zoom along x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    /**
     * Caps x zoom at 20 times when no minimum visible range is set; MPAndroidChart leaves the
     * largest zoom unbounded by default.
     */
    private static final float MAX_ZOOM = 20f;

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private float mVisibleXRangeMaximum = Float.NaN;
    private float mVisibleXRangeMinimum = Float.NaN;
    private float mPendingMoveToX = Float.NaN;
    private float mMinZoom = 1f;
    private float mMaxZoom = MAX_ZOOM;
    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private ChartGesture mLastGesture = ChartGesture.NONE;

    {
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mGestureDetector = new GestureDetector(getContext(), new GestureHandler());
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleHandler());
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /**
     * Always false, so YAxis.setInverted has no effect here; MPAndroidChart returns the inversion
     * set on that axis.
     */
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    /** Whether the value axis runs left to right and x bottom to top. */
    public boolean isHorizontal() {
        return false;
    }

    /** Room added on each side of the data's x extent, in x units. */
    protected float getXPadding() {
        return 0f;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Zooming here is along x only, so both ways of pinching zoom alike. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The widest x range shown at once; a wider data range is shown zoomed in. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** The narrowest x range shown at once; zooming stops there. */
    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
        invalidate();
    }

    /** Undoes all zooming and panning, within the visible range limits. */
    public void fitScreen() {
        mViewPortHandler.setZoom(1f, mMinZoom, mMaxZoom);
        mViewPortHandler.setTransX(0f);
        mPendingMoveToX = Float.NaN;
        invalidate();
    }

    /** Pans so that the left edge of the content shows the x value (once the chart has a size). */
    public void moveViewToX(float xValue) {
        mPendingMoveToX = xValue;
        prepareIfSized();
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // the x axis follows the data at once, so that what is visible can be asked before the first layout
        if (mData != null && mData.hasEntries()) mXAxis.calculate(mData.getXMin() - getXPadding(), mData.getXMax() + getXPadding());
        prepareIfSized();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepareIfSized();
    }

    /** Lays the axes out at once when possible, so that what is visible can be asked before drawing. */
    private void prepareIfSized() {
        if (mData != null && mData.hasEntries() && getWidth() > 0 && getHeight() > 0) {
            prepare();
        }
    }

    /** The largest x value within the content, as last laid out; all of x before any layout. */
    public float getHighestVisibleX() {
        if (mViewPortHandler.contentWidth() <= 0) {
            return mXAxis.mAxisMaximum;
        }
        float x = getTransformer(YAxis.AxisDependency.LEFT).valueForPixelA(mViewPortHandler.contentRight());
        return Math.min(mXAxis.mAxisMaximum, x);
    }

    private float labelHeight(AxisBase axis) {
        mLabelPaint.setTextSize(axis.getTextSize());
        return mLabelPaint.descent() - mLabelPaint.ascent();
    }

    private float labelWidth(AxisBase axis) {
        mLabelPaint.setTextSize(axis.getTextSize());
        float widest = 0;
        for (float v : axis.mEntries) {
            widest = Math.max(widest, mLabelPaint.measureText(axis.getFormattedLabel(v)));
        }
        return widest;
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    /** Sizes the axes to the data and places the content rectangle. */
    private void prepare() {
        float xMin = mData.getXMin() - getXPadding();
        float xMax = mData.getXMax() + getXPadding();
        mXAxis.calculate(xMin, xMax);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            float min = mData.getYMin(axis.getAxisDependency());
            float max = mData.getYMax(axis.getAxisDependency());
            if (this instanceof BarChart) {
                // Bars grow from zero, so zero stays in view.
                min = Math.min(min, 0f);
                max = Math.max(max, 0f);
            }
            axis.calculate(min, max);
        }
        float xRange = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        mMinZoom = Float.isNaN(mVisibleXRangeMaximum) ? 1f : Math.max(1f, xRange / mVisibleXRangeMaximum);
        mMaxZoom = Float.isNaN(mVisibleXRangeMinimum) ? MAX_ZOOM : Math.max(mMinZoom, xRange / mVisibleXRangeMinimum);

        mAxisLeft.computeEntries(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRight.computeEntries(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        float gap = Utils.convertDpToPixel(5f);
        float left = getPaddingLeft() + gap;
        float right = getPaddingRight() + gap + mExtraRightOffset;
        float top = getPaddingTop() + gap;
        float bottom = getPaddingBottom() + gap;
        if (!isHorizontal()) {
            if (showsLabels(mAxisLeft)) left += labelWidth(mAxisLeft) + gap;
            if (showsLabels(mAxisRight)) right += labelWidth(mAxisRight) + gap;
        } else if (showsLabels(mAxisLeft)) {
            top += labelHeight(mAxisLeft) + gap;
        }
        if (showsLabels(mXAxis)) {
            double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
            // A rotated label needs the height of its turned box.
            float size = labelHeight(mXAxis) * (float) Math.abs(Math.cos(angle))
                    + mLabelPaint.measureText("00.00.00") * (float) Math.abs(Math.sin(angle)) + gap;
            if (isHorizontal()) {
                left += size;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += size;
            } else {
                top += size;
            }
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mViewPortHandler.setZoom(mViewPortHandler.getScaleX(), mMinZoom, mMaxZoom);
        if (isHorizontal()) {
            mLeftAxisTransformer.prepare(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum,
                    mXAxis.mAxisMinimum, xRange, false);
            mRightAxisTransformer.prepare(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum,
                    mXAxis.mAxisMinimum, xRange, false);
        } else {
            mLeftAxisTransformer.prepare(mXAxis.mAxisMinimum, xRange,
                    mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum, true);
            mRightAxisTransformer.prepare(mXAxis.mAxisMinimum, xRange,
                    mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum, true);
        }
        if (!Float.isNaN(mPendingMoveToX) && mViewPortHandler.contentWidth() > 0) {
            float shift = mLeftAxisTransformer.pixelForA(mPendingMoveToX) - mViewPortHandler.contentLeft();
            mViewPortHandler.setTransX(mViewPortHandler.getTransX() - shift);
            mPendingMoveToX = Float.NaN;
        }
        if (!isHorizontal()) {
            // The x labels follow what is visible.
            mXAxis.computeEntries(Math.max(mXAxis.mAxisMinimum, mLeftAxisTransformer.valueForPixelA(mViewPortHandler.contentLeft())),
                    Math.min(mXAxis.mAxisMaximum, mLeftAxisTransformer.valueForPixelA(mViewPortHandler.contentRight())));
        } else {
            mXAxis.computeEntries(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        float l = mViewPortHandler.contentLeft();
        float t = mViewPortHandler.contentTop();
        float r = mViewPortHandler.contentRight();
        float b = mViewPortHandler.contentBottom();
        if (mDrawGridBackground) {
            canvas.drawRect(l, t, r, b, mGridBackgroundPaint);
        }
        drawGridAndAxisLines(canvas, l, t, r, b);
        drawLimitLines(canvas, l, t, r, b);
        if (mRenderer != null) {
            canvas.save();
            canvas.clipRect(l, t, r, b);
            mRenderer.drawData(canvas);
            canvas.restore();
            mRenderer.drawValues(canvas);
        }
        drawAxisLabels(canvas, l, t, r, b);
        if (mDrawBorders) {
            mLinePaint.setColor(Color.BLACK);
            mLinePaint.setPathEffect(null);
            canvas.drawRect(l, t, r, b, mLinePaint);
        }
    }

    /** Pixel of an x value along its axis, and of a value of the axis along its own. */
    private float xPixel(float x) {
        return isHorizontal() ? mLeftAxisTransformer.pixelForB(x) : mLeftAxisTransformer.pixelForA(x);
    }

    private float valuePixel(YAxis axis, float value) {
        Transformer trans = getTransformer(axis.getAxisDependency());
        return isHorizontal() ? trans.pixelForA(value) : trans.pixelForB(value);
    }

    private void drawGridAndAxisLines(Canvas canvas, float l, float t, float r, float b) {
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mLinePaint.setPathEffect(null);
        if (mXAxis.isEnabled()) {
            mLinePaint.setColor(mXAxis.getGridColor());
            for (float x : mXAxis.mEntries) {
                float p = xPixel(x);
                if (mXAxis.isDrawGridLinesEnabled() && p >= l - 1 && p <= r + 1) {
                    if (isHorizontal()) canvas.drawLine(l, p, r, p, mLinePaint);
                    else canvas.drawLine(p, t, p, b, mLinePaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(mXAxis.getAxisLineColor());
                if (isHorizontal()) canvas.drawLine(l, t, l, b, mLinePaint);
                else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) canvas.drawLine(l, b, r, b, mLinePaint);
                else canvas.drawLine(l, t, r, t, mLinePaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            mLinePaint.setColor(axis.getGridColor());
            if (axis.isDrawGridLinesEnabled()) {
                for (float v : axis.mEntries) {
                    float p = valuePixel(axis, v);
                    if (isHorizontal()) canvas.drawLine(p, t, p, b, mLinePaint);
                    else canvas.drawLine(l, p, r, p, mLinePaint);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(axis.getAxisLineColor());
                boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
                if (isHorizontal()) canvas.drawLine(l, left ? t : b, r, left ? t : b, mLinePaint);
                else canvas.drawLine(left ? l : r, t, left ? l : r, b, mLinePaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, float l, float t, float r, float b) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) {
                    continue;
                }
                float p = valuePixel(axis, line.getLimit());
                if (isHorizontal() ? (p < l || p > r) : (p < t || p > b)) {
                    continue;
                }
                mLinePaint.setColor(line.getLineColor());
                mLinePaint.setStrokeWidth(line.getLineWidth());
                mLinePaint.setPathEffect(line.getDashPathEffect());
                if (isHorizontal()) canvas.drawLine(p, t, p, b, mLinePaint);
                else canvas.drawLine(l, p, r, p, mLinePaint);
                if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                    mLabelPaint.setColor(line.getTextColor());
                    mLabelPaint.setTextSize(line.getTextSize());
                    mLabelPaint.setTextAlign(Paint.Align.RIGHT);
                    float gap = Utils.convertDpToPixel(4f);
                    if (isHorizontal()) canvas.drawText(line.getLabel(), p - gap, t - mLabelPaint.ascent(), mLabelPaint);
                    else canvas.drawText(line.getLabel(), r - gap, p - gap - line.getLineWidth(), mLabelPaint);
                }
            }
        }
        mLinePaint.setPathEffect(null);
    }

    private void drawAxisLabels(Canvas canvas, float l, float t, float r, float b) {
        float gap = Utils.convertDpToPixel(5f);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!showsLabels(axis)) {
                continue;
            }
            mLabelPaint.setColor(axis.getTextColor());
            mLabelPaint.setTextSize(axis.getTextSize());
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            for (float v : axis.mEntries) {
                float p = valuePixel(axis, v);
                String label = axis.getFormattedLabel(v);
                if (isHorizontal()) {
                    mLabelPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label, p, left ? t - gap - mLabelPaint.descent() : b + gap - mLabelPaint.ascent(), mLabelPaint);
                } else {
                    mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(label, left ? l - gap : r + gap,
                            p - (mLabelPaint.descent() + mLabelPaint.ascent()) / 2f, mLabelPaint);
                }
            }
        }
        if (!showsLabels(mXAxis)) {
            return;
        }
        mLabelPaint.setColor(mXAxis.getTextColor());
        mLabelPaint.setTextSize(mXAxis.getTextSize());
        float angle = mXAxis.getLabelRotationAngle();
        for (float x : mXAxis.mEntries) {
            float p = xPixel(x);
            String label = mXAxis.getFormattedLabel(x);
            float width = mLabelPaint.measureText(label);
            if (isHorizontal()) {
                mLabelPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, l - gap, p - (mLabelPaint.descent() + mLabelPaint.ascent()) / 2f, mLabelPaint);
                continue;
            }
            if (p < l - 1 || p > r + 1) {
                continue;
            }
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                // The outermost labels are pulled in so that they stay whole.
                p = Math.max(width / 2f, Math.min(p, getWidth() - width / 2f));
            }
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float y = bottom ? b + gap - mLabelPaint.ascent() : t - gap - mLabelPaint.descent();
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.save();
            canvas.rotate(angle, p, y);
            canvas.drawText(label, p, y, mLabelPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastGesture = ChartGesture.NONE;
            if (mGestureListener != null) {
                mGestureListener.onChartGestureStart(event, mLastGesture);
            }
        }
        if (mScaleEnabled) {
            mScaleDetector.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mGestureListener != null) {
            mGestureListener.onChartGestureEnd(event, mLastGesture);
        }
        return true;
    }

    private final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!mDragEnabled || mScaleDetector.isInProgress()) {
                return false;
            }
            getParent().requestDisallowInterceptTouchEvent(true);
            float before = mViewPortHandler.getTransX();
            // Only the x translation moves, and distanceY is dropped; MPAndroidChart also drags
            // along y when the chart is zoomed that way.
            mViewPortHandler.setTransX(before - distanceX);
            mLastGesture = ChartGesture.DRAG;
            if (mGestureListener != null) {
                mGestureListener.onChartTranslate(e2, mViewPortHandler.getTransX() - before, 0f);
            }
            invalidate();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Only reports the tap; MPAndroidChart also highlights the value under the finger when
            // highlighting per tap is on, its default.
            mLastGesture = ChartGesture.SINGLE_TAP;
            if (mGestureListener != null) {
                mGestureListener.onChartSingleTapped(e);
            }
            return performClick();
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Only reports the double tap; with MPAndroidChart's defaults a double tap also zooms
            // in around the touched point.
            mLastGesture = ChartGesture.DOUBLE_TAP;
            if (mGestureListener != null) {
                mGestureListener.onChartDoubleTapped(e);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            mLastGesture = ChartGesture.LONG_PRESS;
            if (mGestureListener != null) {
                mGestureListener.onChartLongPressed(e);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only reports the fling, and no momentum scroll follows; MPAndroidChart keeps the
            // chart gliding after a drag while drag deceleration is on, its default.
            mLastGesture = ChartGesture.FLING;
            if (mGestureListener != null) {
                mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
            }
            return true;
        }
    }

    private final class ScaleHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float before = mViewPortHandler.getScaleX();
            float focus = detector.getFocusX();
            float focusValue = mLeftAxisTransformer.valueForPixelA(focus);
            // Only x is scaled, so pinching never changes the y range; MPAndroidChart's
            // setScaleEnabled also allows zooming along y.
            mViewPortHandler.setZoom(before * detector.getScaleFactor(), mMinZoom, mMaxZoom);
            // The value under the fingers stays under them.
            float shift = mLeftAxisTransformer.pixelForA(focusValue) - focus;
            mViewPortHandler.setTransX(mViewPortHandler.getTransX() - shift);
            mLastGesture = ChartGesture.X_ZOOM;
            if (mGestureListener != null) {
                // Hands the listener null where MPAndroidChart passes the current MotionEvent, so
                // a listener must not read the event here.
                mGestureListener.onChartScale(null, mViewPortHandler.getScaleX() / before, 1f);
            }
            invalidate();
            return true;
        }
    }
}
