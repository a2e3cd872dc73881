/*
 * Draws with one Paint used twice per frame: first as a stroke for the outline, then as a fill for
 * a wedge that starts at twelve o'clock, runs clockwise and is sized by getLevel(). Width, height,
 * colour and border width are set from outside. The intrinsic size stays -1 until setWidth and
 * setHeight are called, which Drawable users read as no intrinsic size.
 */
package com.lorbetra.welvolor.ui.utils.drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * A circle outline filled like a pie up to its level, read as a percentage (0 to 100).
 */
public class PieProgressDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int width = -1;
    private int height = -1;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setBorderWidth(float widthDp, DisplayMetrics displayMetrics) {
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, displayMetrics));
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    protected boolean onLevelChange(int level) {
        // A level change must redraw, and returning true reports that the drawable changed.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Insets by half the stroke so the outline lies fully inside the bounds; e.g. a 4 px
        // stroke in bounds 0..100 gives an oval from 2 to 98.
        float inset = paint.getStrokeWidth() / 2f;
        box.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(box, paint);
        paint.setStyle(Paint.Style.FILL);
        // The level is clamped to 0..100 and mapped to degrees: level 25 gives 90, a quarter
        // circle, and 150 gives 360.
        float sweep = 360f * Math.min(100, Math.max(0, getLevel())) / 100f;
        // -90 starts at the top; useCenter true draws a pie wedge rather than an arc segment.
        canvas.drawArc(box, -90f, sweep, true, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, since the antialiased edges and the area outside the circle are not opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
