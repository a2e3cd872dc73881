/*
 * Draws the collection rows of the all-collections list as one delegate of an adapter-delegates
 * adapter. It claims only positions holding a CollectionUiModel, inflates the row layout into a
 * CollectionItemViewHolder, and binds each row with the click callback given to its constructor.
 */
package com.lorbetra.welvolor.allcollections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AllCollectionsItemAdapterDelegate(private val onClick: (AllCollectionsListSection.CollectionUiModel) -> Unit) :
        AdapterDelegate<List<AllCollectionsListSection>>() {

    override fun isForViewType(items: List<AllCollectionsListSection>, position: Int): Boolean {
        return items[position] is AllCollectionsListSection.CollectionUiModel
    }

    /**
     * Both casts hold because this delegate is bound only to positions that isForViewType accepted
     * and to holders its own onCreateViewHolder created.
     */
    override fun onBindViewHolder(
            items: List<AllCollectionsListSection>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        (holder as CollectionItemViewHolder).bind(items[position] as AllCollectionsListSection.CollectionUiModel, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing the parent with attachToRoot false gives the row its layout params without
        // adding it to the list yet.
        val itemView = inflater.inflate(R.layout.all_collections_list_item, parent, false)
        return CollectionItemViewHolder(itemView)
    }
}
