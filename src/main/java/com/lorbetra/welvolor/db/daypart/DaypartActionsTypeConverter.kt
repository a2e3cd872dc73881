/*
 * Room type converters that store DayActionContent and lists of DayActionDomainModel as JSON text
 * through Gson and parse that text back when rows are read. Each pair of methods must use matching
 * types, so that what one writes the other can read.
 */
package com.lorbetra.welvolor.db.daypart

import androidx.room.TypeConverter
import com.lorbetra.welvolor.models.DayActionContent
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DaypartActionsTypeConverter {

    @TypeConverter
    fun fromDayActionContent(dayActionContent: DayActionContent): String {
        // A new Gson instance is built on every call.
        return (Gson().toJson(dayActionContent))
    }

    @TypeConverter
    fun fromDaypartActionsList(dayPartsActions: List<DayActionDomainModel>): String {
        return (Gson().toJson(dayPartsActions))
    }

    @TypeConverter
    fun toDayActionContent(dayActionContentString: String): DayActionContent {
        // The anonymous TypeToken subclass records the target type, which Gson then uses to build
        // the object from JSON.
        val type = object : TypeToken<DayActionContent>() {}.type
        return (Gson().fromJson(dayActionContentString, type))
    }

    @TypeConverter
    fun toDaypartActionsList(dayPartsActionsString: String): List<DayActionDomainModel> {
        // The anonymous subclass keeps the list's element type at runtime, so Gson builds
        // DayActionDomainModel items rather than generic maps.
        val listType = object : TypeToken<List<DayActionDomainModel>>() {}.type
        return (Gson().fromJson(dayPartsActionsString, listType))
    }
}
