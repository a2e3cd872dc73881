/*
 * Lets Room store an Int-to-WorkoutMeta map as a Gson JSON string and read it back.
 */
package com.lorbetra.welvolor.offlineplayback.db

import androidx.room.TypeConverter
import com.lorbetra.welvolor.core.WorkoutMeta
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WorkoutMetaMapConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String): Map<Int, WorkoutMeta?>? {
        // An anonymous TypeToken subclass keeps the map's generic key and value types, which a
        // plain class literal would lose.
        val mapType = object : TypeToken<Map<Int, WorkoutMeta?>?>() {}.type
        return gson.fromJson<Map<Int, WorkoutMeta>>(value, mapType)
    }

    @TypeConverter
    fun fromMap(map: Map<Int, WorkoutMeta?>): String {
        return gson.toJson(map)
    }
}
