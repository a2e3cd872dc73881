/*
 * Renders the profile section that lists session history categories as a nested vertical list.
 * isForViewType sends SessionHistorySection items here, and onCreateViewHolder inflates the
 * section layout. onBindViewHolder binds the section and then records the holder in viewHolders.
 */
package com.lorbetra.welvolor.ui.home.profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.ui.withSimpleAdapter
import com.lorbetra.welvolor.ui.home.profile.ProfileSections
import com.lorbetra.welvolor.ui.home.profile.model.MappersKt.toHistoryStringId
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.synthetic.main.item_profile_session_history.view.session_category
import kotlinx.android.synthetic.main.profile_session_history_section.view.*

class SessionHistoryAdapterDelegate : AdapterDelegate<List<ProfileSections>>() {

    // Every holder passed to onBindViewHolder is appended in first-bind order. A holder that is
    // bound again is not appended again.
    private val viewHolders = mutableListOf<ViewHolder>()

    override fun isForViewType(items: List<ProfileSections>, position: Int): Boolean {
        return items[position] is ProfileSections.SessionHistorySection
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.profile_session_history_section, parent, false)
        )
    }

    override fun onBindViewHolder(
        items: List<ProfileSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The cast assumes isForViewType sent only SessionHistorySection positions here. Payloads
        // are ignored, so the whole nested list is rebuilt on each bind.
        holder as ViewHolder
        holder.bind(items[position] as ProfileSections.SessionHistorySection)
        if (holder !in viewHolders) viewHolders.add(holder)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(section: ProfileSections.SessionHistorySection) = with(itemView) {
            // For each category, the lambda sets session_category from the string resource chosen
            // by toHistoryStringId. It also sets a click listener that passes that category to
            // section.onItemClicked.
            session_items_list.withSimpleAdapter(section.categories, R.layout.item_profile_session_history) { category ->
                itemView.session_category.text = itemView.context.getString(toHistoryStringId(category))
                itemView.setOnClickListener { section.onItemClicked(category) }
            }
            // A new LinearLayoutManager, which is vertical by default, replaces the previous one
            // on every bind.
            session_items_list.layoutManager = LinearLayoutManager(itemView.context)
        }
    }
}
