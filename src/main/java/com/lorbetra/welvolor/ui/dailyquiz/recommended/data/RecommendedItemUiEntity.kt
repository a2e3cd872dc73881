/*
 * Holds one recommended item ready for display, with a prebuilt label string, and marks it
 * DisplayableRecommended so it can be shown in the list.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended.data

import com.lorbetra.welvolor.ui.dailyquiz.recommended.domain.ResourceType

data class RecommendedItemUiEntity(
    val id: Long,
    val imageUrl: String,
    val title: String,
    val label: String,
    val description: String,
    val free: Boolean,
    val resourceType: ResourceType
) : DisplayableRecommended
