package com.lorbetra.welvolor.core.appactions.domain.entity

/**
 * What one screen tells the today tab to refresh, sent through AppActionsStorage's shared flow.
 */
sealed class AppActions {
    object UpdateWeight : AppActions()

    data class UpdateWater(val goalValue: Int, val currentValue: Int, val progress: Int) : AppActions()

    data class UpdateGoalSteps(val steps: Int) : AppActions()

    data class UpdateGoalWater(val goalValue: Int) : AppActions()

    object RefreshTodayTab : AppActions()
}
