/*
 * Builds the display entity for a glass type, showing its millilitre volume in the requested unit
 * and formatting that text through the resource provider.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain.entity

import androidx.annotation.StringRes
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity.toLiquidText

fun GlassType.toUiEntity(
    @StringRes nameRes: Int,
    liquidVolumeType: LiquidVolumeType,
    addedGlasses: List<GlassType> = emptyList(),
    resourceProvider: ResourceProvider
): GlassUiEntity {
    val volume = LiquidValue(liquidVolumeType, volumeInMillis)

    // Removal is enabled only when this type is in addedGlasses, so with the default empty list it
    // is always off.
    return GlassUiEntity(
        nameRes,
        volume,
        volume.toLiquidText(resourceProvider),
        addedGlasses.contains(this)
    )
}
