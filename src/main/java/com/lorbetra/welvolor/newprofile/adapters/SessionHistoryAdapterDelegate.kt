/*
 * Shows the profile's session-history section in a RecyclerView driven by AdapterDelegates. The
 * delegate claims items that are SessionHistorySection, inflates the section layout and hands the
 * section to its ViewHolder. The holder fills a nested list with one row per category, labels each
 * row from the category's history string resource and forwards row clicks to the section's
 * onItemClicked. The delegate also records holders as they are bound and drops them again when
 * they are recycled.
 */
package com.lorbetra.welvolor.newprofile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.ui.withSimpleAdapter
import com.lorbetra.welvolor.newprofile.NewProfileSections
import com.lorbetra.welvolor.newprofile.model.toHistoryStringId
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SessionHistoryAdapterDelegate : AdapterDelegate<List<NewProfileSections>>() {

    /**
     * Holders bound by this delegate and not yet recycled; onBindViewHolder adds to it and
     * onViewRecycled removes from it.
     */
    private val viewHolders = mutableListOf<ViewHolder>()

    override fun isForViewType(items: List<NewProfileSections>, position: Int): Boolean {
        return items[position] is NewProfileSections.SessionHistorySection
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.profile_session_history_section, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<NewProfileSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as NewProfileSections.SessionHistorySection)
        // A holder can be bound again without being recycled in between, so the membership check
        // keeps it from being listed twice.
        if (holder !in viewHolders) viewHolders += holder
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        viewHolders -= viewHolder as ViewHolder
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(section: NewProfileSections.SessionHistorySection) {
            itemView.findViewById<RecyclerView>(R.id.session_items_list).withSimpleAdapter(
                section.categories,
                R.layout.item_profile_session_history
            ) { sessionGoal ->
                containerView!!.findViewById<TextView>(R.id.session_category).apply {
                    text = itemView.context.getString(sessionGoal.toHistoryStringId())
                }
                // Clicking a row passes that category back through the section's callback rather
                // than handling it here.
                itemView.setOnClickListener { section.onItemClicked(sessionGoal) }
            }
            itemView.findViewById<RecyclerView>(R.id.session_items_list).layoutManager =
                LinearLayoutManager(itemView.context)
        }
    }
}
