/*
 * Room stores a ContentType as its key string and reads it back by finding the enum constant with
 * that key.
 */
package com.lorbetra.welvolor.offlineplayback.db.converters

import androidx.room.TypeConverter
import com.lorbetra.welvolor.core.models.ContentType

class ContentTypeConverter {
    @TypeConverter
    fun fromContentType(contentType: ContentType?) = contentType?.key

    /**
     * A stored value that matches no key makes first throw NoSuchElementException.
     */
    @TypeConverter
    fun parseContentType(value: String?): ContentType =
        ContentType.values().first { it.key == value }
}
