// Stand-in for recyclerview-flexibledivider's FlexibleDividerDecoration (not served): an item
// decoration that leaves room after every item but the last and paints a divider of one colour there.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint paint = new Paint();
    protected final int size;
    protected final int marginStart;
    protected final int marginEnd;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        marginStart = builder.marginStart;
        marginEnd = builder.marginEnd;
    }

    /** Sets the room for a divider after the item into outRect. */
    protected abstract void setDividerOffset(Rect outRect);

    /** Where the divider after child goes, in the parent's coordinates. */
    protected abstract void getDividerBounds(RecyclerView parent, View child, Rect bounds);

    private static boolean hasDividerAfter(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
        if (hasDividerAfter(parent, view)) {
            setDividerOffset(outRect);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDividerAfter(parent, child)) {
                getDividerBounds(parent, child, bounds);
                c.drawRect(bounds, paint);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        /**
         * Left at 0 unless colorResId is called, so the divider is painted fully transparent in
         * this stub; the library instead falls back to the theme's listDivider drawable when no
         * colour, drawable or paint is given.
         */
        private int color;
        private int size = 2;
        private int marginStart;
        private int marginEnd;

        protected Builder(Context context) {
            this.context = context;
        }

        public T colorResId(int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            size = context.getResources().getDimensionPixelSize(sizeId);
            return (T) this;
        }

        protected void margins(int start, int end) {
            marginStart = start;
            marginEnd = end;
        }
    }
}
