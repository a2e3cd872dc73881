/*
 * Converts a list of DayActionDomainModel to and from a JSON string with Gson, so that Room can
 * keep the list in a single text column.
 */
package com.lorbetra.welvolor.db.daypart;

import androidx.room.TypeConverter;

import com.lorbetra.welvolor.models.DayActionDomainModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class DaypartActionsTypeConverter {

	@TypeConverter
	public final String fromDaypartActionsList(List<DayActionDomainModel> dayPartsActions) {
		// A null list is written as the JSON literal null, which toDaypartActionsList parses back
		// to null.
		String json = new Gson().toJson(dayPartsActions);
		return json;
	}

	@TypeConverter
	public final List<DayActionDomainModel> toDaypartActionsList(String dayPartsActionsString) {
		Gson gson = new Gson();
		// The TypeToken carries the generic list type, so Gson builds DayActionDomainModel
		// elements rather than generic maps.
		Type type = new TypeToken<List<? extends DayActionDomainModel>>() {}.getType();
		Object fromJson = gson.fromJson(dayPartsActionsString, type);
		return (List) fromJson;
	}
}
