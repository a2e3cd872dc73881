/*
 * Lists the closed set of goal-weight outcomes: a failed profile load, or a successful or failed
 * goal update, whose success case carries a WeightValue.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.goalweight

import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue

sealed class DailyRoutineGoalWeightEvent {
    object LoadProfileFailureError: DailyRoutineGoalWeightEvent()

    data class SuccessUpdateWeightGoal(val weightValue: WeightValue): DailyRoutineGoalWeightEvent()
    object FailureUpdateWeightGoal: DailyRoutineGoalWeightEvent()
}
