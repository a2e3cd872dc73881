package com.lorbetra.welvolor.ui.dailytracking.weight.entity

import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.MapperKt.convertedValue
import kotlin.math.max
import kotlin.math.min

data class WeightGraphUiEntity(
    val periodType: PeriodType,
    val goalWeight: WeightValue,
    val records: List<EntryDomainEntity>,
) {


    // Record values by date, converted to the goal weight's unit
    val mapRecords = records.associateBy({it.date}, { convertedValue(it, goalWeight.weightType) })

    /**
     * An empty record list yields 0f, which the graph bounds treat as no data.
     */
    fun getMaxValue() = records
        .map {
            convertedValue(it, goalWeight.weightType)
        }
        .maxOrNull() ?: 0f

    fun getMinValue() = records
        .map {
            convertedValue(it, goalWeight.weightType)
        }
        .minOrNull() ?: 0f

    fun getMinGraphValue(): Float {
        val minValue = min(goalWeight.value, getMinValue())
        val maxValue = max(goalWeight.value, getMaxValue())
        val dayRange = (maxValue - minValue)
        // The goal weight is always inside the range. Empty records make getMinValue 0, so the
        // default applies unless it would lie above the top of the range. Goal 60 and records
        // 62–70 give 60 - 10 * 0.3 = 57.
        return if (minValue == 0f) {
            if (maxValue == 0f || maxValue > MIN_DEFAULT) MIN_DEFAULT else maxValue - (dayRange * 0.3f)
        } else minValue - (dayRange * 0.3f)
    }

    fun getMaxGraphValue(): Float {
        val minValue = min(goalWeight.value, getMinValue())
        val maxValue = max(goalWeight.value, getMaxValue())
        val dayRange = (maxValue - minValue)
        // The top gets 10% of the range as headroom and the bottom gets 30%. Goal 60 and records
        // 62–70 give 70 + 1 = 71.
        return if (maxValue == 0f) MAX_DEFAULT else maxValue + (dayRange * 0.1f)
    }

    companion object {
        const val MIN_DEFAULT = 50F
        const val MAX_DEFAULT = 70F
        val DEFAULT = WeightGraphUiEntity(
            PeriodType.WEEK,
            WeightValue.default(),
            listOf()
        )
    }
}
