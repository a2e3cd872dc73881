/*
 * Converts a domain recommendation into its display form by copying its fields and building one
 * label from localized string resources.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended.data

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.ui.dailyquiz.recommended.domain.RecommendedDomainEntity

fun RecommendedDomainEntity.toUiEntity(resourceProvider: ResourceProvider): RecommendedItemUiEntity {
    // The label joins the type's localized name, a " • " separator and the duration formatted
    // through today_starter_program_duration; the raw duration number is not copied into the UI
    // entity.
    return RecommendedItemUiEntity(
        id = id,
        imageUrl = imageUrl,
        title = title,
        label = resourceProvider.getString(resourceType.strRes) +
                " • " + resourceProvider.getString(
            R.string.today_starter_program_duration,
            duration
        ),
        description = description,
        free = free,
        resourceType = resourceType
    )
}
