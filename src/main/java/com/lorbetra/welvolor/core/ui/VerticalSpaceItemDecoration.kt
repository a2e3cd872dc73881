package com.lorbetra.welvolor.core.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration for a RecyclerView. Adds a space above the first item and below every item.
 *
 * Also we can set margins start and end for all items if needed.
 *
 * @param marginStart - space from start of the view to start of all items;
 * @param marginEnd - space from all items to end of the view;
 * @param marginTopFirstItem - space from top view to first item;
 * @param marginBottom - space below every item;
 */
class VerticalSpaceItemDecoration(private val marginStart: Int = 0,
                                  private val marginEnd: Int = 0,
                                  private val marginTopFirstItem: Int = 0,
                                  private val marginBottom: Int = marginTopFirstItem) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // NO_POSITION marks a view that is being removed, and such a view gets no offsets.
        val position = parent.getChildLayoutPosition(view)
        // return if item is animated out
        if (position == RecyclerView.NO_POSITION) return

        // Without an adapter, only the bottom offset below is applied.
        parent.adapter?.let { adapter ->
            if (position == 0) {
                // Only the first item gets the top margin, and every item keeps the start and end
                // margins.
                outRect.set(marginStart, marginTopFirstItem, marginEnd, marginBottom)
            } else if (position == adapter.itemCount) {
                outRect.set(marginStart, 0, marginEnd, marginBottom)
            } else {
                outRect.set(marginStart, 0, marginEnd, marginBottom)
            }
        }
        // This is set outside the adapter check, so every item, even with no adapter, gets
        // marginBottom.
        outRect.bottom = marginBottom
    }

}
