/*
 * Bundles per-period graph data, the goal and starting weights, and the user profile into one
 * value.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.entity

import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue

data class InitialData(
    val graphData: Map<PeriodType, WeightGraphEntity>,
    val goalWeight: WeightValue,
    val startWeight: Float,
    val user: UserProfileDomainModel,
)
