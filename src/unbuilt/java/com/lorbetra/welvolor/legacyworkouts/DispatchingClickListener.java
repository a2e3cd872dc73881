/*
 * A single View.OnClickListener class serves five screens. The constructor stores an integer kind
 * and two untyped objects. onClick casts both objects to the types that kind expects and forwards
 * them, with the clicked view, to a static handler. Kinds 0 to 3 go to the legacy workout row, the
 * monthly sales box, a single-resource item and a search result; any other value goes to the
 * weight-tracking week tab.
 */
package com.lorbetra.welvolor.legacyworkouts;

import android.view.View;

import com.lorbetra.welvolor.sales.ProductUiModel;
import com.lorbetra.welvolor.sales.may20test.SalesFragmentV1;
import com.lorbetra.welvolor.sandwichpages.adapters.SingleResourceHorizontalAdapterDelegate;
import com.lorbetra.welvolor.sandwichpages.models.SingleResourceUIModel;
import com.lorbetra.welvolor.search.adapters.SearchItemUiModel;
import com.lorbetra.welvolor.search.adapters.SingleSearchResultAdapterDelegate;
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared click listener; kind selects which screen's handler receives the click
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Nothing checks kind against the stored objects; a mismatch throws ClassCastException at
     * click time, not at construction.
     */
    public final int kind;
    /**
     * Depending on kind this is a view holder, a fragment, a Kotlin function or a View.
     */
    public final Object target;
    public final Object item;

    public DispatchingClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // For example, kind 0 with a LegacyWorkoutViewHolder target and a LegacyWorkout
                // item ends in that holder's onClick callback receiving the workout.
                LegacyWorkoutAdapter.LegacyWorkoutViewHolder.handleItemClick((LegacyWorkoutAdapter.LegacyWorkoutViewHolder) this.target, (LegacyWorkout) this.item, view);
                return;
            case 1:
                SalesFragmentV1.onMonthlyBoxClick((SalesFragmentV1) this.target, (ProductUiModel) this.item, view);
                return;
            case 2:
                SingleResourceHorizontalAdapterDelegate.SingleResourceHorizontalViewHolder.Adapter.ViewHolder.onItemClicked((Function1) this.target, (SingleResourceUIModel) this.item, view);
                return;
            case 3:
                SingleSearchResultAdapterDelegate.SingleSearchResultsViewHolder.Adapter.ViewHolder.invokeItemClick((Function2) this.target, (SearchItemUiModel) this.item, view);
                return;
            default:
                // The roles are swapped here: target is the View and item is the fragment. Every
                // unlisted kind, including negative ones, lands in this branch.
                TrackWeightFragment.onWeekTabClick((View) this.target, (TrackWeightFragment) this.item, view);
                return;
        }
    }
}
