/*
 * Holds a title with its start time, end time and duration.
 */
package com.lorbetra.welvolor.profile.apiclient.model

data class Metadata(
    val title: String,
    val startTime: Long,
    val duration: Int,
    val endTime: Long
)
