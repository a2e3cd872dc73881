/*
 * Adds spacing around each auto-complete row. Every row gets the full horizontal margin on both
 * sides. Vertical margins are halved between rows, so two neighbours together get one full margin,
 * and the list's outer top and bottom edges get a full margin.
 */
package com.lorbetra.welvolor.ui.onboarding.login.enteremail;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Simple item decorator allow us to set a spacing between our auto complete items.
 */
public final class AutoCompletionEmailDecorator extends RecyclerView.ItemDecoration {
  private final int marginHorizontal;
  private final int marginVertical;

  public AutoCompletionEmailDecorator(int marginHorizontal, int marginVertical) {
    this.marginHorizontal = marginHorizontal;
    this.marginVertical = marginVertical;
  }

  /**
   * Example with marginVertical 16: the first row gets 16 on top and 8 below, middle rows get 8
   * and 8, and the last row gets 8 on top and 16 below. Odd values round down, since 17 / 2 is 8.
   * A single item matches position 0 first and gets only a half bottom margin. Views with no
   * adapter position keep whatever super set.
   */
  @Override
  public void getItemOffsets(Rect outRect, View view,
                             RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    RecyclerView.Adapter adapter = parent.getAdapter();
    if (adapter != null) {
      int position = parent.getChildAdapterPosition(view);
      if (position != RecyclerView.NO_POSITION) {
        if (position == 0) {
          outRect.set(this.marginHorizontal, this.marginVertical, this.marginHorizontal,
                  this.marginVertical / 2);
        } else if (position == adapter.getItemCount() - 1) {
          outRect.set(this.marginHorizontal, this.marginVertical / 2, this.marginHorizontal,
                  this.marginVertical);
        } else {
          outRect.set(this.marginHorizontal, this.marginVertical / 2, this.marginHorizontal,
                  this.marginVertical / 2);
        }
      }
    }
  }

}
