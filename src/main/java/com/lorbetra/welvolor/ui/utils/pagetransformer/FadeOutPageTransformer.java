/*
 * A page transform that cancels the pager's sliding, so pages fade in place with a half-speed
 * drift while swiping.
 */
package com.lorbetra.welvolor.ui.utils.pagetransformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class FadeOutPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        // Shifts the page by the same amount the pager scrolled it, so it appears fixed in place.
        float offset = position * -page.getWidth();
        page.setTranslationX(offset);
        // Pages a full width or more from center are fully transparent and removed from layout.
        if (position <= -1.0f || position >= 1.0f) {
            page.setAlpha(0f);
            page.setVisibility(View.GONE);
            return;
        }
        if (position == 0f) {
            page.setAlpha(1f);
        } else {
            // Example: width 1080, position 0.25 gives alpha 0.75 and an offset of -0.25 * 540 =
            // -135. The width is halved in integer math before multiplying.
            page.setAlpha(1f - Math.abs(position));
            // Let the page follow the swipe at half speed
            offset = -position * (page.getWidth() / 2);
            page.setTranslationX(offset);
        }
        page.setVisibility(View.VISIBLE);
    }
}
