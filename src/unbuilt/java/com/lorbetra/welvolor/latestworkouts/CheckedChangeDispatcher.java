/*
 * Forwards a checkbox change to a view holder's static onItemChecked, passing the stored callback
 * and item along with the button and its new state.
 */
package com.lorbetra.welvolor.latestworkouts;

import android.widget.CompoundButton;

import com.lorbetra.welvolor.latestworkouts.entity.WorkoutUiModel;
import com.lorbetra.welvolor.sandwichpages.adapters.SingleResourceVerticalAdapterDelegate;
import com.lorbetra.welvolor.sandwichpages.models.SingleResourceUIModel;

import kotlin.jvm.functions.Function2;

// Checked-change listener shared by several adapters; kind selects the target view holder.
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Function2 callback;
    public final Object item;

    /**
     * Parameters come as callback, item, kind, unlike the field order; the item must match the
     * model type for that kind, or the cast in onCheckedChanged fails.
     */
    public CheckedChangeDispatcher(Function2 function2, Object obj, int i) {
        this.kind = i;
        this.callback = function2;
        this.item = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kind 0 goes to LatestWorkoutDetailAdapter; every other value, negatives included, goes
        // to the single-resource holder.
        switch (this.kind) {
            case 0:
                LatestWorkoutDetailAdapter.ViewHolder.onItemChecked(this.callback, (WorkoutUiModel) this.item, compoundButton, isChecked);
                return;
            default:
                SingleResourceVerticalAdapterDelegate.SingleResourceVerticalViewHolder.Adapter.ViewHolder.onItemChecked(this.callback, (SingleResourceUIModel) this.item, compoundButton, isChecked);
                return;
        }
    }
}
