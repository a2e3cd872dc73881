/*
 * Pairs a reason with whether the user currently has it selected.
 */
package com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter

data class StopTrainingReasonUiEntity(
    val stopTrainingReason: StopTrainingReason,
    val selected: Boolean
)
