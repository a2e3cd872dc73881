/*
 * Immutable screen state for setting a goal weight: the user's profile, a loading flag, the goal
 * value and its picker bounds.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.goalweight

import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue

data class ViewState (
    val user: UserProfileDomainModel? = null,
    val loading: Boolean = false,
    val goalValue: WeightValue = WeightValue.default(),
    val minPickerValue: Float = 2F,
    val maxPickerValue: Float = 700F
)
