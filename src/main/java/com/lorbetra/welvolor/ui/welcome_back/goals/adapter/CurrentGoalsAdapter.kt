/*
 * Supplies an adapter delegate that shows each GoalUiEntity as a row with its goal name and
 * selected state.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals.adapter

import com.lorbetra.welvolor.R
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun currentGoalDelegate(
    onClick: (GoalUiEntity) -> Unit = {}
) = adapterDelegate<GoalUiEntity, GoalUiEntity>(R.layout.current_goal_item) {
    bind {
        itemView.findViewById<MaterialTextView>(R.id.goalItemName).isSelected = item.selected
        itemView.findViewById<MaterialTextView>(R.id.goalItemName).text =
            getString(item.goalType.nameRes)
        // The listener is set again on each bind, so a recycled row reports the item it currently
        // shows.
        itemView.setOnClickListener { onClick(item) }
    }
}
