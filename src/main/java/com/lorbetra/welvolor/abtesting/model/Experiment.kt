/*
 * Room entity for one cached experiment assignment, keyed by test name.
 */
package com.lorbetra.welvolor.abtesting.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Experiment(
    @PrimaryKey
    var test: String,
    var variant: String,
    var version: Int
)
