/*
 * Serves six click targets with one View.OnClickListener class. handlerIndex picks the static
 * handler to run. receiver and payload are cast to that handler's types and passed on with the
 * clicked view. Indexes 0 and 1 route yearly box clicks on two sales fragments, 2 and 4 invoke
 * Function1 callbacks, 3 handles a see-all click with a list, and every other index goes to the
 * weight screen's month tab handler.
 */
package com.lorbetra.welvolor.sales.may20test;

import android.view.View;

import com.lorbetra.welvolor.sales.ProductUiModel;
import com.lorbetra.welvolor.sandwichpages.adapters.CollectionsHorizontalAdapterDelegate;
import com.lorbetra.welvolor.sandwichpages.adapters.SingleResourceVerticalAdapterDelegate;
import com.lorbetra.welvolor.sandwichpages.models.CollectionUIModel;
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections;
import com.lorbetra.welvolor.search.adapters.SuggestionAdapterDelegate;
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SwitchClickListener implements android.view.View.OnClickListener {

	public final Object receiver;
	public final Object payload;
	public final int handlerIndex;

	/**
	 * The index must agree with the runtime types of receiver and payload, because onClick casts
	 * them without checks and a mismatch throws ClassCastException.
	 */
	public SwitchClickListener(int handlerIndex, Object receiver, Object payload) {
		this.handlerIndex = handlerIndex;
		this.receiver = receiver;
		this.payload = payload;
	}

	@Override
	public final void onClick(View v) {
		switch (handlerIndex) {

			case 0: {
				SalesFragmentV1.onYearlyBoxClick((SalesFragmentV1) this.receiver, (ProductUiModel) this.payload, v);
				break;
			}

			case 1: {
				SalesNonEnFragmentV1.onYearlyBoxClick((SalesNonEnFragmentV1) this.receiver, (ProductUiModel) this.payload, v);
				break;
			}

			case 2: {
				CollectionsHorizontalAdapterDelegate.CollectionsHorizontalViewHolder.Adapter.ViewHolder.invokeOnClick((Function1) this.receiver, (CollectionUIModel) this.payload, v);
				break;
			}

			case 3: {
				SingleResourceVerticalAdapterDelegate.SingleResourceVerticalViewHolder.onSeeAllClicked((SandwichPageSections.SingleResource) this.receiver, (List) this.payload, v);
				break;
			}

			case 4: {
				SuggestionAdapterDelegate.SuggestionsViewHolder.Adapter.ViewHolder.invokeSuggestionClick((Function1) this.receiver, (String) this.payload, v);
				break;
			}

			// Any index outside 0 to 4, negative ones included, lands here, so receiver must be a
			// View and payload a TrackWeightFragment.
			default: {
				TrackWeightFragment.onMonthTabClick((View) this.receiver, (TrackWeightFragment) this.payload, v);
				break;
			}

		}
	}
}
