/*
 * Spaces out the rows of a RecyclerView and draws a divider drawable below every attached child
 * except the last one. getItemOffsets reserves 16 dp above each item and 12 dp below it, and
 * widens the bottom to 16 dp for the adapter's final position. onDrawOver then paints the divider
 * 12 dp under each child's bottom edge, so it begins where that row's bottom gap ends. All dp
 * values are converted with the system display metrics, not the parent's context.
 */
package com.lorbetra.welvolor.legacyworkouts;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.core.extentions.IntExtKtKt;

public final class LegacyWorkoutDivider extends RecyclerView.ItemDecoration {
    /**
     * One drawable is reused for every divider: its bounds are reset before each draw, and its
     * intrinsic height sets the line's thickness.
     */
    private final Drawable divider;

    public LegacyWorkoutDivider(Drawable divider) {
        this.divider = divider;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int topOffset;
        int bottomOffset;
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter the item count is unknown, so outRect is left as passed in and the item
        // gets no extra spacing.
        if (adapter == null) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int layoutPosition = holder != null ? holder.getLayoutPosition() : -1;
        // -1 means there is no holder or the view has no layout position yet; returning early
        // leaves outRect untouched.
        if (layoutPosition == -1) {
            return;
        }
        // The last item gets a larger bottom offset than the others
        if (layoutPosition != adapter.getItemCount() - 1) {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            topOffset = IntExtKtKt.dpToPx(16, displayMetrics);
            DisplayMetrics displayMetrics2 = Resources.getSystem().getDisplayMetrics();
            bottomOffset = IntExtKtKt.dpToPx(12, displayMetrics2);
        } else {
            DisplayMetrics displayMetrics3 = Resources.getSystem().getDisplayMetrics();
            topOffset = IntExtKtKt.dpToPx(16, displayMetrics3);
            DisplayMetrics displayMetrics4 = Resources.getSystem().getDisplayMetrics();
            bottomOffset = IntExtKtKt.dpToPx(16, displayMetrics4);
        }
        // Left and right stay 0. For example, in a list of 5, positions 0 to 3 get 16 dp above and
        // 12 dp below, and position 4 gets 16 dp on both sides.
        outRect.set(0, topOffset, 0, bottomOffset);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int paddingLeft = parent.getPaddingLeft();
        int width = parent.getWidth() - parent.getPaddingRight();
        // Subtracting one skips the last attached child, so no divider is drawn below it; with
        // zero or one child the loop never runs.
        int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int bottom = child.getBottom();
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            // The 12 dp matches the bottom offset of non-last rows, so the divider starts at the
            // end of that gap, inside the next row's 16 dp top gap.
            int top = bottom + IntExtKtKt.dpToPx(12, displayMetrics);
            // The horizontal extent follows the parent's left and right padding.
            this.divider.setBounds(paddingLeft, top, width, this.divider.getIntrinsicHeight() + top);
            this.divider.draw(c);
        }
    }
}
