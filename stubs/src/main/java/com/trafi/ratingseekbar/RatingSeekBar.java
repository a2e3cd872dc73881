// Stand-in for trafi's RatingSeekBar (not served): a row of numbered marks from 0 to 10; touching
// or dragging over a mark selects it and tells the listener its index.
package com.trafi.ratingseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws eleven numbered circles, 0 to 10, across the padded width, filling the selected one with
 * the theme's accent color. A touch down, move or up picks the circle under the finger, clamped to
 * the ends, and reports it to the listener only when it changes.
 */
public class RatingSeekBar extends View {
    private static final int MAX = 10;

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int accentColor;
    private int progress = -1;
    private OnRatingSeekBarChangeListener listener;

    public RatingSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        accentColor = a.getColor(0, Color.rgb(0x69, 0xc3, 0x8d));
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        markPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setOnSeekBarChangeListener(OnRatingSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) (MAX + 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            float cell = cellWidth();
            if (cell > 0) {
                int index = (int) ((event.getX() - getPaddingLeft()) / cell);
                index = Math.max(0, Math.min(MAX, index));
                if (index != progress) {
                    progress = index;
                    invalidate();
                    if (listener != null) {
                        listener.onProgressChanged(this, index);
                    }
                }
            }
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellWidth();
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.85f;
        for (int i = 0; i <= MAX; i++) {
            float centerX = getPaddingLeft() + cell * (i + 0.5f);
            boolean selected = i == progress;
            markPaint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
            markPaint.setColor(selected ? accentColor : Color.GRAY);
            canvas.drawCircle(centerX, centerY, radius, markPaint);
            textPaint.setColor(selected ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(i), centerX, centerY - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }

    public interface OnRatingSeekBarChangeListener {
        void onProgressChanged(RatingSeekBar ratingSeekBar, int index);
    }
}
