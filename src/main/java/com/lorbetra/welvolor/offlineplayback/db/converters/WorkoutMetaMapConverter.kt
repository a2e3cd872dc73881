/*
 * Room stores a map from Int to WorkoutMeta as a Gson JSON string and rebuilds the map when
 * reading it.
 */
package com.lorbetra.welvolor.offlineplayback.db.converters

import androidx.room.TypeConverter
import com.lorbetra.welvolor.core.WorkoutMeta
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WorkoutMetaMapConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromMap(map: Map<Int, WorkoutMeta>): String = gson.toJson(map)

    @TypeConverter
    fun fromString(value: String): Map<Int, WorkoutMeta> {
        // The TypeToken keeps the generic map type that erasure would otherwise drop, so Gson
        // builds the values as WorkoutMeta.
        val mapType = object : TypeToken<Map<Int, WorkoutMeta?>?>() {}.type
        return gson.fromJson(value, mapType)
    }
}
