// Stand-in for recyclerview-flexibledivider's HorizontalDividerItemDecoration (not served): a
// divider line under each item of a vertical list, inset by the left and right margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reserves size pixels under each item, also in a reverse layout, where the library reserves them
 * above.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setDividerOffset(Rect outRect) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    protected void getDividerBounds(RecyclerView parent, View child, Rect bounds) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        bounds.set(parent.getPaddingLeft() + marginStart, top,
                parent.getWidth() - parent.getPaddingRight() - marginEnd, top + size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public Builder marginResId(int leftMarginId, int rightMarginId) {
            margins(context.getResources().getDimensionPixelSize(leftMarginId),
                    context.getResources().getDimensionPixelSize(rightMarginId));
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
