/*
 * Renders the profile's active-days section inside a RecyclerView built from adapter delegates. It
 * claims only list items that are ActiveDaysSection, inflates the section layout, and has the
 * ViewHolder fill in the title, the day count and a singular or plural label. The delegate also
 * keeps a list of the holders it has bound: a holder is added on bind and removed when it is
 * recycled.
 */
package com.lorbetra.welvolor.newprofile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.newprofile.NewProfileSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ActiveDaysAdapterDelegate : AdapterDelegate<List<NewProfileSections>>() {

    /**
     * Holders bound and not yet recycled, each held at most once.
     */
    private val viewHolders = mutableListOf<ViewHolder>()

    override fun isForViewType(items: List<NewProfileSections>, position: Int): Boolean {
        val item = items[position]
        return item is NewProfileSections.ActiveDaysSection
    }

    override fun onBindViewHolder(
        items: List<NewProfileSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // This only succeeds because the adapter routes items here when isForViewType matched, so
        // the holder came from onCreateViewHolder below.
        holder as ViewHolder
        val item = items[position] as NewProfileSections.ActiveDaysSection

        holder.bind(item)
        // A holder can be rebound to another position without being recycled, so the check keeps
        // it from being listed twice.
        if (holder !in viewHolders) viewHolders.add(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // If the holder was never added, remove does nothing.
        viewHolders.remove(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_active_days_section, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(section: NewProfileSections.ActiveDaysSection) {
            with(itemView) {
                findViewById<TextView>(R.id.active_days_title)
                    .text = context.getString(R.string.a_profile_AllTimeActivity)
                findViewById<TextView>(R.id.number_of_days_textview)
                    .text = section.activeDays.toString()
                // Only exactly 1 uses the singular label, so 1 shows the singular string, while 0
                // or 7 show the plural one.
                if (section.activeDays == 1) {
                    findViewById<TextView>(R.id.active_days_textview)
                        .text = context.getString(R.string.a_profile_ActiveDays_singular)
                } else {
                    findViewById<TextView>(R.id.active_days_textview)
                        .text = context.getString(R.string.a_profile_ActiveDays_plural)
                }
            }
        }
    }
}
