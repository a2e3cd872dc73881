/*
 * A FrameLayout that derives its height from its width. onMeasure takes the width from the
 * incoming spec and sets the height to width times aspectRatioHeight divided by aspectRatioWidth.
 * Both sizes are then passed down as exact specs. The ratio starts at 16:9 and can be changed
 * through the setters.
 */
package com.lorbetra.welvolor.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FixedAspectRatioFrameLayout extends FrameLayout {
    private int aspectRatioWidth, aspectRatioHeight;

    public FixedAspectRatioFrameLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public FixedAspectRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FixedAspectRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Neither context nor attrs is read, so every constructor ends up with 16:9.
     */
    private void init(Context context, AttributeSet attrs) {
        aspectRatioWidth = 16;
        aspectRatioHeight = 9;
    }

    public int getAspectRatioHeight() {
        return aspectRatioHeight;
    }

    /**
     * Neither setter requests a new layout, so a change only takes effect at the next measure
     * pass.
     */
    public void setAspectRatioHeight(int aspectRatioHeight) {
        this.aspectRatioHeight = aspectRatioHeight;
    }

    public int getAspectRatioWidth() {
        return aspectRatioWidth;
    }

    public void setAspectRatioWidth(int aspectRatioWidth) {
        this.aspectRatioWidth = aspectRatioWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Integer math truncates: width 1080 at 16:9 gives 1080 * 9 / 16 = 607. A width ratio of 0
        // throws ArithmeticException. The width mode is ignored, so a spec with size 0 gives
        // height 0.
        int height = width * (aspectRatioHeight) / aspectRatioWidth;

        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
