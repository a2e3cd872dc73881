/*
 * Turns a WaterUiEntity's records into a map from weekday to recorded value, kept in record order.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity;

import com.lorbetra.welvolor.ui.dailytracking.weight.entity.EntryDomainEntity;

import java.time.DayOfWeek;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class WaterUiEntityKt {

	public static final Map<DayOfWeek, Float> getMapRecords(WaterUiEntity entity) {
		Iterable records = entity.getRecords();
		// Initial capacity sized for the number of records, at least 16
		int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(records, 10));
		Map<DayOfWeek, Float> destination = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

		for (EntryDomainEntity record : (Iterable<EntryDomainEntity>) records) {
			// Records on the same weekday collide: the later value wins but keeps the first
			// position, so MONDAY 1.5 then MONDAY 2.0 gives {MONDAY=2.0}.
			destination.put(record.getDate().getDayOfWeek(), record.getValue());
		}

		return destination;
	}
}
