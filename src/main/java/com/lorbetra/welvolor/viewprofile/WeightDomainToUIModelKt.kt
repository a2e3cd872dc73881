/*
 * Maps a weight domain model to the UI Weight, using 0 for a missing value and the current time
 * for a missing date.
 */
@file:JvmName("WeightDomainToUIModelKt")

package com.lorbetra.welvolor.viewprofile

import com.lorbetra.welvolor.user.Weight
import com.bravovex.welvolor.weights.WeightDomainModel

import java.util.Date

fun WeightDomainModel.toUiModel() : Weight {
    return Weight(this.value ?: 0f, this.unit, this.date ?: Date())
}
