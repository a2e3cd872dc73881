/*
 * Tells RecyclerView's DiffUtil how to match glass items between list updates.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.recycler;

import androidx.recyclerview.widget.DiffUtil;

import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.GlassUiEntity;

import kotlin.jvm.internal.Intrinsics;

public final class GlassesDiff extends DiffUtil.ItemCallback<GlassUiEntity> {
	@Override
	public boolean areItemsTheSame(GlassUiEntity oldItem, GlassUiEntity newItem) {
		// Identity is the volume alone, so two glasses with equal volumes count as the same item.
		return Intrinsics.areEqual(oldItem.getVolume(), newItem.getVolume());
	}

	@Override
	public boolean areContentsTheSame(GlassUiEntity oldItem, GlassUiEntity newItem) {
		return Intrinsics.areEqual(oldItem, newItem);
	}
}
