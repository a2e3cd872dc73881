/*
 * Builds an adapter delegate that shows each reason as a text row, marks selection through the
 * text view's selected state and passes the tapped item to onClick.
 */
package com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter

import com.lorbetra.welvolor.R
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun stopTrainingDelegate(
    onClick: (StopTrainingReasonUiEntity) -> Unit = {}
) = adapterDelegate<StopTrainingReasonUiEntity, StopTrainingReasonUiEntity>(
    R.layout.current_goal_item
) {
    bind { _ ->
        val textView = findViewById<MaterialTextView>(R.id.goalItemName)
        textView.isSelected = item.selected
        textView.text = context.getString(item.stopTrainingReason.nameRes)
        // The listener is set on each bind, so it reports the item bound to this row.
        itemView.setOnClickListener {
            onClick.invoke(item)
        }
    }
}
