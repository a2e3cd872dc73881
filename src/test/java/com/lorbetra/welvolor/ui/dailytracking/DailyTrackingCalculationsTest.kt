/*
 * Pins the arithmetic behind the daily tracking screens with fixed inputs. It covers step averages
 * and graph tops, weight graph bounds and kg to lbs conversion, the weight unit parser, and water
 * volume conversion and rounding. Each value comes straight from the domain or mapper functions,
 * so no Android runtime or backend is involved.
 */
package com.lorbetra.welvolor.ui.dailytracking

import com.lorbetra.welvolor.ui.dailytracking.entity.WeightType
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.StepsUiEntity
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.StepsUiEntityKt
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidValue
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidVolumeType
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.roundMillisToFifty
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.UIMapperKt
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.EntryDomainEntity
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.PeriodType
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.WeightGraphUiEntity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class DailyTrackingCalculationsTest {

    /**
     * A fixed date keeps each entry's day the same on every run.
     */
    private val today = LocalDate.of(2024, 3, 10)

    @Test
    fun `weekly steps average divides by seven and the graph top falls back to 6000`() {
        val entity = StepsUiEntity(
            listOf(EntryDomainEntity(7000f, today), EntryDomainEntity(7000f, today.minusDays(1)), EntryDomainEntity(7000f, today.minusDays(2))),
            0
        )
        // Three days of 7000 sum to 21000, and dividing by seven gives 3000, so days without an
        // entry count as zero.
        assertEquals(3000, StepsUiEntityKt.getAverageStepsPerWeek(entity))
        // With a goal of 0 the top is the largest entry, 7000. With no entries and no goal it is
        // 6000, and a goal of 10000, above every entry, becomes the top.
        assertEquals(7000f, StepsUiEntityKt.getMaxGraphValue(entity))
        assertEquals(6000f, StepsUiEntityKt.getMaxGraphValue(StepsUiEntity(emptyList(), 0)))
        assertEquals(10000f, StepsUiEntityKt.getMaxGraphValue(entity.copy(weeklyGoalValue = 10000)))
    }

    @Test
    fun `weight graph keeps the goal inside its range with 30 and 10 percent margins`() {
        val records = listOf(EntryDomainEntity(62f, today.minusDays(1)), EntryDomainEntity(70f, today))
        val graph = WeightGraphUiEntity(PeriodType.WEEK, WeightValue(WeightType.KG, 60f), records)
        // Records 62 and 70 with goal 60 span 60 to 70, a range of 10. 30 percent below gives 57
        // and 10 percent above gives 71.
        assertEquals(57f, graph.getMinGraphValue(), 0.001f)
        assertEquals(71f, graph.getMaxGraphValue(), 0.001f)
        val lbs = WeightGraphUiEntity(PeriodType.WEEK, WeightValue(WeightType.LBS, 150f), records)
        // In pounds the maximum value is the largest record, 70 kg, converted. For KG the
        // conversion leaves 70 unchanged.
        assertEquals(UIMapperKt.convertKgToLbsWeight(WeightType.LBS, 70f), lbs.getMaxValue(), 0.001f)
        assertEquals(70f, UIMapperKt.convertKgToLbsWeight(WeightType.KG, 70f), 0.001f)
    }

    @Test
    fun `weight graph without records keeps its bottom under its top`() {
        val light = WeightGraphUiEntity(PeriodType.WEEK, WeightValue(WeightType.KG, 40f), emptyList())
        // With no records, a goal of 40 gives a range of 28 to 44, and a goal of 60 gives a bottom
        // of 50.
        assertEquals(28f, light.getMinGraphValue(), 0.001f)
        assertEquals(44f, light.getMaxGraphValue(), 0.001f)
        assertEquals(50f, WeightGraphUiEntity(PeriodType.WEEK, WeightValue(WeightType.KG, 60f), emptyList()).getMinGraphValue(), 0.001f)
    }

    @Test
    fun `only the exact string lbs selects pounds`() {
        assertEquals(WeightType.LBS, WeightType.of("lbs"))
        // Matching is case-sensitive, so "LBS" and "kg" alike come out as KG.
        assertEquals(WeightType.KG, WeightType.of("LBS"))
        assertEquals(WeightType.KG, WeightType.of("kg"))
    }

    @Test
    fun `water volumes convert between ounces and millilitres and round to fifty`() {
        // 8 US fluid ounces are about 236.6 ml, reported as 237, and 250 ml read back in ounces is
        // 8.
        assertEquals(237, LiquidValue(LiquidVolumeType.OUNCE_US, 0).convertedValueInMillis(8))
        assertEquals(8, LiquidValue(LiquidVolumeType.OUNCE_US, 250).getTypedValue())
        assertEquals(200, LiquidValue(LiquidVolumeType.MILLILITER, 224).roundMillisToFifty().goalValueInMillis)
        // Rounding goes to the nearest fifty with halves up: 224 goes down to 200 and 225 up to
        // 250.
        assertEquals(250, LiquidValue(LiquidVolumeType.MILLILITER, 225).roundMillisToFifty().goalValueInMillis)
        // Only millilitre values are rounded, so an ounce value of 224 is left as it is.
        assertEquals(224, LiquidValue(LiquidVolumeType.OUNCE_UK, 224).roundMillisToFifty().goalValueInMillis)
    }
}
