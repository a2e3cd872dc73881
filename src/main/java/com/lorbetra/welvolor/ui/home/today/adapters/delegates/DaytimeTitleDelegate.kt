/*
 * Shows a daytime heading row in the Today list: the delegate claims any position holding a
 * DaytimeTitleUiEntity, inflates the title layout and copies the entity's daytimeTitle into its
 * text view on each bind.
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.DaytimeTitleUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DaytimeTitleDelegate() : AdapterDelegate<List<DisplayableInToday>>(),
    DeeplinkDelegate {
    /**
     * Matches only the exact id "daytime_title"; any other string, even one differing only in
     * case, returns false.
     */
    override fun hasId(id: String): Boolean = id == "daytime_title"

    override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean {
        return items[position] is DaytimeTitleUiEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves RecyclerView to add the view itself.
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.today_daytime_title_widget, parent, false))
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole title; both casts rely on this
     * running only for positions that isForViewType accepted.
     */
    override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as DaytimeTitleUiEntity)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: DaytimeTitleUiEntity) {
            with(itemView) {
                findViewById<MaterialTextView>(R.id.dayTimeTitle).text = entity.daytimeTitle
            }
        }
    }
}
