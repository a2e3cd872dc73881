/*
 * Keeps the toolbar and tab layout in one colour that follows the pager. colors holds one colour
 * per page, indexed by position.
 */
package com.lorbetra.welvolor.ui.sets.pager;

import android.animation.ArgbEvaluator;

import androidx.viewpager.widget.ViewPager;

/**
 * Blends the toolbar and tab colours from one page's colour to the next's while the pager scrolls.
 */
final class PageColorListener extends ViewPager.SimpleOnPageChangeListener {
    private final SetsPagerActivity activity;
    private final ArgbEvaluator evaluator;
    private final int[] colors;

    PageColorListener(SetsPagerActivity activity, ArgbEvaluator evaluator, int[] colors) {
        this.activity = activity;
        this.evaluator = evaluator;
        this.colors = colors;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Clamped so the last page blends with itself instead of reading past the array; e.g.
        // position 2 of 3 colours gives next 2.
        final int next = Math.min(position + 1, colors.length - 1);
        // positionOffset 0.25 between pages 0 and 1 yields a colour a quarter of the way from
        // colors[0] to colors[1].
        applyColor((Integer) evaluator.evaluate(positionOffset, colors[position], colors[next]));
    }

    private void applyColor(int color) {
        activity.toolbar.setBackgroundColor(color);
        activity.tabLayout.setBackgroundColor(color);
    }
}
