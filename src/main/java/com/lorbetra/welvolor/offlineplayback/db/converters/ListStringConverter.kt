package com.lorbetra.welvolor.offlineplayback.db.converters

import androidx.room.TypeConverter

/**
 * Elements containing a comma split apart on reading. An empty list is stored as "", which reads
 * back as an empty list.
 */
class ListStringConverter {
    @TypeConverter
    fun fromListString(list: List<String>?): String? =
        list?.joinToString(SEPARATOR)

    @TypeConverter
    fun parseListString(data: String?): List<String>? =
        data?.let { if (it.isEmpty()) emptyList() else it.split(SEPARATOR) }

    companion object {
        private const val SEPARATOR = ","
    }
}
