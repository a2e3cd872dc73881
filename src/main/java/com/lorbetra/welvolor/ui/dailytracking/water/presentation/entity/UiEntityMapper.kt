/*
 * Turns water-tracking domain values into display state. toUiEntity builds a WaterUiEntity and
 * fills in its current-volume and goal texts, and update applies a new goal. Both paths read
 * today's volume from the records through getCurrentWaterVolume, which gives it in the goal's
 * unit, so the goal has to be set before the volume text is formatted. Volume numbers go through
 * one shared integer formatter, while goal texts use unit-specific string resources.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidValue
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidVolumeType
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.WaterEntity
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.roundMillisToFifty
import com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity.WaterUiEntityKt.getMapRecords
import java.text.NumberFormat
import java.time.LocalDate
import kotlin.math.roundToInt

/**
 * Created once, using the default locale when it is first loaded; with grouping on, 2200 shows as
 * "2,200" under an English locale.
 */
private val waterFormatter: NumberFormat =
    NumberFormat.getIntegerInstance().apply {
        isGroupingUsed = true
    }

fun LiquidValue.toLiquidText(resourceProvider: ResourceProvider): String {
    val textRes = when (liquidVolumeType) {
        LiquidVolumeType.OUNCE_US -> R.string.liquide_ounce_us_vol
        LiquidVolumeType.OUNCE_UK -> R.string.liquide_ounce_uk_vol
        LiquidVolumeType.MILLILITER -> R.string.liquide_ml_vol_text
    }
    return resourceProvider.getString(textRes, getTypedValue())
}

/**
 * Unlike toLiquidText, this passes the value through waterFormatter as a string and uses the ounce
 * resources meant for that text; millilitres use the same resource in both functions.
 */
fun LiquidValue.toLiquidTextFormatted(resourceProvider: ResourceProvider): String {
    val textRes = when (liquidVolumeType) {
        LiquidVolumeType.OUNCE_US -> R.string.liquide_ounce_us_vol_text
        LiquidVolumeType.OUNCE_UK -> R.string.liquide_ounce_uk_vol_text
        LiquidVolumeType.MILLILITER -> R.string.liquide_ml_vol_text
    }
    return resourceProvider.getString(textRes, waterFormatter.format(getTypedValue()))
}

fun WaterEntity.toUiEntity(resourceProvider: ResourceProvider): WaterUiEntity {
    // Volume and texts start as placeholders because getCurrentWaterVolume works on a
    // WaterUiEntity and needs only records and goalValue; the copy below fills them in.
    val entity = WaterUiEntity(
        currentWaterVolume = 0,
        currentWaterVolumeText = "",
        goalValue = goalValue,
        goalWaterVolumeText = "",
        records = records,
    )
    val volumeInt = entity.getCurrentWaterVolume()
    val currentWaterVolumeText = waterFormatter.format(entity.getCurrentWaterVolume())
    val goalWaterVolumeText = entity.goalValue.toLiquidTextFormatted(resourceProvider)
    return entity.copy(
        currentWaterVolumeText = currentWaterVolumeText,
        currentWaterVolume = volumeInt,
        goalWaterVolumeText = goalWaterVolumeText
    )
}

fun WaterUiEntity.update(newGoalValue: LiquidValue, resourceProvider: ResourceProvider): WaterUiEntity {
    // The goal is swapped first because the current volume is converted into the goal's unit, so a
    // change of unit changes the number as well.
    val newGoal = copy(goalValue = newGoalValue)
    val currentWaterVolumeText = waterFormatter.format(newGoal.getCurrentWaterVolume())
    return newGoal.copy(
        currentWaterVolumeText = currentWaterVolumeText,
        goalWaterVolumeText = newGoal.goalValue.toLiquidTextFormatted(resourceProvider)
    )
}

// Today's recorded volume, rounded to fifty millilitres and given in the goal's unit.
private fun WaterUiEntity.getCurrentWaterVolume(): Int {
    val ts = LocalDate.now().dayOfWeek
    // Records are looked up by today's weekday from the system clock, and a day with no entry
    // counts as zero.
    val volume = getMapRecords(this)[ts] ?: 0F
    // The stored value is multiplied by 1000 and rounded before conversion, so 1.234 becomes 1234.
    return LiquidValue(goalValue.liquidVolumeType, (volume * 1_000).roundToInt()).roundMillisToFifty().getTypedValue()
}
