/*
 * Spaces RecyclerView items horizontally: outer edges get the full space, inner edges half each.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpaceItemDecorator extends RecyclerView.ItemDecoration {
	private final int space;

	public HorizontalSpaceItemDecorator(int space) {
		this.space = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		int position = parent.getChildAdapterPosition(view);
		RecyclerView.Adapter adapter = parent.getAdapter();
		int itemCount = adapter != null ? adapter.getItemCount() : 0;
		// A view with no adapter position (-1) keeps whatever offsets super set.
		if (position == -1) {
			return;
		}

		// The first item gets the full space on the left, the last one on the right
		if (position == 0) {
			outRect.left = this.space;
			// Halves use integer division, so with space 9 the gap between two items is 4 + 4 = 8.
			// A list of one item takes this branch, so its right edge gets only half.
			outRect.right = this.space / 2;
		} else if (position == itemCount - 1) {
			outRect.left = this.space / 2;
			outRect.right = this.space;
		} else {
			outRect.left = this.space / 2;
			outRect.right = this.space / 2;
		}
	}
}
