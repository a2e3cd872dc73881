/*
 * Draws the backgrounds behind day numbers in the playback calendar and names the streak types
 * that choose which shape a day gets. The calendar stores a TYPE_ value per day and attaches the
 * matching span. SinglePlaybackSpan draws a filled circle, LeftPlaybackSpan a half circle opening
 * into a bar to the right edge, CenterPlaybackSpan a bar across the whole cell, RightPlaybackSpan
 * the mirror of the left cap, and TodayPlaybackSpan an outline ring. Placed side by side, left,
 * center and right cells form one continuous band. Each drawBackground sizes its shape from the
 * line height and restores the paint color before returning.
 */
package com.lorbetra.welvolor.ui.views.playbacks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

import timber.log.Timber;

public class PlaybackDecorator {

    /**
     * Values stored per day in the calendar's streak map; SINGLE through RIGHT each select one
     * span class.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_LEFT = 2;
    public static final int TYPE_CENTER = 3;
    public static final int TYPE_RIGHT = 4;
    private static final String TAG = "PlaybackDecorator";

    public static class SinglePlaybackSpan implements LineBackgroundSpan {

        /**
         * Used when no radius is given; drawBackground sets radius from the line height before
         * drawing.
         */
        public static final float DEFAULT_RADIUS = 3;
        private static final String TAG = SinglePlaybackSpan.class.getSimpleName();
        private float radius;
        /**
         * Zero means draw with the paint's current color, since drawBackground only sets the color
         * when this is nonzero.
         */
        private final int color;

        public SinglePlaybackSpan() {
            radius = DEFAULT_RADIUS;
            color = 0;
        }

        public SinglePlaybackSpan(float radius) {
            this.radius = radius;
            color = 0;
        }

        public SinglePlaybackSpan(float radius, int color) {
            this.radius = radius;
            this.color = color;
        }

        public SinglePlaybackSpan(int color) {
            radius = DEFAULT_RADIUS;
            this.color = color;
        }

        /**
         * Fills a circle centered on the cell with a radius equal to bottom minus top. The center
         * uses integer division, so left 0 and right 45 give x 22.
         */
        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNumber) {
            radius = bottom - top;
            Timber.d("radius=%f", radius);
            // Saved and restored so later drawing with this shared paint keeps its color.
            int oldColor = paint.getColor();
            if (color != 0) {
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
            }
            canvas.drawCircle((right + left) / 2, (top + bottom) / 2, radius, paint);
            paint.setColor(oldColor);
        }
    }

    /**
     * Start cap of a streak: rounded on the left, square toward the next day.
     */
    public static class LeftPlaybackSpan implements LineBackgroundSpan {

        public static final float DEFAULT_RADIUS = 3;
        private static final String TAG = LeftPlaybackSpan.class.getSimpleName();
        private float radius;
        private final int color;

        public LeftPlaybackSpan() {
            radius = DEFAULT_RADIUS;
            color = 0;
        }

        public LeftPlaybackSpan(float radius) {
            this.radius = radius;
            color = 0;
        }

        public LeftPlaybackSpan(float radius, int color) {
            this.radius = radius;
            this.color = color;
        }

        public LeftPlaybackSpan(int color) {
            radius = DEFAULT_RADIUS;
            this.color = color;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNumber) {
            radius = bottom - top;
            int oldColor = paint.getColor();
            if (color != 0) {
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
            }
            float centerX = (right + left) / 2;
            float centerY = (top + bottom) / 2;
            RectF ovalRect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            // Angles run clockwise from three o'clock, so starting at 90 and sweeping 180 covers
            // the left half; with FILL this gives a half disk closed along its diameter.
            canvas.drawArc(ovalRect, 90, 180, false, paint);
            // Fills from the center to one pixel past right, so the bar overlaps the edge of the
            // next cell and joins its shape.
            canvas.drawRect(centerX, centerY - radius, right + 1, centerY + radius, paint);
            paint.setColor(oldColor);
        }
    }

    /**
     * Middle of a streak: no rounding, only a bar joining its neighbors.
     */
    public static class CenterPlaybackSpan implements LineBackgroundSpan {

        public static final float DEFAULT_RADIUS = 3;
        private static final String TAG = CenterPlaybackSpan.class.getSimpleName();
        private float radius;
        private final int color;

        public CenterPlaybackSpan() {
            radius = DEFAULT_RADIUS;
            color = 0;
        }

        public CenterPlaybackSpan(float radius) {
            this.radius = radius;
            color = 0;
        }

        public CenterPlaybackSpan(float radius, int color) {
            this.radius = radius;
            this.color = color;
        }

        public CenterPlaybackSpan(int color) {
            radius = DEFAULT_RADIUS;
            this.color = color;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int l, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNumber) {
            radius = bottom - top;
            int oldColor = paint.getColor();
            if (color != 0) {
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
            }
            float centerY = (top + bottom) / 2;
            // Covers the full cell width at twice the line height, so with top 0 and bottom 40 the
            // bar runs from y -20 to 60.
            canvas.drawRect(l, centerY - radius, right, centerY + radius, paint);
            paint.setColor(oldColor);
        }
    }

    /**
     * End cap of a streak, the mirror image of LeftPlaybackSpan.
     */
    public static class RightPlaybackSpan implements LineBackgroundSpan {

        public static final float DEFAULT_RADIUS = 3;
        private static final String TAG = RightPlaybackSpan.class.getSimpleName();
        private float radius;
        private final int color;

        public RightPlaybackSpan() {
            radius = DEFAULT_RADIUS;
            color = 0;
        }

        public RightPlaybackSpan(float radius) {
            this.radius = radius;
            color = 0;
        }

        public RightPlaybackSpan(float radius, int color) {
            this.radius = radius;
            this.color = color;
        }

        public RightPlaybackSpan(int color) {
            radius = DEFAULT_RADIUS;
            this.color = color;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNumber) {
            radius = bottom - top;
            int oldColor = paint.getColor();
            if (color != 0) {
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
            }
            float centerX = (right + left) / 2;
            float centerY = (top + bottom) / 2;
            RectF ovalRect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            // Starting at 270, the top, and sweeping 180 clockwise draws the right half of the
            // circle.
            canvas.drawArc(ovalRect, 270, 180, false, paint);
            // The bar runs from the cell's left edge to the center, meeting the bar of the day
            // before.
            canvas.drawRect(left, centerY - radius, centerX, centerY + radius, paint);
            paint.setColor(oldColor);
        }
    }

    /**
     * Marks today with a ring that leaves the cell's text and any other fill visible.
     */
    public static class TodayPlaybackSpan implements LineBackgroundSpan {

        public static final float DEFAULT_RADIUS = 3;
        private static final String TAG = CenterPlaybackSpan.class.getSimpleName();
        private float radius;
        private final int color;

        public TodayPlaybackSpan() {
            radius = DEFAULT_RADIUS;
            color = 0;
        }

        public TodayPlaybackSpan(float radius) {
            this.radius = radius;
            color = 0;
        }

        public TodayPlaybackSpan(float radius, int color) {
            this.radius = radius;
            this.color = color;
        }

        public TodayPlaybackSpan(int color) {
            radius = DEFAULT_RADIUS;
            this.color = color;
        }

        /**
         * Draws a stroked ring 3 pixels wide around a circle whose radius is the line height, in
         * the given color or the paint's own when color is 0.
         */
        @Override
        public void drawBackground(Canvas canvas, Paint paint, int l, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNumber) {
            radius = bottom - top;
            int oldColor = paint.getColor();
            if (color != 0) {
                paint.setColor(color);
            }
            // Style and stroke width are saved first because this span changes both, unlike the
            // filled spans, which change only color and style.
            Paint.Style oldStyle = paint.getStyle();
            paint.setStyle(Paint.Style.STROKE);
            float oldStroke = paint.getStrokeWidth();
            paint.setStrokeWidth(3);
            canvas.drawCircle((l + right) / 2, (top + bottom) / 2, radius, paint);
            // Restores the stroke width, style and color for the next span drawn with this paint.
            paint.setStrokeWidth(oldStroke);
            paint.setStyle(oldStyle);
            paint.setColor(oldColor);
        }
    }
}
