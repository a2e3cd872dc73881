/*
 * Holds one workout history entry after mapping, with its estimated calories.
 */
package com.lorbetra.welvolor.workoutshistory

data class WorkoutsHistoryDomainModel(
    val title: String,
    val duration: Long,
    val image: String,
    val calories: Long
)
