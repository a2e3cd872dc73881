/*
 * Tells DiffUtil how to compare quiz options when the list changes: the same id means the same
 * row, and unequal objects mean that row is redrawn.
 */
package com.lorbetra.welvolor.ui.dailyquiz.detail.recycler;

import androidx.recyclerview.widget.DiffUtil;

import com.lorbetra.welvolor.ui.dailyquiz.common.QuizOption;

import java.util.Objects;

public final class QuizOptionsDiff extends DiffUtil.ItemCallback<QuizOption> {
    @Override
    public boolean areItemsTheSame(QuizOption oldItem, QuizOption newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(QuizOption oldItem, QuizOption newItem) {
        // Objects.equals also accepts nulls, and otherwise defers to QuizOption.equals, so any
        // field that equals checks triggers a rebind.
        return Objects.equals(oldItem, newItem);
    }
}
