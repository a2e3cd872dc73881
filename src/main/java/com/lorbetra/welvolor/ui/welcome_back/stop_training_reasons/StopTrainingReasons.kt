package com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons

import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter.StopTrainingReason
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter.StopTrainingReasonUiEntity

/**
 * The reasons the screen starts with: every StopTrainingReason, in declaration order, none
 * selected (as the goals screen's defaultLists does for GoalType).
 */
fun defaultLists(): List<StopTrainingReasonUiEntity> =
    StopTrainingReason.values().map { StopTrainingReasonUiEntity(it, false) }
