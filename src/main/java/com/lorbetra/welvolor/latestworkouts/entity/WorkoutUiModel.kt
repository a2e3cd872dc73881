/*
 * Holds one workout's display data; only listed can change after the object is built.
 */
package com.lorbetra.welvolor.latestworkouts.entity

data class WorkoutUiModel(
    val id: Long,
    val title: String,
    val image: String,
    val duration: Int,
    val category: String,
    val intensity: Int,
    val trailer: String,
    var listed: Boolean,
    val new: Boolean?,
    val description: String?
)
