/*
 * Describes one recommended item in the domain, including its resource type and the numeric
 * duration later formatted into the display label.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended.domain

data class RecommendedDomainEntity(
    val id: Long,
    val imageUrl: String,
    val title: String,
    val resourceType: ResourceType,
    val duration: Int,
    val description: String,
    val free: Boolean
)
