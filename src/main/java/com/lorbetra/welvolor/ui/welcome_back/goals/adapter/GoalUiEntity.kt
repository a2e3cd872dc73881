/*
 * Holds one goal row's type and whether it is selected.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals.adapter

data class GoalUiEntity(
    val goalType: GoalType,
    val selected: Boolean
)
