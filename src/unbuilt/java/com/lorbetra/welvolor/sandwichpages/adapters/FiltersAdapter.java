/*
 * Shows sandwich page filters as buttons, one per filter, with one highlighted at a time. The
 * adapter holds the selected index and two color tints built in onCreateViewHolder, and each
 * FiltersViewHolder reads them back through its adapter reference while binding. A click turns the
 * tapped button green with white text at once, moves the stored index, and has the old row rebind
 * white with dark text. It then passes the filter id to the onClick callback. The first filter,
 * found by id, gets a wider start margin.
 */
package com.lorbetra.welvolor.sandwichpages.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.lorbetra.welvolor.sandwichpages.R;
import com.lorbetra.welvolor.sandwichpages.service.FiltersResponseApiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vj.h_2;

public final class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.FiltersViewHolder> {

	private final List<FiltersResponseApiModel.Filter> items;
	/**
	 * Receives the id of the clicked filter, called after the selection has already moved.
	 */
	private final Function1<String, Unit> onClick;
	/**
	 * Holds the currently highlighted index despite its name. A value that no row has leaves every
	 * row unhighlighted.
	 */
	private int previousSelectedPosition;
	/**
	 * Both tints stay null until the first holder is created. bind throws an uninitialized
	 * property error if it reads them earlier.
	 */
	private ColorStateList greenTint;
	private ColorStateList whiteTint;

	public FiltersAdapter(List<FiltersResponseApiModel.Filter> items, Function1<? super String, Unit> onClick, int previousSelectedPosition) {
		super();
		Intrinsics.checkNotNullParameter(items, "items");
		Intrinsics.checkNotNullParameter(onClick, "onClick");
		this.items = items;
		this.onClick = (Function1<String, Unit>) onClick;
		this.previousSelectedPosition = previousSelectedPosition;
	}

	/**
	 * Only the old row is notified, because the clicked row recolored itself in its listener.
	 * Example: with 2 selected, tapping 5 stores 5, and row 2 rebinds white because 2 no longer
	 * matches.
	 */
	private final void changeSelectedPosition(int position) {
		int prevPosition = this.previousSelectedPosition;
		this.previousSelectedPosition = position;
		this.notifyItemChanged(prevPosition);
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	public final int getPreviousSelectedPosition() {
		return this.previousSelectedPosition;
	}

	@Override
	public void onBindViewHolder(FiltersAdapter.FiltersViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		holder.bind(this.items.get(position));
	}

	@Override
	public FiltersAdapter.FiltersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Rebuilt from the parent's context for every new holder, and all holders read the latest
		// two instances from the adapter.
		ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(parent.getContext(), R.color.correct_quiz));
		Intrinsics.checkNotNullExpressionValue(tint, "valueOf(ContextCompat.ge\u2026t, R.color.correct_quiz))");
		this.greenTint = tint;
		tint = ColorStateList.valueOf(ContextCompat.getColor(parent.getContext(), R.color.white));
		Intrinsics.checkNotNullExpressionValue(tint, "valueOf(ContextCompat.ge\u2026.context, R.color.white))");
		this.whiteTint = tint;
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_filters, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "view");
		// Every holder gets the first filter's id so bind can spot that row. With an empty list
		// RecyclerView creates no holders, so get(0) is not reached.
		return new FiltersAdapter.FiltersViewHolder(view, this.onClick, this, this.items.get(0).getId());
	}

	/**
	 * Only stores the index; rows keep their current colors until they are rebound.
	 */
	public final void setPreviousSelectedPosition(int previousSelectedPosition) {
		this.previousSelectedPosition = previousSelectedPosition;
	}

	public static final class FiltersViewHolder extends RecyclerView.ViewHolder {

		private final Function1<String, Unit> onItemClick;
		private final FiltersAdapter adapter;
		private final String firstItemId;

		public FiltersViewHolder(View itemView, Function1<? super String, Unit> onItemClick, FiltersAdapter adapter, String firstItemId) {
			super(itemView);
			Intrinsics.checkNotNullParameter(itemView, "itemView");
			Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
			Intrinsics.checkNotNullParameter(adapter, "adapter");
			Intrinsics.checkNotNullParameter(firstItemId, "firstItemId");
			this.onItemClick = (Function1<String, Unit>) onItemClick;
			this.adapter = adapter;
			this.firstItemId = firstItemId;
		}

		public final FiltersAdapter getAdapter() {
			return this.adapter;
		}

		public final Function1<String, Unit> getOnItemClick() {
			return this.onItemClick;
		}

		public final void bind(FiltersResponseApiModel.Filter item) {
			Intrinsics.checkNotNullParameter(item, "item");
			View view = this.itemView;
			ViewGroup.MarginLayoutParams params;
			// The first filter gets a wider start margin than the rest
			if (h_2.P(item.getId(), this.firstItemId, true)) {
				// Unit 1 is dp, so each value is scaled by screen density and truncated to whole
				// pixels. For example, at density 2.75, 32 dp gives 88 px and 12 dp gives 33 px.
				int height = (int) TypedValue.applyDimension(1, 32.0F, view.getResources().getDisplayMetrics());
				int marginStart = (int) TypedValue.applyDimension(1, 16.0F, view.getResources().getDisplayMetrics());
				int margin = (int) TypedValue.applyDimension(1, 12.0F, view.getResources().getDisplayMetrics());
				int marginEnd = (int) TypedValue.applyDimension(1, 4.0F, view.getResources().getDisplayMetrics());
				// -2 is WRAP_CONTENT, so the width follows the label while the height stays fixed
				// at 32 dp.
				params = new LinearLayout.LayoutParams(-2, height);
				params.setMargins(marginStart, margin, marginEnd, margin);
			} else {
				int height = (int) TypedValue.applyDimension(1, 32.0F, view.getResources().getDisplayMetrics());
				int margin = (int) TypedValue.applyDimension(1, 12.0F, view.getResources().getDisplayMetrics());
				int marginStartEnd = (int) TypedValue.applyDimension(1, 4.0F, view.getResources().getDisplayMetrics());
				params = new LinearLayout.LayoutParams(-2, height);
				params.setMargins(marginStartEnd, margin, marginStartEnd, margin);
			}

			((Button) view.findViewById(R.id.filter_item_button)).setLayoutParams(params);
			// Compares the holder's current adapter position with the stored selection. A match
			// paints a green background with white text.
			if (this.getBindingAdapterPosition() == this.adapter.getPreviousSelectedPosition()) {
				Button backgroundButton = (Button) view.findViewById(R.id.filter_item_button);
				ColorStateList tint = this.adapter.greenTint;
				if (tint == null) {
					Intrinsics.throwUninitializedPropertyAccessException("greenTint");
				}

				backgroundButton.setBackgroundTintList(tint);
				Button textButton = (Button) view.findViewById(R.id.filter_item_button);
				tint = this.adapter.whiteTint;
				if (tint == null) {
					Intrinsics.throwUninitializedPropertyAccessException("whiteTint");
				}

				textButton.setTextColor(tint);
			} else {
				// Unselected rows get a white background and black_2d text, which also resets a
				// recycled holder that was green before.
				Button backgroundButton = (Button) view.findViewById(R.id.filter_item_button);
				ColorStateList tint = this.adapter.whiteTint;
				if (tint == null) {
					Intrinsics.throwUninitializedPropertyAccessException("whiteTint");
				}

				backgroundButton.setBackgroundTintList(tint);
				Button textButton = (Button) view.findViewById(R.id.filter_item_button);
				Context context = view.getContext();
				textButton.setTextColor(ContextCompat.getColor(context, R.color.black_2d));
			}

			Button button = (Button) view.findViewById(R.id.filter_item_button);
			button.setText(item.getName());
			button = (Button) view.findViewById(R.id.filter_item_button);
			// The listener recolors the tapped button immediately instead of waiting for a rebind.
			// It then records the new selection, which rebinds the old row, and only then reports
			// the id.
			button.setOnClickListener(clickedView -> {
				Intrinsics.checkNotNullParameter(view, "$this_with");
				Intrinsics.checkNotNullParameter(this, "this$0");
				Intrinsics.checkNotNullParameter(item, "$item");
				Button backgroundButton = (Button) view.findViewById(R.id.filter_item_button);
				ColorStateList tint = this.adapter.greenTint;
				if (tint == null) {
					Intrinsics.throwUninitializedPropertyAccessException("greenTint");
				}

				backgroundButton.setBackgroundTintList(tint);
				Button textButton = (Button) view.findViewById(R.id.filter_item_button);
				tint = this.adapter.whiteTint;
				if (tint == null) {
					Intrinsics.throwUninitializedPropertyAccessException("whiteTint");
				}

				textButton.setTextColor(tint);
				this.adapter.changeSelectedPosition(this.getBindingAdapterPosition());
				// The caller receives the filter's id, not its index in the list.
				this.onItemClick.invoke(item.getId());
			});
		}

	}
}
