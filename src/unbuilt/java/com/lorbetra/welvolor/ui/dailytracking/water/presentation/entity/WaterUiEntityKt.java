package com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity;

import com.lorbetra.welvolor.ui.dailytracking.weight.entity.EntryDomainEntity;

import j$.time.DayOfWeek;

import java.util.LinkedHashMap;
import java.util.Map;

import cj.j_2;
import nj.x_2;

public final class WaterUiEntityKt {

	/**
	 * Insertion order follows the first record seen for each weekday. An empty record list yields
	 * an empty map.
	 */
	public static final Map<DayOfWeek, Float> getMapRecords(WaterUiEntity entity) {
		Iterable records = entity.getRecords();
		// Initial capacity sized for the number of records, at least 16
		int capacity = x_2.T(j_2.j0(records, 10));
		Map<DayOfWeek, Float> destination = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

		for (EntryDomainEntity record : (Iterable<EntryDomainEntity>) records) {
			// Only the weekday is kept, so a later record on the same weekday overwrites the
			// earlier value.
			destination.put(record.getDate().getDayOfWeek(), record.getValue());
		}

		return destination;
	}
}
