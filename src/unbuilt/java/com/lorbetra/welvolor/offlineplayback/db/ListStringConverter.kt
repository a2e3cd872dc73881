/*
 * Lets Room store a list of strings as one comma-joined column, with null kept as null both ways.
 */
package com.lorbetra.welvolor.offlineplayback.db

import androidx.room.TypeConverter

class ListStringConverter {

    companion object {
        private const val SEPARATOR = ","
    }

    @TypeConverter
    fun parseListString(value: String?): List<String>? {
        // An empty string becomes an empty list, because `split` would return `[""]`.
        return value?.let { if (it.isEmpty()) emptyList() else it.split(SEPARATOR) }
    }

    @TypeConverter
    fun fromListString(list: List<String>?): String? {
        return list?.joinToString(SEPARATOR)
    }
}
