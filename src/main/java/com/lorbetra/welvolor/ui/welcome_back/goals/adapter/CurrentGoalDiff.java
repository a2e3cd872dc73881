/*
 * Tells a RecyclerView list differ that two goal rows are the same item when their goal types
 * match, and that the row is unchanged when the two items are equal by equals.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals.adapter;

import androidx.recyclerview.widget.DiffUtil;

public final class CurrentGoalDiff extends DiffUtil.ItemCallback<GoalUiEntity> {

    @Override
    public boolean areItemsTheSame(GoalUiEntity oldItem, GoalUiEntity newItem) {
        return oldItem.getGoalType() == newItem.getGoalType();
    }

    @Override
    public boolean areContentsTheSame(GoalUiEntity oldItem, GoalUiEntity newItem) {
        return oldItem.equals(newItem);
    }
}
