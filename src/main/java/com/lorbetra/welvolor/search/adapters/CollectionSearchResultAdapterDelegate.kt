/*
 * Renders a search section of collections as a horizontally scrolling row inside the outer search
 * results list. The delegate claims positions holding a CollectionResultsSection, inflates the
 * section layout and binds it. Its view holder gives the inner RecyclerView a horizontal layout
 * manager and a fresh Adapter over the section's collections. Each inner item shows a
 * Picasso-loaded image, a title and an item count, and sends the collection id and title to the
 * section's onClick.
 */
package com.lorbetra.welvolor.search.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

class CollectionSearchResultAdapterDelegate : AdapterDelegate<List<SearchSection>>() {
  var section: SearchSection.CollectionResultsSection? = null

  override fun isForViewType(items: List<SearchSection>,
                             position: Int): Boolean {
    // The delegates manager uses this check to route a position here, and the unchecked casts in
    // onBindViewHolder depend on it.
    return items[position] is SearchSection.CollectionResultsSection
  }

  override fun onBindViewHolder(items: List<SearchSection>,
                                position: Int,
                                holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
    val section = items[position] as SearchSection.CollectionResultsSection
    // Holds only the most recently bound section; with several collection sections it reflects the
    // last one bound.
    this.section = section
    (holder as CollectionSearchResultsViewHolder).bind(section)
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.collections_section, parent, false)
    return CollectionSearchResultsViewHolder(view)
  }

  class CollectionSearchResultsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(section: SearchSection.CollectionResultsSection) {
      with(itemView) {
        val recyclerView = findViewById<RecyclerView>(R.id.listview_section_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // A new Adapter is built on every bind, so a recycled row shows the new section's
        // collections rather than keeping the previous ones.
        recyclerView.adapter = Adapter(section.collections, section.onClick)
        // The inner list's size does not depend on its adapter contents, so it can skip relayout
        // when items change.
        recyclerView.setHasFixedSize(true)
      }
    }

    class Adapter(private val resourcesList: List<SearchCollectionUiModel>,
                  private val onClick: (id: Long, title: String) -> Unit) : RecyclerView.Adapter<Adapter.ViewHolder>() {

      override fun getItemCount(): Int {
        return resourcesList.size
      }


      override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val thing: SearchCollectionUiModel = resourcesList[position]
        holder.bind(thing, onClick)
      }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_search_result_collection, parent, false)
        return ViewHolder(view)
      }

      class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: SearchCollectionUiModel, onClick: (id: Long, title: String) -> Unit) {
          with(itemView) {
            // The else branch cancels any pending Picasso load and clears the image. Without it, a
            // recycled row could keep the previous item's picture or receive it late.
            if (item.image.isNotEmpty()) {
              val picasso = Picasso.get()
              picasso.load(item.image).into(itemView.findViewById<ImageView>(R.id.item_collection_type_image), null)
            } else {
              val imageView = itemView.findViewById<ImageView>(R.id.item_collection_type_image)
              Picasso.get().cancelRequest(imageView)
              imageView.setImageDrawable(null)
            }
            itemView.findViewById<TextView>(R.id.item_collection_result_title).text = item.title
            // The count is shown as a bare number; for example, an itemCount of 12 displays as
            // "12".
            itemView.findViewById<TextView>(R.id.item_collection_result_subtitle).text = item.itemCount.toString()
            itemView.setOnClickListener {
              onClick(item.id, item.title)
            }
          }
        }
      }
    }
  }
}
