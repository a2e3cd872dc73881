/*
 * DiffUtil callback for stop-training reason rows: a row keeps its identity while it holds the
 * same reason constant, and it is redrawn only when the entity's own equals reports a change.
 */
package com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class StopTrainingDiff extends DiffUtil.ItemCallback<StopTrainingReasonUiEntity> {
    @Override
    public boolean areItemsTheSame(StopTrainingReasonUiEntity oldItem, StopTrainingReasonUiEntity newItem) {
        return oldItem.getStopTrainingReason() == newItem.getStopTrainingReason();
    }

    @Override
    public boolean areContentsTheSame(StopTrainingReasonUiEntity oldItem, StopTrainingReasonUiEntity newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
