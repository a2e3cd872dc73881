/*
 * Room row keyed by a string id, holding a name and an action list that the database's type
 * converter stores in one column.
 */
package com.lorbetra.welvolor.db.daypart

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorbetra.welvolor.models.DayActionDomainModel

@Entity(tableName = "DaypartActions")
data class DaypartActions(
    @PrimaryKey var id: String,
    @ColumnInfo var name: String,
    @ColumnInfo var actions: List<DayActionDomainModel>
)
