/*
 * Gives every list row a fixed margin on all four sides and draws a divider line below each
 * visible child except the last. RecyclerView calls getItemOffsets per child during layout, and
 * calls onDrawOver after the children are drawn, so dividers paint on top of rows. One Rect and
 * one Paint are built lazily on first use and reused on every draw. The Rect is overwritten for
 * each child before it is read.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbetra.welvolor.core.utils.DimensionsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public final class LastEntriesItemDecoration extends RecyclerView.ItemDecoration {
    private final float dividerSize;
    private final int dividerColor;
    private final int itemDefaultMargin;
    /**
     * The shared INSTANCE only creates a new Rect, so each decoration still gets its own Rect the
     * first time getBounds is called.
     */
    private final Lazy boundsDelegate = LazyKt.lazy(LastEntriesItemDecorationBounds.INSTANCE);
    /**
     * Built on first getPaint call from dividerColor and dividerSize, which are fixed in the
     * constructor, so the Paint never needs rebuilding.
     */
    private final Lazy paintDelegate = LazyKt.lazy(new PaintInitializer());

    public LastEntriesItemDecoration(float dividerSize, int dividerColor, int itemDefaultMargin){
        this.dividerSize = dividerSize;
        this.dividerColor = dividerColor;
        this.itemDefaultMargin = itemDefaultMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Children with no adapter position, such as rows being removed, keep the offsets super
        // already set.
        if(parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) return;
        outRect.set(itemDefaultMargin, itemDefaultMargin, itemDefaultMargin, itemDefaultMargin);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount;
        // Save and restore around the loop return the canvas to its prior state for whatever draws
        // after this decoration.
        canvas.save();
        childCount = parent.getChildCount();
        // Draw a divider under every child except the last one
        for (int i = 1; i < childCount; i++) {
            // Reading child i - 1 with i starting at 1 means three children get dividers under
            // children 0 and 1; with zero or one child the loop body never runs.
            View child = parent.getChildAt(i - 1);
            // The line is inset by DimensionsKt.dip(context, 16) from both the left and right
            // padded edges of the list.
            int startX = parent.getPaddingLeft() + DimensionsKt.dip(parent.getContext(), 16);
            int stopX = parent.getWidth() - parent.getPaddingRight() -  DimensionsKt.dip(parent.getContext(), 16);
            // Fills the shared Rect with the child's decorated area including margins, so bottom
            // lies below the itemDefaultMargin added in getItemOffsets.
            parent.getDecoratedBoundsWithMargins(child, this.getBounds());
            // Adding translationY makes the divider follow its row while the row is moved by an
            // item animation.
            float startY = this.getBounds().bottom + child.getTranslationY();
            float stopY = this.getBounds().bottom + child.getTranslationY() + this.dividerSize;
            canvas.drawLine((float)startX, startY, (float)stopX, stopY, this.getPaint());
        }
        canvas.restore();
    }

    private Rect getBounds() {
        return (Rect) this.boundsDelegate.getValue();
    }

    private Paint getPaint() {
        return (Paint) this.paintDelegate.getValue();
    }

    private class PaintInitializer extends Lambda<Paint> implements Function0<Paint> {
        public PaintInitializer() {
            super(0);
        }

        @NonNull
        public final Paint invoke() {
            Paint paint = new Paint();
            paint.setColor(LastEntriesItemDecoration.this.dividerColor);
            paint.setStrokeWidth(LastEntriesItemDecoration.this.dividerSize);
            return paint;
        }
    }
}
