/*
 * Compares recommended-list entries for DiffUtil so the adapter can keep, move or rebind each row.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended;

import androidx.recyclerview.widget.DiffUtil;

import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.DisplayableRecommended;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedItemUiEntity;

import java.util.Objects;

public final class RecommendedDiff extends DiffUtil.ItemCallback<DisplayableRecommended> {
    public boolean areItemsTheSame(DisplayableRecommended oldItem, DisplayableRecommended newItem) {
        // Identity here is full equality, so an entry whose data changes counts as a removal plus
        // an insertion, not an update in place.
        return Objects.equals(oldItem, newItem);
    }

    public boolean areContentsTheSame(DisplayableRecommended oldItem, DisplayableRecommended newItem) {
        boolean same;
        // Only two RecommendedItemUiEntity objects can count as unchanged; any other
        // DisplayableRecommended kind is always reported as changed.
        if (oldItem instanceof RecommendedItemUiEntity && newItem instanceof RecommendedItemUiEntity) {
            same = Objects.equals(oldItem, newItem);
        } else {
            same = false;
        }

        return same;
    }
}
