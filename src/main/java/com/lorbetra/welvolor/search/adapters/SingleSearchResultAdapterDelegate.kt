/*
 * Renders a SingleResultsSection as one block within a list of search sections. The delegate
 * claims positions holding that subclass and inflates a titled section layout. Its view holder
 * then fills a nested vertical RecyclerView with one row per SearchItemUiModel. Each row shows a
 * rounded Picasso image, the title, and the type and duration, and passes its id and title to the
 * section's click callback.
 */
package com.lorbetra.welvolor.search.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.core.ui.PicassoRoundedTransformation
import com.lorbetra.welvolor.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

class SingleSearchResultAdapterDelegate :
    AdapterDelegate<List<SearchSection>>() {

    /**
     * Set on every bind to the section just bound, so with several such sections it holds only the
     * latest.
     */
    var section: SearchSection.SingleResultsSection? = null

    override fun isForViewType(
        items: List<SearchSection>,
        position: Int
    ): Boolean {
        // Matching by subclass lets this delegate share one list with delegates for the other
        // SearchSection kinds.
        return items[position] is SearchSection.SingleResultsSection
    }

    override fun onBindViewHolder(
        items: List<SearchSection>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on isForViewType having matched this same position in the same list.
        val suggestions = items[position] as SearchSection.SingleResultsSection
        this.section = suggestions
        (holder as SingleSearchResultsViewHolder).bind(suggestions)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.listview_section, parent, false)
        return SingleSearchResultsViewHolder(view)
    }

    class SingleSearchResultsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(section: SearchSection.SingleResultsSection) {
            // The heading comes from a fixed string resource, since SingleResultsSection has no
            // title field.
            itemView.findViewById<TextView>(R.id.listview_section_title).text =
                itemView.context.getString(R.string.search_results_single_results)

            val recyclerView = itemView.findViewById<RecyclerView>(R.id.listview_section_recyclerview)
            recyclerView.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            // A fresh inner adapter is built on every bind, so a recycled holder drops the rows of
            // whatever section it showed before.
            recyclerView.adapter = Adapter(section.items, section.onClick)
            recyclerView.setHasFixedSize(true)
        }

        class Adapter(
            private val resourcesList: List<SearchItemUiModel>,
            private val onClick: (id: Long, title: String) -> Unit
        ) : RecyclerView.Adapter<Adapter.ViewHolder>() {

            override fun getItemCount(): Int = resourcesList.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) =
                holder.bind(resourcesList[position], onClick)

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_result_single, parent, false)
                return ViewHolder(view)
            }

            class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

                fun bind(item: SearchItemUiModel, onClick: (id: Long, title: String) -> Unit) {

                    // An empty image string skips loading. The else branch cancels any pending
                    // request and clears the drawable, so a recycled row never keeps an earlier
                    // item's image.
                    if (item.image.isNotEmpty()) {
                        Picasso.get()
                            .load(item.image)
                            .transform(PicassoRoundedTransformation(30f))
                            .noFade()
                            .into(itemView.findViewById<ImageView>(R.id.search_item_image))
                    } else {
                        val imageView = itemView.findViewById<ImageView>(R.id.search_item_image)
                        Picasso.get().cancelRequest(imageView)
                        imageView.setImageDrawable(null)
                    }

                    itemView.findViewById<TextView>(R.id.search_item_title).text = item.title
                    // For a type key K and a duration of 12, this reads "K · 12 MIN".
                    itemView.findViewById<TextView>(R.id.search_item_duration).text =
                        item.resourceType.key + " · " + item.duration + " MIN"

                    // Setting the listener again on each bind replaces the one from the previous
                    // item, so taps report this row's id and title.
                    itemView.setOnClickListener { onClick(item.id, item.title) }
                }
            }
        }
    }
}
