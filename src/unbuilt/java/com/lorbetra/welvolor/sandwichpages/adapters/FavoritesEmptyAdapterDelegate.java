/*
 * Shows a fixed empty-favorites layout as one row type in a list of SandwichPageSections, chosen
 * for any position holding an EmptyFavorites section. hasId answers true for the id
 * "empty_favorites".
 */
package com.lorbetra.welvolor.sandwichpages.adapters;

import app.ui.listeners.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate;
import com.lorbetra.welvolor.sandwichpages.R;
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public final class FavoritesEmptyAdapterDelegate extends AdapterDelegate<List<? extends SandwichPageSections>> implements DeeplinkDelegate {

	@Override
	public boolean hasId(String id) {
		Intrinsics.checkNotNullParameter(id, "id");
		return Intrinsics.areEqual(id, "empty_favorites");
	}

	@Override
	public boolean isForViewType(List<? extends SandwichPageSections> items, int position) {
		Intrinsics.checkNotNullParameter(items, "items");
		// position must be inside the list, or get throws before the type test runs.
		return items.get(position) instanceof SandwichPageSections.EmptyFavorites;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.favorites_empty_content_layout, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "view");
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(List<? extends SandwichPageSections> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
		// Binding only null-checks the arguments, so nothing on the row changes per item or
		// payload.
		AppUtils.checkNotNullArgs(items, "p0", holder, "p2", payloads, "p3");
	}

	public final static class ViewHolder extends RecyclerView.ViewHolder {

		public ViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
		}

	}
}
