/*
 * Renders a SuggestionsSection as a titled block in the search section list. The block holds a
 * nested vertical list of plain suggestion strings. The delegate claims positions holding that
 * subclass and binds them through SuggestionsViewHolder. That holder's inner adapter makes one row
 * per string and passes the tapped text to the section's callback. Unlike the single-result
 * delegate, it takes its heading from the section itself.
 */
package com.lorbetra.welvolor.search.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SuggestionAdapterDelegate : AdapterDelegate<List<SearchSection>>() {

    /**
     * Overwritten on every bind, so with more than one suggestions section it holds only the last
     * one bound.
     */
    var section: SearchSection.SuggestionsSection? = null

    override fun isForViewType(
        items: List<SearchSection>,
        position: Int
    ): Boolean {
        return items[position] is SearchSection.SuggestionsSection
    }

    override fun onBindViewHolder(
        items: List<SearchSection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Safe to cast only because isForViewType accepted this position for the same list.
        val suggestions = items[position] as SearchSection.SuggestionsSection
        this.section = suggestions
        (holder as SuggestionsViewHolder).bind(suggestions)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.listview_section, parent, false)
        return SuggestionsViewHolder(view)
    }

    class SuggestionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(section: SearchSection.SuggestionsSection) {
            // The heading is whatever title the section was built with; an empty string leaves the
            // heading view blank.
            itemView.findViewById<TextView>(R.id.listview_section_title).text = section.title

            val recyclerView = itemView.findViewById<RecyclerView>(R.id.listview_section_recyclerview)
            recyclerView.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            // Each bind creates a new adapter over the section's strings, so recycling the outer
            // holder never shows the previous section's suggestions.
            recyclerView.adapter = Adapter(section.suggestions, section.onClick)
            recyclerView.setHasFixedSize(true)
        }

        class Adapter(
            private val resourcesList: List<String>,
            private val onClick: (suggestion: String) -> Unit
        ) : RecyclerView.Adapter<Adapter.ViewHolder>() {

            /**
             * An empty suggestions list yields zero rows, so only the heading is shown.
             */
            override fun getItemCount(): Int = resourcesList.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) =
                holder.bind(resourcesList[position], onClick)

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.suggestion_item, parent, false)
                return ViewHolder(view)
            }

            class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                fun bind(item: String, onClick: (suggestion: String) -> Unit) {
                    // Duplicate strings each get their own row, and tapping either one reports the
                    // same text.
                    itemView.findViewById<TextView>(R.id.filtered_group_item_title).text = item
                    // The listener captures this row's string and replaces any listener left by a
                    // previous bind of the recycled view.
                    itemView.setOnClickListener { onClick(item) }
                }
            }
        }
    }
}
