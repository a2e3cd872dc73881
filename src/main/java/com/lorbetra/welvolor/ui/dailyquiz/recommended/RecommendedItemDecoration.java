/*
 * Adds vertical spacing around the rows of a RecyclerView, so each gap between neighbours adds up
 * to one full margin and both ends of the list get a full margin.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecommendedItemDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            int pos = parent.getChildAdapterPosition(view);
            // NO_POSITION (-1) means the view has no adapter position, such as one being removed;
            // its offsets stay as the superclass set them, all zero.
            if (pos == -1) {
                return;
            }

            // First item gets the full margin on top, last item on the bottom, half margins in between.
            if (pos == 0) {
                outRect.set(0, this.margin, 0, this.margin / 2);
            } else {
                int offset;
                // With margin 16 and five items, item 0 gets 16 above and 8 below, items 1 to 3
                // get 8 and 8, and item 4 gets 8 above and 16 below. A single item takes the pos 0
                // branch and gets only 8 below.
                if (pos == adapter.getItemCount() - 1) {
                    offset = this.margin;
                    outRect.set(0, offset / 2, 0, offset);
                } else {
                    offset = this.margin / 2;
                    outRect.set(0, offset, 0, offset);
                }
            }
        }

    }

    public RecommendedItemDecoration(int margin) {
        this.margin = margin;
    }
}
