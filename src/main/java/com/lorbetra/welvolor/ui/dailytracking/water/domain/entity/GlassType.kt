/*
 * Lists the fixed glass and bottle sizes with their volume in millilitres and in whole US and UK
 * ounces, and maps a LiquidValue back to a size by its millilitre amount.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain.entity

enum class GlassType(
    val volumeInMillis: Int,
    val volumeInUsOunce: Int,
    val volumeInUkOunce: Int
) {
    //value in millilitres
    TINY_GLASS(
        volumeInMillis = 150,
        volumeInUsOunce = 5,
        volumeInUkOunce = 5
    ),

    SMALL_GLASS(
        volumeInMillis = 250,
        volumeInUsOunce = 8,
        volumeInUkOunce = 9
    ),
    NORMAL_GLASS(
        volumeInMillis = 350,
        volumeInUsOunce = 12,
        volumeInUkOunce = 12
    ),
    BIG_GLASS(
        volumeInMillis = 500,
        volumeInUsOunce = 17,
        volumeInUkOunce = 18
    ),
    SMALL_BOTTLE(
        volumeInMillis = 750,
        volumeInUsOunce = 25,
        volumeInUkOunce = 26
    ),
    BOTTLE(
        volumeInMillis = 1000,
        volumeInUsOunce = 34,
        volumeInUkOunce = 35
    );

    companion object {
        /**
         * Matches only an exact millilitre amount and ignores the unit, so 300 ml matches no entry
         * and falls back to TINY_GLASS.
         */
        fun of(volume: LiquidValue): GlassType =
            values().firstOrNull { it.volumeInMillis == volume.goalValueInMillis } ?: TINY_GLASS
    }
}
