/*
 * Builds an adapter delegate that shows one weight entry per row, filling the row's two text views
 * with the preformatted date and the weight with its unit label.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.adapter

import android.annotation.SuppressLint
import com.lorbetra.welvolor.R
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import java.time.LocalDate

@SuppressLint("SetTextI18n")
fun lastEntriesDelegate(
    onDeleteClick: (LocalDate) -> Unit = {},
) = adapterDelegate<WeightEntryUiEntity, WeightEntryUiEntity>(
    layout = R.layout.item_daily_routine_weight_details_last_entries,
) {

    bind {
        itemView.findViewById<MaterialTextView>(R.id.lastEntriesDateFirst).text =
            item.dateString
        // The weight text, a space, then the unit text resolved from the string resource.
        itemView.findViewById<MaterialTextView>(R.id.lastEntriesValueFirst).text =
            item.weight + " " + getString(item.weightTypeRes)
    }
}
