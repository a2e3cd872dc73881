/*
 * Tells the list diff which weight entries match: rows are the same item when their formatted date
 * strings are equal, and unchanged only when the whole entries are equal.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class LastEntriesDiff extends DiffUtil.ItemCallback<WeightEntryUiEntity> {
    @Override
    public boolean areItemsTheSame(@NonNull WeightEntryUiEntity oldItem, @NonNull WeightEntryUiEntity newItem) {
        // Identity rests on the formatted date, so two entries that format to the same date string
        // count as one row.
        return Intrinsics.areEqual(oldItem.getDateString(), newItem.getDateString());
    }

    @Override
    public boolean areContentsTheSame(@NonNull WeightEntryUiEntity oldItem, @NonNull WeightEntryUiEntity newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
