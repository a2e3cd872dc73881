// Stand-in for the aigestudio WheelPicker (not served): a vertical wheel of items that keeps its
// data and selected position, scrolls and snaps under the finger, and tells its listener which
// item came to rest in the middle. run() moves a running scroll on and settles the wheel.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View implements Runnable {
    private static final int VISIBLE_ITEMS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curtainPaint = new Paint();
    private final Scroller scroller;
    private final float textSize;
    private final int itemHeight;
    private VelocityTracker velocityTracker;
    private float lastTouchY;

    private List data = new ArrayList();
    private int selectedItemPosition;
    private int scrollOffset;
    private boolean cyclic;
    private boolean curved;
    private boolean curtain;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemHeight = Math.round(textSize * 2f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        curtainPaint.setColor(0x88FFFFFF);
    }

    public void setData(List data) {
        // A null list gives an empty wheel in this stub; the aigestudio WheelPicker throws a
        // NullPointerException on null data.
        this.data = data == null ? new ArrayList() : data;
        // The selection stays where it was, or moves to the last item when the list got shorter.
        selectedItemPosition = Math.max(0, Math.min(selectedItemPosition, this.data.size() - 1));
        scroller.forceFinished(true);
        scrollOffset = selectedItemPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        scroller.forceFinished(true);
        scrollOffset = selectedItemPosition * itemHeight;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setCurtain(boolean curtain) {
        this.curtain = curtain;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainPaint.setColor(color);
        invalidate();
    }

    /** The data index shown at the given row index, or -1 for a row outside a non-cyclic list. */
    private int dataIndex(int row) {
        int size = data.size();
        if (size == 0) {
            return -1;
        }
        if (cyclic) {
            return ((row % size) + size) % size;
        }
        return row >= 0 && row < size ? row : -1;
    }

    private int clampOffset(int offset) {
        if (cyclic || data.isEmpty()) {
            return offset;
        }
        return Math.max(0, Math.min(offset, (data.size() - 1) * itemHeight));
    }

    @Override
    public void run() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            invalidate();
            postOnAnimation(this);
            return;
        }
        int index = dataIndex(Math.round(scrollOffset / (float) itemHeight));
        if (index >= 0 && index != selectedItemPosition) {
            selectedItemPosition = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(index), index);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = clampOffset(scrollOffset + Math.round(lastTouchY - event.getY()));
                lastTouchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A fling carries the wheel on about a sixth of a second's travel, then it snaps to
                // the nearest item.
                int target = clampOffset(Math.round((scrollOffset - velocity / 6f) / itemHeight) * itemHeight);
                scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 300);
                postOnAnimation(this);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSize);
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int width = Math.round(widest) + getPaddingLeft() + getPaddingRight();
        int height = VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        if (curtain) {
            canvas.drawRect(getPaddingLeft(), centerY - itemHeight / 2f,
                    getWidth() - getPaddingRight(), centerY + itemHeight / 2f, curtainPaint);
        }
        int middleRow = Math.round(scrollOffset / (float) itemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int row = middleRow - half; row <= middleRow + half; row++) {
            int index = dataIndex(row);
            if (index < 0) {
                continue;
            }
            float distance = (row * itemHeight - scrollOffset) / (float) itemHeight;
            float y = centerY + distance * itemHeight;
            float scale = 1f;
            if (curved) {
                // Rows further from the middle shrink and fade as on the rim of a drum.
                double angle = Math.min(Math.abs(distance) / half, 1.0) * Math.PI / 2;
                scale = (float) Math.cos(angle);
                y = centerY + (float) Math.sin(Math.min(Math.abs(distance) / half, 1.0) * Math.PI / 2)
                        * Math.signum(distance) * half * itemHeight * 0.8f;
            }
            textPaint.setTextSize(textSize * (0.6f + 0.4f * scale));
            textPaint.setAlpha(Math.round(255 * Math.max(0.2f, scale)));
            canvas.drawText(String.valueOf(data.get(index)), centerX,
                    y - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
        textPaint.setAlpha(255);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
