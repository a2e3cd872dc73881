/*
 * Holds an amount that is always stored in millilitres together with the unit it is shown in,
 * converts between typed values and millilitres, and rounds millilitre amounts to fifty.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain.entity

import kotlin.math.roundToInt

data class LiquidValue(
    val liquidVolumeType: LiquidVolumeType,
    val goalValueInMillis: Int // always in millilitres
) {

    /**
     * Turns a value typed in the current unit into millilitres; for example, 8 US ounces is
     * 236.588, which rounds to 237.
     */
    fun convertedValueInMillis(typedValueToConvert: Int): Int {
        return when (liquidVolumeType) {
            LiquidVolumeType.OUNCE_US -> (typedValueToConvert * ONCE_US_MULTIPLIER).roundToInt()
            LiquidVolumeType.OUNCE_UK -> (typedValueToConvert * ONCE_UK_MULTIPLIER).roundToInt()
            LiquidVolumeType.MILLILITER -> typedValueToConvert
        }
    }

    /**
     * returns value of given liquid type
     */
    fun getTypedValue(): Int {
        // Divides the stored millilitres by the unit's factor and rounds, so 2200 ml shown in US
        // ounces is 74.39, which becomes 74.
        return when (liquidVolumeType) {
            LiquidVolumeType.OUNCE_US -> (goalValueInMillis.toDouble() / ONCE_US_MULTIPLIER).roundToInt()
            LiquidVolumeType.OUNCE_UK -> (goalValueInMillis.toDouble() / ONCE_UK_MULTIPLIER).roundToInt()
            LiquidVolumeType.MILLILITER -> goalValueInMillis
        }
    }


    companion object {
        private const val ONCE_US_MULTIPLIER = 29.57353
        private const val ONCE_UK_MULTIPLIER = 28.41306

        /**
         * Zero millilitres.
         */
        fun default(): LiquidValue {
            return LiquidValue(LiquidVolumeType.MILLILITER, 0)
        }
    }
}

fun LiquidValue.roundMillisToFifty(): LiquidValue {
    return if (liquidVolumeType == LiquidVolumeType.MILLILITER) {
        // Adding 25 before the integer division rounds to the nearest fifty with halves going up,
        // so 2224 becomes 2200 and 2225 becomes 2250.
        copy(goalValueInMillis = ((goalValueInMillis + 25) / 50) * 50)
    } else {
        this
    }
}
