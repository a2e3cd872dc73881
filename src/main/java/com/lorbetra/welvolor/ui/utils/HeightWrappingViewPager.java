/*
 * A ViewPager whose height follows its first child. After the normal measure pass it measures
 * child zero with the incoming specs. It then measures itself again, using that child's height as
 * an exact height.
 */
package com.lorbetra.welvolor.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class HeightWrappingViewPager extends ViewPager {

    public HeightWrappingViewPager(@NonNull Context context) {
        super(context);
    }

    public HeightWrappingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View tab = getChildAt(0);
        // No page yet: keep the regular measurement
        if (tab == null) {
            return;
        }
        tab.measure(widthMeasureSpec, heightMeasureSpec);
        int h = tab.getMeasuredHeight();
        // The second pass uses EXACTLY, so a 420 px child makes the pager 420 px tall. Only the
        // child at index 0 counts, and it need not be the page on screen.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }
}
