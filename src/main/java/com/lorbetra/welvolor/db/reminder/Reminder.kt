/*
 * Room row in the reminder table keyed by daypartId, with hour and minute defaulting to 0 and
 * enabled to false.
 */
package com.lorbetra.welvolor.db.reminder

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reminder")
data class Reminder(
    @PrimaryKey var daypartId: String,
    @ColumnInfo var hour: Int = 0,
    @ColumnInfo var minute: Int = 0,
    @ColumnInfo var enabled: Boolean = false
)
