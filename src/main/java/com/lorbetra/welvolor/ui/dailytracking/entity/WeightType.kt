/*
 * Weight units, each with a string resource for its label. The function of maps exactly "lbs" to
 * LBS and any other string to KG.
 */
package com.lorbetra.welvolor.ui.dailytracking.entity

import com.lorbetra.welvolor.R

enum class WeightType(val textRes: Int) {
    LBS(R.string.unit_lbs),
    KG(R.string.unit_kg);

    companion object {
        fun of(weightType: String): WeightType {
            return if (weightType == "lbs") LBS else KG
        }
    }
}
