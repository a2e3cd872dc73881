package com.lorbetra.welvolor.core.extentions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Truncates to places first, then formats with one extra digit and drops it, e.g. 1.2399 with
 * places 2: "1.230" becomes "1.23".
 */
fun Double.keepDecimalPlacesWithoutRounding(places: Int): Double {
    // increase decimal places to +1 & dump
    val truncated = "%.${places + 1}f".format(BigDecimal.valueOf(this).setScale(places, RoundingMode.DOWN))
    // then remove last character
    val truncatedWithoutLastDecimalPlace = truncated.dropLast(1)
    return try {
        truncatedWithoutLastDecimalPlace.toDouble()
    } catch (e: NumberFormatException) {
        // in case of locale issues, using number formatter to get the appropriate
        // decimal separator for the locale
        val numberFormat = NumberFormat.getInstance(Locale.getDefault())
        // String.format used the default locale, so parse with that locale's separator.
        val number = numberFormat.parse(truncatedWithoutLastDecimalPlace)
        number.toDouble()
    }

}

fun Double.roundToDecimalPlaces(places: Int, roundingMode: RoundingMode): Double {
    // Double.toString gives the shortest decimal form, so 2.675 rounds HALF_UP to 2.68.
    return BigDecimal(this.toString()).setScale(places, roundingMode).toDouble()
}
